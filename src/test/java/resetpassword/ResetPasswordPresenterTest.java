/*
 * Registers an account on TestApi's service before each test, blocking until that is done. The
 * presenter then runs over ResetPasswordBasePresenter with TestData's preferences and the same
 * API. The tests check that an unknown email gets a not-found message and no code while a
 * registered one gets a code message. They also check that a wrong code leaves the old password
 * working.
 */
package resetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.network.TestApi;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reset screen's presenter on its data side and the server replacement, with an account on the server. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordPresenterTest {

    /**
     * Each field records one callback: showSuccessMessage fills codeSent, showResetLink fills
     * reset, and hideLoading sets loadingHidden.
     */
    static class View extends FakeView implements ResetPasswordScreen {
        String codeSent;
        String reset;
        boolean loadingHidden;

        @Override public void showResetLink(String message) { reset = message; }
        @Override public void showSuccessMessage(String message) { codeSent = message; }
        @Override public void hideLoading() { loadingHidden = true; }
    }

    private TestData data;
    private TestApi api;
    private ResetPasswordPresenter<ResetPasswordScreen, ResetPasswordPresenterContract> presenter;
    private final View view = new View();

    @Before
    public void setUp() throws Exception {
        data = new TestData();
        api = new TestApi(data.app);
        Map<String, String> fields = new HashMap<>();
        fields.put("name", "Deniz");
        fields.put("email", "deniz@mail.example");
        fields.put("password", "secret1");
        api.api.register(fields).blockingFirst();
        presenter = new ResetPasswordPresenter<>(new ResetPasswordBasePresenter(data.prefs, api.api),
                new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        api.stop();
        data.close();
    }

    @Test
    public void aCodeIsSentOnlyForAKnownEmail() {
        presenter.createResetPasswordRequest("nobody@mail.example");
        // The unknown email ends with a message and hidden loading but no success callback, so the
        // test waits on hideLoading.
        FakeView.await(() -> view.loadingHidden);
        assertEquals("Bu e-posta adresiyle kayıtlı kullanıcı bulunamadı.", view.messages.get(0));
        assertNull(view.codeSent);

        // messages still holds the first error, so the test waits on codeSent instead.
        presenter.createResetPasswordRequest("deniz@mail.example");
        FakeView.await(() -> view.codeSent != null);
        assertTrue(view.codeSent.contains("kodu"));
    }

    @Test
    public void aWrongCodeChangesNoPassword() {
        presenter.createResetPasswordRequest("deniz@mail.example");
        FakeView.await(() -> view.codeSent != null);

        Map<String, String> reset = new HashMap<>();
        reset.put("email", "deniz@mail.example");
        reset.put("password", "new-secret");
        // The code sent here differs from the one issued for the request above.
        reset.put("code", "0");
        presenter.updatePassword(reset);
        FakeView.await(() -> !view.messages.isEmpty());

        assertEquals("Kod hatalı.", view.messages.get(0));
        assertNull(view.reset);
        Map<String, String> login = new HashMap<>();
        login.put("email", "deniz@mail.example");
        login.put("password", "secret1");
        // A successful login with the original password proves the password was not changed.
        assertEquals(false, api.api.login(login).blockingFirst().getError());
    }
}

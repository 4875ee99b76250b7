/*
 * Runs the login presenter on its real interactor, the test preferences and a TestApi server on
 * which setUp first registers an account. With the right password the presenter must reach
 * navigateToMain, store the user and switch the dictionary on, after which checkAutoLogin opens
 * home. With a wrong password it must show the error text and leave all of these unset.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** The login screen's presenter on its interactor and the server replacement, with an account on the server. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /**
     * Records the two navigation calls as flags that the tests wait on and assert.
     */
    static class View extends FakeView implements LoginView {
        boolean home;
        boolean main;

        @Override public void openHomeScreen() { home = true; }
        @Override public void navigateToMain() { main = true; }
    }

    private TestData data;
    private TestApi api;
    private LoginPresenter<LoginView, LoginInteractorContract> presenter;
    private final View view = new View();

    @Before
    public void setUp() throws Exception {
        data = new TestData();
        api = new TestApi(data.app);
        Map<String, String> fields = new HashMap<>();
        fields.put("name", "Deniz");
        fields.put("email", "deniz@mail.example");
        fields.put("password", "secret1");
        // blockingFirst waits for the registration to finish, so the account exists before any
        // login is tried.
        api.api.register(fields).blockingFirst();
        presenter = new LoginPresenter<>(new LoginInteractor(data.prefs, api.api), new AppSchedulerProvider(), new CompositeDisposable());
        // Results reach the view asynchronously, so each test polls with FakeView.await, which
        // also runs work posted to the main looper.
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        // Stops the server before closing the database that TestData opened.
        api.stop();
        data.close();
    }

    @Test
    public void theRightPasswordSignsInAndOpensHome() {
        presenter.onLogin("deniz@mail.example", "secret1");
        FakeView.await(() -> view.main);

        assertEquals("Deniz", data.prefs.getUser().getName());
        assertTrue(data.prefs.isDictionaryOn());

        // The assertion follows with no wait, so checkAutoLogin must open home from the stored
        // login state right away.
        presenter.checkAutoLogin();
        assertTrue(view.home);
    }

    @Test
    public void aWrongPasswordLeavesTheUserSignedOut() {
        presenter.onLogin("deniz@mail.example", "wrong1");
        FakeView.await(() -> !view.messages.isEmpty());

        // The first recorded message is the Turkish text for a wrong e-mail or password.
        assertEquals("E-posta adresi veya şifre hatalı.", view.messages.get(0));
        assertFalse(view.main);
        assertFalse(data.prefs.isDictionaryOn());
        presenter.checkAutoLogin();
        assertFalse(view.home);
    }
}

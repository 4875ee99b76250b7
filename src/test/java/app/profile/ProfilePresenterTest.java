/*
 * Exercises the edit-profile presenter on a real ProfileManager backed by the preferences, the
 * local TestApi server and the word store. setUp signs up a user, so the device preferences and
 * the server both hold the same account before each test. A test submits a changed name and
 * password, waits for the view's success callback or a message, and then checks the name stored on
 * the device and which password the server accepts at login.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.network.TestApi;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The edit-profile presenter on its data manager and the server replacement, for a signed-up user. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePresenterTest {

    /**
     * Only the success callback is recorded; error texts arrive in FakeView's message list.
     */
    static class View extends FakeView implements ProfileMvpView {
        boolean updated;

        @Override public void showUpdateSuccess() { updated = true; }
    }

    private TestData data;
    private TestApi api;
    private ProfilePresenter<ProfileMvpView, ProfileHelper> presenter;
    private final View view = new View();

    @Before
    public void setUp() throws Exception {
        data = new TestData();
        api = new TestApi(data.app);
        // The sign-up stores the initial name and the secret1 password that the wrong-password
        // test expects to find unchanged.
        api.signUp(data.prefs, data.app, "deniz@mail.example");
        presenter = new ProfilePresenter<>(new ProfileManager(data.prefs, api.api, data.words, data.app),
                new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        api.stop();
        data.close();
    }

    /**
     * Logs in directly against the server, so the result shows which password it holds regardless
     * of what the device stored.
     */
    private boolean canLogIn(String password) {
        Map<String, String> login = new HashMap<>();
        login.put("email", "deniz@mail.example");
        login.put("password", password);
        return !api.api.login(login).blockingFirst().getError();
    }

    @Test
    public void aNewNameAndPasswordAreSavedOnTheServerAndOnTheDevice() {
        // The user is taken from the presenter, edited, and sent back with the current and new
        // passwords for the server to check.
        User user = presenter.getUser();
        user.setName("Deniz Ak");
        user.setOldPass("secret1");
        user.setNewPass("secret2");
        presenter.updateProfile(user);
        FakeView.await(() -> view.updated);

        assertEquals("Deniz Ak", data.prefs.getUser().getName());
        assertTrue(canLogIn("secret2"));
    }

    @Test
    public void aWrongCurrentPasswordChangesNothing() {
        User user = presenter.getUser();
        user.setName("Deniz Ak");
        user.setOldPass("wrong1");
        user.setNewPass("secret2");
        presenter.updateProfile(user);
        // A rejected change reports only a message, so the wait is on the message list instead of
        // the updated flag.
        FakeView.await(() -> !view.messages.isEmpty());

        assertEquals("Mevcut şifreniz hatalı.", view.messages.get(0));
        assertFalse(view.updated);
        // The rejected update leaves both the device's stored name and the server's password as
        // they were.
        assertEquals("Deniz", data.prefs.getUser().getName());
        assertTrue(canLogIn("secret1"));
    }
}

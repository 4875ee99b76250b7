/*
 * Checks the register screen's presenter on RegisterInteractor, a TestApi server and the app
 * preferences. A fresh TestData and server are set up before each test and shut down after it.
 * Each test calls register, signInLater or loginWithGoogle and waits on a view flag or message. It
 * then checks the stored user and the presenter's logged-in and premium answers, which read the
 * same preferences. Sign-in-later stores a blank account whose id later sign-ups keep. The Google
 * test sets a system property that tearDown clears again.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.mvp.FakeView;
import app.mvp.TestData;
import app.progress.ProgressInteractorFactory;
import app.progress.ProgressPresenter;
import app.progress.ProgressPresenterFactory;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.valvidor.vocabbuilder.data.network.TestApi;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The register screen's presenter on its interactor, the server replacement and the preferences. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPresenterTest {

    /**
     * home and accountReady mark the two success callbacks. errors counts setCount calls and
     * ignores their argument.
     */
    static class View extends FakeView implements AuthView {
        boolean home;
        boolean accountReady;
        int errors;

        @Override public void navigateToHome() { home = true; }
        @Override public void onAccountReady() { accountReady = true; }
        @Override public void setCount(int message) { errors++; }
    }

    private TestData data;
    private TestApi api;
    private RegisterPresenter<AuthView, ModelValue> presenter;
    private final View view = new View();
    /**
     * Set by the test that stops the server itself, so tearDown does not stop it a second time.
     */
    private boolean serverStopped;

    @Before
    public void setUp() throws Exception {
        data = new TestData();
        api = new TestApi(data.app);
        // api.api is the client bound to the test server. The presenter is attached with onAttach
        // before any test runs.
        presenter = new RegisterPresenter<>(new RegisterInteractor(data.prefs, api.api),
                new AppSchedulerProvider(), new CompositeDisposable());
        presenter.onAttach(view);
    }

    @After
    public void tearDown() {
        // Cleared so the Google account set by one test does not leak into the next.
        System.clearProperty("stubs.google.account");
        if (!serverStopped) api.stop();
        data.close();
    }

    @Test
    public void theFirstRunGoesToTheTourUntilTheTourIsFinished() {
        // Builds the tour presenter through its generated factories over the same preferences.
        // setTourShown therefore flips both the register presenter's answer and the tour's
        // readiness.
        @SuppressWarnings("unchecked")
        ProgressPresenter<Object, ?> tour = ProgressPresenterFactory.create(
                ProgressInteractorFactory.create(() -> data.prefs, () -> api.api),
                AppSchedulerProvider::new, CompositeDisposable::new).get();
        assertFalse(presenter.isTourShown());
        assertFalse(tour.isReady());

        data.prefs.setTourShown(true);

        assertTrue(presenter.isTourShown());
        assertTrue(tour.isReady());
    }

    @Test
    public void signingUpStoresTheAccountAndSignsInWithoutPremium() {
        // Waits for onAccountReady, then reads the stored user: email login, signed in and not
        // premium.
        presenter.register("Deniz", "deniz@mail.example", "secret1");
        FakeView.await(() -> view.accountReady);

        User user = data.prefs.getUser();
        assertEquals("deniz@mail.example", user.getEmail());
        assertEquals(AppPreferencesHelper.LoginType.EMAIL, user.getLoginType());
        assertTrue(presenter.isUserLoggedIn());
        assertFalse(presenter.isUserPremium());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        // Three attempts: an empty name, an email without an @, and a valid form while offline.
        // The checks run without waiting, and only the first two add messages. The stored user id
        // stays "NOT_REGISTERED", so none of the three stored an account.
        presenter.register("", "deniz@mail.example", "secret1");
        presenter.register("Deniz", "deniz.mail.example", "secret1");
        view.online = false;
        presenter.register("Deniz", "deniz@mail.example", "secret1");

        assertEquals("Lütfen boş alan bırakmayın.", view.messages.get(0));
        assertEquals("Lütfen geçerli bir email adresi girin!", view.messages.get(1));
        assertEquals(2, view.messages.size());
        assertEquals("NOT_REGISTERED", data.prefs.getUser().getUserId());
    }

    @Test
    public void anEmailAlreadySignedUpIsRefusedAndTheUserStaysSignedOut() {
        Map<String, String> fields = new HashMap<>();
        fields.put("name", "Ada");
        fields.put("email", "deniz@mail.example");
        fields.put("password", "other1");
        // Registers the same email directly on the server with blockingFirst, so the account
        // exists before the presenter tries.
        api.api.register(fields).blockingFirst();

        presenter.register("Deniz", "deniz@mail.example", "secret1");
        FakeView.await(() -> !view.messages.isEmpty());

        assertEquals("Bu e-posta adresiyle kayıtlı bir kullanıcı zaten var.", view.messages.get(0));
        assertFalse(view.accountReady);
        assertFalse(presenter.isUserLoggedIn());
    }

    @Test
    public void signInLaterGetsABlankAccountAndNeitherSignsInNorMakesPremium() {
        // signInLater stores a blank account with a real id. It marks login as skipped and hides
        // sign-in-later, yet the user counts neither as signed in nor as premium.
        presenter.signInLater();
        FakeView.await(() -> view.home);

        assertNotEquals("NOT_REGISTERED", data.prefs.getUser().getUserId());
        assertTrue(data.prefs.isLoginSkipped());
        assertTrue(data.prefs.isSignInLaterHidden());
        assertFalse(presenter.isUserLoggedIn());
        assertFalse(presenter.isUserPremium());
    }

    @Test
    public void signingUpAfterSignInLaterKeepsTheBlankAccount() {
        presenter.signInLater();
        FakeView.await(() -> view.home);
        // The blank account's id is kept so the test can show that a later sign-up reuses it
        // instead of replacing it.
        String blankId = data.prefs.getUser().getUserId();

        presenter.register("Deniz", "deniz@mail.example", "secret1");
        FakeView.await(() -> view.accountReady);

        assertEquals(blankId, data.prefs.getUser().getUserId());
        assertEquals("deniz@mail.example", data.prefs.getUser().getEmail());
    }

    @Test
    public void withoutTheServerSignInLaterStaysOnTheForm() {
        // With the server stopped, signInLater reports an error through setCount. It neither
        // navigates home nor marks login as skipped.
        api.stop();
        serverStopped = true;
        presenter.signInLater();
        FakeView.await(() -> view.errors > 0);

        assertFalse(view.home);
        assertFalse(data.prefs.isLoginSkipped());
    }

    @Test
    public void aGoogleAccountAfterSignInLaterSignsInAsGoogleUserOnTheBlankAccount() throws Exception {
        presenter.signInLater();
        FakeView.await(() -> view.home);
        String blankId = data.prefs.getUser().getUserId();
        // The account returned from an empty Intent is built from this "Name <email>" property, as
        // the email checked later shows.
        System.setProperty("stubs.google.account", "Ada Deniz <ada@mail.example>");
        GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(new Intent()).getResult();

        presenter.loginWithGoogle(account);
        FakeView.await(() -> view.accountReady);

        // The Google sign-in fills the blank account: same id, the Google email and the GOOGLE
        // login type.
        assertEquals(blankId, data.prefs.getUser().getUserId());
        assertEquals("ada@mail.example", data.prefs.getUser().getEmail());
        assertEquals(AppPreferencesHelper.LoginType.GOOGLE, data.prefs.getUser().getLoginType());
        assertTrue(presenter.isUserLoggedIn());
    }
}

/*
 * Drives the home presenter through a real HomeRepositoryImpl built over TestData's Room tables
 * and preferences, with a billing manager and notification repository. start() takes the
 * ApiService, so tests that sync pass the local TestApi server and the rest pass null. The tests
 * check where a user is routed (sign-up, market, sync), packages restored from the server, a
 * referral code applied, an invitation link's referrer kept, the installed-package count stored
 * and a purchase saved. tearDown stops the server only when a test started one, then closes the
 * data.
 */
package app.presenter;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.billing.BillingManager;
import app.mvp.FakeView;
import com.valvidor.vocabbuilder.data.network.TestApi;
import app.mvp.TestData;
import app.notifications.NotificationRepository;

import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseUser;
import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.ui.product_tour.TourActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import scheduling.AppSchedulerProvider;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home's presenter on its real repository, the Room database and, where it syncs, the local server. */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {

    /**
     * Each callback only sets a flag or stores its argument, so a test can wait on the flag and
     * then assert on it.
     */
    static class View extends FakeView implements AuthView {
        User user;
        boolean signUpOpened, marketOpened, synced;

        @Override public void setUser(User user) { this.user = user; }
        /**
         * onLogout records into marketOpened, the flag the market tests wait on.
         */
        @Override public void onLogout() { marketOpened = true; }
        /**
         * Returning null means the presenter never sees a signed-in Firebase user, so sign-in
         * state comes only from the preferences.
         */
        @Override public FirebaseUser getFirebaseUser() { return null; }
        @Override public void onLoginSuccess() { signUpOpened = true; }
        @Override public void onSync() { synced = true; }
    }

    private TestData data;
    private TestApi server;
    private final View view = new View();
    private HomePresenter<AuthView, HomeRepository> presenter;

    /**
     * Each test calls this after setUp, because the presenter's repository depends on which
     * ApiService the test chooses.
     */
    private void start(ApiService api) {
        HomeRepositoryImpl repository = new HomeRepositoryImpl(data.app, data.prefs, api, data.words, data.pakets,
                data.units, data.hardWords, new BillingManager(data.app),
                new NotificationRepository(data.db.getNotificationDao()), data.studyTime);
        presenter = new HomePresenter<>(repository, new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @Before
    public void setUp() {
        data = new TestData();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
        data.close();
    }

    @Test
    public void aUserWhoNeitherSignedInNorChoseLaterIsSentToSignUp() {
        start(null);

        // With no stored user and no "later" choice, refreshWords routes to sign-up right away, so
        // no wait is needed.
        presenter.refreshWords();

        assertTrue(view.signUpOpened);
    }

    @Test
    public void afterLoginTheUsersPackagesAreRestoredFromTheServer() throws Exception {
        server = new TestApi(data.app);
        start(server.api);
        // Signing up through the server with the test's preferences leaves a signed-in user for
        // the presenter to find.
        User user = server.signUp(data.prefs, data.app, "deniz@mail.example");
        Map<String, String> owned = new HashMap<>();
        owned.put("userId", user.getUserId());
        owned.put("dataJson", "[{\"paketId\":1}]");
        // The server records package 1 as owned by this user; blockingFirst makes sure it is
        // stored before the presenter asks for it.
        server.api.syncUserPakets(owned).blockingFirst();

        presenter.refreshWords();
        FakeView.await(() -> view.synced);

        assertTrue(view.synced);
        assertFalse(view.signUpOpened);
        // The restore downloads package 1's 12 words into Room and marks the backup check as done.
        assertEquals(12, (int) get(data.words.countTotalWordsByPaketAsync(1)));
        assertTrue(data.prefs.isBackupChecked());
    }

    @Test
    public void theInvitingUsersCodeIsAppliedOnTheServer() throws Exception {
        server = new TestApi(data.app);
        start(server.api);
        User inviting = server.signUp(data.prefs, data.app, "ali@mail.example");
        // The second sign-up leaves the invited user in the preferences, and the inviting user's
        // id is then passed as the code.
        server.signUp(data.prefs, data.app, "deniz@mail.example");

        presenter.showMessage(inviting.getUserId());
        FakeView.await(() -> data.prefs.isReferralApplied());

        assertTrue(data.prefs.isReferralApplied());
    }

    @Test
    public void anInvitationLinkKeepsTheInvitingUsersCodeForHome() {
        start(null);

        Robolectric.buildActivity(TourActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://links.wordapp.example/?link=https://www.wordapp.example/invite/invitedBy=12"))).create();
        // Idling the main looper lets the activity's posted handling of the link run before the
        // stored referrer is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("12", presenter.getDataManager().getPrefsHelper().getPendingReferrer());
    }

    @Test
    public void withNoWordsHomeOpensTheMarketForAFirstPackage() {
        start(null);
        // Room rejects clearAllTables on the main thread, so it runs on the io scheduler and the
        // test blocks until the tables are empty.
        Completable.fromAction(data.db::clearAllTables).subscribeOn(Schedulers.io()).blockingAwait();

        presenter.showResults();
        FakeView.await(() -> view.marketOpened);

        assertTrue(view.marketOpened);
    }

    @Test
    public void wordsOfTheUsersOwnPackageKeepHomeFromTheMarket() {
        start(null);
        // Success here is the absence of a callback, so the wait gives up after one second instead
        // of waiting on a flag that should never be set.
        long end = System.currentTimeMillis() + 1000;

        presenter.showResults();
        FakeView.await(() -> view.marketOpened || System.currentTimeMillis() > end);

        assertFalse(view.marketOpened);
    }

    @Test
    public void theInstalledPackageCountIsKept() {
        start(null);

        presenter.hideLoading();
        FakeView.await(() -> data.app.getSharedPreferences("vocab_builder_pref", Context.MODE_PRIVATE)
                .contains("key_installed_paket_count"));

        // The seeded data holds one installed package, and that count is written under this
        // preferences key.
        assertEquals(1, data.app.getSharedPreferences("vocab_builder_pref", Context.MODE_PRIVATE)
                .getInt("key_installed_paket_count", 0));
    }

    @Test
    public void aPurchaseIsStoredButDoesNotMakeTheUserPremium() throws Exception {
        start(null);
        // The purchase JSON carries only an order id, a token and a time, enough for the presenter
        // to store it.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"purchaseToken\":\"t1\",\"purchaseTime\":5}", "sig");

        presenter.onPurchase(purchase);

        assertEquals("GPA.1", data.prefs.getPurchase().getOrderId());
        // Storing the purchase is checked separately from premium status, which stays false.
        assertFalse(presenter.isUserPremium());
    }
}

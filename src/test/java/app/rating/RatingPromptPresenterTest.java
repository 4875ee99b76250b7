/*
 * Tests the rating prompt's presenter, built by RatingPromptPresenterFactory on a RatingRepository
 * over the preferences and an optional ApiService. start() passes null for tests that stay local
 * and the TestApi server for the feedback test, which also needs a signed-up user. The tests
 * follow the stored rating status through "maybe later", empty and sent feedback, and the store
 * rating path, and they count dismissals of the dialog. tearDown stops the server only when one
 * was started.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.network.TestApi;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper.RatingStatus;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rating prompt's presenter on its repository, the preferences and, for feedback, the local server. */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptPresenterTest {

    /**
     * dismissed counts calls instead of holding a flag, so repeated dismissals can be checked.
     */
    static class View extends FakeView implements RatingPromptMvpView {
        int dismissed;
        boolean storeOpened;
        boolean closedOnMain;

        /**
         * Records whether showProgress ran on the main looper, so the feedback test can check
         * which thread delivers that call.
         */
        @Override public void showProgress() { closedOnMain = Looper.myLooper() == Looper.getMainLooper(); }
        @Override public void dismissDialog() { dismissed++; }
        @Override public void openPlayStore() { storeOpened = true; }
    }

    private TestData data;
    private TestApi server;
    private final View view = new View();
    private RatingPromptPresenter<RatingPromptMvpView, RatingDataManager> presenter;

    /**
     * Each test calls this after setUp with null or the server's api, since the repository needs
     * the ApiService when it is built.
     */
    private void start(ApiService api) {
        presenter = RatingPromptPresenterFactory.newInstance(new RatingRepository(data.prefs, api),
                new AppSchedulerProvider(), new CompositeDisposable());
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
    public void eachLaterCountsOneMoreShowingUpToTwo() {
        start(null);
        assertEquals(RatingStatus.NOT_SHOWN, presenter.getRatingStatus());

        // One "later" moves NOT_SHOWN to SHOWN_ONCE; a second reaches SHOWN_TWO_TIMES and a third
        // leaves it there, while each of the three dismisses the dialog, which makes 3.
        presenter.onMaybeLaterClicked();
        assertEquals(RatingStatus.SHOWN_ONCE, presenter.getRatingStatus());
        presenter.onMaybeLaterClicked();
        presenter.onMaybeLaterClicked();

        assertEquals(RatingStatus.SHOWN_TWO_TIMES, presenter.getRatingStatus());
        assertEquals(3, view.dismissed);
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        start(null);

        // An empty text is rejected right away with a message, and the stored status stays
        // NOT_SHOWN.
        presenter.onFeedbackSubmitted("");

        assertEquals("Lütfen önerinizi bir kaç kelime ile anlatın.", view.messages.get(0));
        assertEquals(RatingStatus.NOT_SHOWN, presenter.getRatingStatus());
    }

    @Test
    public void sentFeedbackCompletesThePrompt() throws Exception {
        server = new TestApi(data.app);
        // Feedback is sent for the signed-in user, so a server account has to exist first.
        server.signUp(data.prefs, data.app, "deniz@mail.example");
        start(server.api);

        presenter.onFeedbackSubmitted("Daha çok paket olsun");
        // The wait ends on the first dismissal, which follows a successful send.
        FakeView.await(() -> view.dismissed > 0);

        assertTrue(view.messages.contains("Önerin iletildi. Teşekkür ederiz."));
        assertTrue(view.closedOnMain);
        assertEquals(RatingStatus.COMPLETED, presenter.getRatingStatus());
    }

    @Test
    public void rateOpensTheStoreAndCompletesThePrompt() {
        start(null);

        presenter.onRateRequested();
        // The store is opened asynchronously, so the test waits on that flag before checking that
        // the status became COMPLETED.
        FakeView.await(() -> view.storeOpened);

        assertTrue(view.storeOpened);
        assertEquals(RatingStatus.COMPLETED, presenter.getRatingStatus());
    }
}

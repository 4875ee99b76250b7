/*
 * Runs FeedbackPresenter over a FeedbackInteractor built on the shared preference file and
 * TestApi's service. Both tests submit the same form map. On success the view gets a thank-you
 * message and is asked to close. With the API stopped beforehand, the view gets a retry message,
 * stays open, and has loading switched off.
 */
package feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.mvp.FakeView;

import com.valvidor.vocabbuilder.data.network.TestApi;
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
import org.robolectric.RuntimeEnvironment;

/** The feedback form's presenter on its interactor and the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPresenterTest {

    /**
     * Counts a call to scheduleClose as the form closing; messages and the loading state come from
     * FakeView.
     */
    static class View extends FakeView implements FeedbackMvpView {
        boolean closed;

        /**
         * Only the success path is expected to reach this callback, as the two tests' assertions
         * on closed show.
         */
        @Override public void scheduleClose() { closed = true; }
    }

    private TestApi api;
    private final View view = new View();
    private FeedbackPresenter<FeedbackMvpView, FeedbackMvpInteractor> presenter;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own TestApi on the Robolectric application, and tearDown stops it.
        api = new TestApi(RuntimeEnvironment.getApplication());
        presenter = new FeedbackPresenter<>(new FeedbackInteractor(
                new AppPreferencesHelper(RuntimeEnvironment.getApplication(), "vocab_builder_pref"), api.api),
                new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Builds the field map the presenter submits; a new map is returned per call, so a test may
     * change its copy freely.
     */
    private static Map<String, String> form() {
        Map<String, String> map = new HashMap<>();
        map.put("feedback_text", "Daha fazla paket lütfen");
        map.put("name", "BLANK_USER");
        map.put("date", "2024-05-01");
        map.put("userId", "0");
        return map;
    }

    @Test
    public void sentFeedbackIsThankedAndTheFormCloses() {
        presenter.submitFeedback(form());
        FakeView.await(() -> !view.messages.isEmpty());

        assertEquals("Geri bildiriminiz için teşekkürler.", view.messages.get(0));
        assertTrue(view.closed);
    }

    @Test
    public void unsentFeedbackKeepsTheFormOpen() {
        // Stopping the API before submitting makes the request fail, which drives the presenter
        // down its error branch.
        api.stop();
        presenter.submitFeedback(form());
        FakeView.await(() -> !view.messages.isEmpty());

        assertEquals("Geribildirim gönderilemedi. Lütfen tekrar deneyin.", view.messages.get(0));
        assertFalse(view.closed);
        // Loading must be hidden on failure as well, or the form would be left showing progress.
        assertFalse(view.loading);
    }
}

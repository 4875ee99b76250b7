/*
 * Runs the leaderboard tab's presenter on a real SocialRepository over the preferences and the
 * local TestApi server. setUp starts the server and attaches a fake view that records the user
 * list and the error flag, and tearDown stops the server before closing the data. One test signs a
 * user up, posts a score and checks that the weekly board shows it; the other marks the view
 * offline and checks that loading the ranking shows the connection error.
 */
package app.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.network.TestApi;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The leaderboard tab's presenter on its repository and the local server. */
@RunWith(RobolectricTestRunner.class)
public class SocialPresenterTest {

    static class View extends FakeView implements SocialMvpView {
        List<User> users;
        boolean error;

        /**
         * Loading, refresh and progress callbacks are ignored; only the delivered users and the
         * error flag are checked.
         */
        @Override public void hideLoading() { }
        @Override public void showLoading() { }
        @Override public void hideError() { }
        @Override public void hideProgress2() { }
        @Override public void hideRefresh() { }
        @Override public void showUsers(List<User> users) { this.users = users; }
        @Override public void showError() { error = true; }
    }

    private TestData data;
    private TestApi server;
    private final View view = new View();
    private SocialPresenter<SocialMvpView, SocialDataManager> presenter;

    @Before
    public void setUp() throws Exception {
        data = new TestData();
        server = new TestApi(data.app);
        presenter = new SocialPresenter<>(new SocialRepository(data.prefs, server.api), new AppSchedulerProvider(),
                new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        server.stop();
        data.close();
    }

    @Test
    public void pointsSyncedThisWeekShowOnTheWeeklyBoard() {
        User user = server.signUp(data.prefs, data.app, "deniz@mail.example");
        Map<String, String> score = new HashMap<>();
        score.put("userId", user.getUserId());
        // The update carries a total of 120 and a single-session value of 35, so the board showing
        // 35 tells the weekly figure apart from the total.
        score.put("userScore", "120");
        score.put("singlePoint", "35");
        // blockingFirst makes sure the server holds the score before the presenter loads the
        // board.
        server.api.updateScore(score).blockingFirst();

        presenter.loadFollowers();
        FakeView.await(() -> view.users != null);

        // The only signed-up user is first on the board.
        assertEquals(user.getUserId(), view.users.get(0).getUserId());
        assertEquals(35, view.users.get(0).getScore());
    }

    @Test
    public void offlineTheBoardShowsTheConnectionError() {
        view.online = false;

        // The offline check happens before any request, so the error is already set when the call
        // returns and no list is ever delivered.
        presenter.loadRanking();

        assertTrue(view.error);
        assertNull(view.users);
    }
}

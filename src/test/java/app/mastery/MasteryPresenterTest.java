/*
 * Stores a user in the test preferences, then runs the profile presenter on MasteryRepository with
 * the TestData word repository and no API. loadMasteredWordCount must show that user with a
 * mastered-word count of two, taken from the four TestData words.
 */
package app.mastery;

import static org.junit.Assert.assertEquals;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.persistence.room.user.User;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile screen's presenter on its repository and the Room database (words 1 and 4 mastered). */
@RunWith(RobolectricTestRunner.class)
public class MasteryPresenterTest {

    /**
     * Holds the user that the presenter shows, so the test can wait until it arrives.
     */
    static class View extends FakeView implements MasteryView {
        User user;

        @Override public void showUser(User user) { this.user = user; }
    }

    private TestData data;

    @Before
    public void setUp() {
        data = new TestData();
    }

    @After
    public void tearDown() {
        data.close();
    }

    @Test
    public void theProfileShowsTheUserWithTheMasteredWordCount() {
        User stored = new User();
        stored.setUserId("5");
        stored.setName("Deniz");
        stored.setLoginType(com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper.LoginType.EMAIL);
        // The user is stored before the presenter is built, so the repository can load it.
        data.prefs.setUser(stored);
        MasteryPresenter<MasteryView, MasteryDataSource> presenter = new MasteryPresenter<>(
                new MasteryRepository(data.prefs, null, data.words), new AppSchedulerProvider(), new CompositeDisposable());
        View view = new View();
        presenter.attachView(view);

        presenter.loadMasteredWordCount();
        FakeView.await(() -> view.user != null);

        assertEquals("Deniz", view.user.getName());
        // The stored User never had a count set, so this value must come from the word rows in the
        // database.
        assertEquals(2, view.user.getMasteredWordCount());
    }
}

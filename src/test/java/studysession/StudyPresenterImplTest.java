/*
 * Runs the study presenter on a real repository under Robolectric: setUp builds both through their
 * _Factory classes over a fresh TestData and attaches a recording view. Each test calls startStudy
 * with the same session and waits with FakeView.await until the view either opens the quiz or
 * posts a message, then asserts which one happened. The tests differ only in the two words the
 * first one inserts, so the outcome depends on the stored words alone.
 */
package studysession;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scheduling.AppSchedulerProvider;

/** The study result screen's presenter on its repository and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class StudyPresenterImplTest {

    /**
     * Records showStudy as quizOpened; messages shown to the user land in the list inherited from
     * FakeView, which the second test reads.
     */
    static class View extends FakeView implements StudyView {
        boolean quizOpened;
        Paket paket;

        @Override public void showStudy() { quizOpened = true; }
        @Override public void showNotEligible() { }
        @Override public void showCompleted() { }
        @Override public void showPaket(Paket paket) { this.paket = paket; }
    }

    private TestData data;
    private StudyPresenterImpl<StudyView, StudyRepositoryImpl> presenter;
    private final View view = new View();

    @Before
    public void setUp() {
        data = new TestData();
        // Arguments follow the order create takes them: the second provider yields null, and the
        // others hand over this test's TestData prefs and DAOs.
        StudyRepositoryImpl repository = StudyRepositoryImpl_Factory.create(() -> data.prefs, () -> null,
                () -> data.words, () -> data.pakets, () -> data.units, () -> data.hardWords, () -> data.studyTime).get();
        presenter = StudyPresenterImpl_Factory.<StudyView, StudyRepositoryImpl>create(() -> repository,
                AppSchedulerProvider::new, CompositeDisposable::new).get();
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        data.close();
    }

    private StudySession unitOne() {
        StudySession session = new StudySession();
        session.setMode(StudySession.SessionType.NORMAL);
        session.setStartTime(7);
        session.setWordCount(1);
        return session;
    }

    @Test
    public void theQuizOpensForAUnitOfFiveWords() {
        get(data.words.insertWordsAsync(Arrays.asList(TestData.word(5, 1, Word.Level.BABY),
                TestData.word(6, 1, Word.Level.BABY))));
        presenter.startStudy(unitOne());
        // The assertion after await fails the test if the wait ends without the quiz having
        // opened.
        FakeView.await(() -> view.quizOpened);

        assertTrue(view.quizOpened);
    }

    @Test
    public void aUnitOfThreeWordsGetsNoQuiz() {
        presenter.startStudy(unitOne());
        FakeView.await(() -> !view.messages.isEmpty());

        // Exactly this one message must have been shown, and the quiz must not have opened.
        assertEquals(Arrays.asList("Quiz için ünitede en az 5 kelime olmalıdır."), view.messages);
        assertFalse(view.quizOpened);
    }
}

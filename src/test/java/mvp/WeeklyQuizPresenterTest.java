/*
 * Saves a normal study session into the preferences before each test. Each test adds BABY-level
 * words with ids from 5 up to package 1's unit, then loads quiz 1 through a new
 * WeeklyQuizPresenter over PremiumKeys and waits for showQuiz. The tests check that each question
 * has five distinct options including the right translation, that a quiz holds at most ten
 * questions, and that fewer than five words give no question. They also check that a saved answer
 * and page come back on reload of the same quiz.
 */
package mvp;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.mvp.FakeView;
import app.mvp.TestData;
import app.quiz2.WeeklyQuizQuestion;
import app.quiz2.WeeklyQuizSection;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.weekly_quiz.object.WOption;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The weekly quiz's presenter on its real interactor and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyQuizPresenterTest {

    static class View extends FakeView implements WeeklyQuizView {
        WeeklyQuizSection quiz;

        @Override public void showQuiz(WeeklyQuizSection quiz) { this.quiz = quiz; }
    }

    private TestData data;
    private View view;

    @Before
    public void setUp() {
        data = new TestData();
        StudySession session = new StudySession();
        session.setMode(StudySession.SessionType.NORMAL);
        session.setStartTime(7);
        session.setWordCount(1);
        data.prefs.saveStudySession(session);
    }

    @After
    public void tearDown() {
        data.close();
    }

    /**
     * A new view per load makes the await wait for this load's quiz rather than an earlier one.
     * The presenter is kept in a field so tests can save answers and progress on it.
     */
    private WeeklyQuizSection load() {
        view = new View();
        WeeklyQuizPresenter<WeeklyQuizView, PremiumKeys> presenter = new WeeklyQuizPresenter<>(
                new PremiumKeys(data.prefs, null, data.words, data.app), new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
        presenter.loadQuiz(1);
        FakeView.await(() -> view.quiz != null);
        this.presenter = presenter;
        return view.quiz;
    }

    private WeeklyQuizPresenter<WeeklyQuizView, PremiumKeys> presenter;

    /**
     * Adds count words with ids 5, 6, … in package 1; for example, count 3 adds words 5, 6 and 7.
     */
    private void addWords(int count) {
        List<Word> more = new ArrayList<>();
        for (int i = 0; i < count; i++) more.add(TestData.word(5 + i, 1, Word.Level.BABY));
        get(data.words.insertWordsAsync(more));
    }

    /**
     * Gathers the texts of the five options A to E, in that order.
     */
    private static List<String> texts(WeeklyQuizQuestion q) {
        List<String> texts = new ArrayList<>();
        for (WOption o : Arrays.asList(q.getOptionA(), q.getOptionB(), q.getOptionC(), q.getOptionD(), q.getOptionE())) {
            texts.add(o.getText());
        }
        return texts;
    }

    @Test
    public void eachWordIsAskedWithItsTranslationAmongFiveDifferentOnes() {
        addWords(3);
        WeeklyQuizSection quiz = load();

        // The unit's words 1-3 and 5-7.
        assertEquals(6, quiz.getQuestions().size());
        for (WeeklyQuizQuestion q : quiz.getQuestions()) {
            List<String> texts = texts(q);
            // Five distinct texts in the set prove that no option repeats.
            assertEquals(5, new HashSet<>(texts).size());
            // Prompts read "eng" followed by the word number, and translations read "tr" followed
            // by that number. For example, prompt "eng6" gives "6" after substring(3), so "tr6"
            // must be among the options.
            assertTrue(texts.contains("tr" + q.getPrompt().substring(3)));
        }
    }

    @Test
    public void aQuizHasAtMostTenQuestions() {
        addWords(10);
        // The three seeded unit words plus ten added make thirteen candidates, which the quiz cuts
        // to ten.
        assertEquals(10, load().getQuestions().size());
    }

    @Test
    public void withFewerThanFiveWordsInTheUnitThereIsNoQuestion() {
        addWords(1);
        // The three seeded unit words plus one added make four, too few for five distinct options,
        // so no question is built.
        assertEquals(0, load().getQuestions().size());
    }

    @Test
    public void answersAndThePageAreKeptForTheSameQuiz() {
        addWords(3);
        WeeklyQuizSection quiz = load();
        WeeklyQuizQuestion second = quiz.getQuestions().get(1);
        // The second question starts unanswered. Its answer "C" and the page count 1 are saved,
        // then a fresh presenter reloads the quiz from the same preferences and database.
        assertNull(second.getSentence());
        second.setSentence("C");
        presenter.saveAnswer(second);
        quiz.setCount(1);
        presenter.saveProgress(quiz);

        WeeklyQuizSection again = load();
        // The same prompt in the same position shows the question order was kept, not drawn anew.
        assertEquals(second.getPrompt(), again.getQuestions().get(1).getPrompt());
        assertEquals("C", again.getQuestions().get(1).getSentence());
        assertEquals(1, again.getCount());
    }
}

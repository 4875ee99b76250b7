/*
 * Builds the quiz presenter over an interactor made by QuizPresenterImplFactory from TestData's
 * preferences, DAOs and app, and attaches a view that keeps the last quiz and counts results.
 * unitOne puts a direction number into the session's correct count; as the tests assert, 1 asks
 * the English word, 4 the Turkish one and 5 mixes the two. Quizzes reach the view asynchronously,
 * so each test waits on a view field before asserting, and the database is closed after every
 * test.
 */
package com.valvidor.vocabbuilder.ui.quiz;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.quiz.models.Quiz;
import com.valvidor.vocabbuilder.ui.quiz.models.QuizOption;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import question.QuizQuestion;

import quiz2.QuizPresenter;
import quiz2.QuizPresenterImplFactory;
import quiz2.QuizView;

import scheduling.AppSchedulerProvider;

/** The quiz screen's presenter on its real interactor and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class QuizPresenterImplTest {

    /**
     * Records only what the tests inspect, the last quiz and how many times showResult ran;
     * loading calls do nothing.
     */
    static class View extends FakeView implements QuizView {
        Quiz quiz;
        int results;

        @Override public void showQuiz(Quiz newQuiz) { quiz = newQuiz; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showResult() { results++; }
    }

    private TestData data;
    private QuizPresenterImpl<QuizView, QuizPresenter> presenter;
    private final View view = new View();

    @Before
    public void setUp() {
        data = new TestData();
        // Four other words of the package are needed for three distinct wrong options.
        get(data.words.insertWordsAsync(Arrays.asList(TestData.word(5, 2, Word.Level.BABY),
                TestData.word(6, 2, Word.Level.BABY))));
        // Each lambda provides one dependency to the factory and get() builds the interactor; the
        // second provider returns null.
        QuizPresenter interactor = QuizPresenterImplFactory.create(() -> data.prefs, () -> null, () -> data.words,
                () -> data.pakets, () -> data.units, () -> data.hardWords, () -> data.studyTime, () -> data.app).get();
        presenter = new QuizPresenterImpl<>(interactor, new AppSchedulerProvider(), new CompositeDisposable());
        // Attached before any call so the presenter has somewhere to deliver the quiz.
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        data.close();
    }

    /**
     * Start time 7 and word count 1 are the same in every quiz test; only the direction in the
     * correct count changes.
     */
    private StudySession unitOne(int direction) {
        StudySession session = new StudySession();
        session.setMode(StudySession.SessionType.NORMAL);
        session.setStartTime(7);
        session.setWordCount(1);
        session.setCorrectCount(direction);
        return session;
    }

    @Test
    public void aUnitsWordsBecomeFourOptionQuestions() {
        presenter.startSession(unitOne(1));
        FakeView.await(() -> view.quiz != null);

        assertEquals("Verbs", view.quiz.getPaket().getPaketTitle());
        List<String> asked = new ArrayList<>();
        for (QuizQuestion question : view.quiz.getQuestions()) {
            asked.add(question.getQuestion());
            List<String> options = new ArrayList<>();
            for (QuizOption option : question.getOptions()) options.add(option.getText());
            // Each question needs four pairwise different options that include the word's own
            // translation, tr followed by its id.
            assertEquals(4, options.size());
            assertTrue(options.contains("tr" + question.getWord().getKelimeId()));
            assertEquals(4, options.stream().distinct().count());
        }
        // Question order is not fixed, so the asked words are sorted before comparing; words 5 and
        // 6 from setup are not asked.
        asked.sort(null);
        assertEquals(Arrays.asList("eng1", "eng2", "eng3"), asked);
    }

    @Test
    public void turkishToEnglishAsksTheTranslation() {
        presenter.startSession(unitOne(4));
        FakeView.await(() -> view.quiz != null);

        QuizQuestion question = view.quiz.getQuestions().get(0);
        // With direction 4 the Turkish text is the question and the English word, eng plus the id,
        // is the answer.
        assertEquals("tr" + question.getWord().getKelimeId(), question.getQuestion());
        // findFirst().get() throws when no option has that text, which also fails the test.
        question.setSelectedOption(question.getOptions().stream()
                .filter(o -> o.getText().equals("eng" + question.getWord().getKelimeId())).findFirst().get());
        assertTrue(question.isAnswerCorrect());
    }

    @Test
    public void theMixedQuizAsksEachWordInOneOfTheTwoDirections() {
        presenter.startSession(unitOne(5));
        FakeView.await(() -> view.quiz != null);

        assertEquals(3, view.quiz.getQuestions().size());
        for (QuizQuestion question : view.quiz.getQuestions()) {
            Word word = question.getWord();
            // A question is English when its text equals getEng; otherwise it must equal getTr,
            // and the answer is the other language.
            boolean english = question.getQuestion().equals(word.getEng());
            assertTrue(english || question.getQuestion().equals(word.getTr()));
            String answer = english ? word.getTr() : word.getEng();
            question.setSelectedOption(question.getOptions().stream()
                    .filter(o -> o.getText().equals(answer)).findFirst().get());
            assertTrue(question.isAnswerCorrect());
        }
    }

    @Test
    public void aWordWithTooFewDistinctWrongOptionsIsLeftOutOfTheQuiz() {
        // Words 4-6 share word 2's translation, so words 1 and 3 find only two distinct wrong options.
        List<Word> sameTranslation = new ArrayList<>();
        for (long id = 4; id <= 6; id++) {
            Word word = TestData.word(id, 2, Word.Level.BABY);
            word.setTr("tr2");
            sameTranslation.add(word);
        }
        get(data.words.insertWordsAsync(sameTranslation));

        presenter.startSession(unitOne(1));
        FakeView.await(() -> view.quiz != null);

        assertNotNull(view.quiz);
        // Of words 1 to 3 only word 2 keeps a question, and the quiz is still shown instead of
        // being dropped.
        assertEquals(1, view.quiz.getQuestions().size());
        assertEquals("eng2", view.quiz.getQuestions().get(0).getQuestion());
    }

    @Test
    public void markingAHardWordIsSaved() {
        // The word is read back with the same ids after the toggle, so the check is against the
        // stored row, not the object passed in.
        Word word = get(data.words.getWordAsync(2, 7));
        presenter.toggleHardWord(word);
        // Waits for both a showResult call and the stored hard flag.
        FakeView.await(() -> view.results > 0 && get(data.words.getWordAsync(2, 7)).isHardWord());

        assertTrue(get(data.words.getWordAsync(2, 7)).isHardWord());
    }

    @Test
    public void freeUsersNeedAConnectionToGoOn() {
        // Offline, a free user's check returns false and the view gets exactly one internet
        // warning.
        view.online = false;
        assertFalse(presenter.checkConnection());
        assertEquals(Arrays.asList(BaseActivity.WarningType.INTERNET_CONNECTION_WARNING), view.screens);

        data.setPremium(true);
        // Premium passes although the view is still offline.
        assertTrue(presenter.checkConnection());
    }
}

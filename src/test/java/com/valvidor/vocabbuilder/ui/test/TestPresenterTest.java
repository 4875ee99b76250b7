/*
 * Drives the multiple-choice test presenter over TestInteractor, built from TestData's
 * preferences, DAOs and app with a null second argument. Setup adds four words, each with an
 * example whose part after the pipe contains the word, so they can become questions that hide it.
 * The view keeps the loaded test and whether closeScreen ran; tests wait for either one, then
 * check questions, points and the offline rule, and the database is closed after each test.
 */
package com.valvidor.vocabbuilder.ui.test;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.mvp.FakeView;
import app.mvp.TestData;
import app.test.model.TestState;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.test.models.Test;
import com.valvidor.vocabbuilder.ui.test.models.TestOption;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;
import testmvp.Dictionary;
import testmvp.DictionaryKey;
import testmvp.TestInteractor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The multiple-choice test's presenter on its real interactor and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class TestPresenterTest {

    /**
     * Keeps the loaded Test and a closed flag; content and menu calls do nothing.
     */
    static class View extends FakeView implements DictionaryKey {
        Test test;
        boolean closed;

        @Override public void loadTest(Test test) { this.test = test; }
        @Override public void showContent() { }
        @Override public void hideContent() { }
        @Override public void closeScreen() { closed = true; }
        @Override public void refreshMenu() { }
    }

    private TestData data;
    private TestPresenter<DictionaryKey, Dictionary> presenter;
    private final View view = new View();

    @Before
    public void setUp() {
        data = new TestData();
        List<Word> more = new ArrayList<>();
        String[] names = {"apple", "table", "house", "river"};
        // Adds words 5 to 8, one per name, each with a first part, a pipe, then a sentence using
        // the word.
        for (int i = 0; i < names.length; i++) {
            Word w = TestData.word(5 + i, 1, Word.Level.BABY);
            w.setEng(names[i]);
            w.setExample("One.|I can see the " + names[i] + " from here.");
            more.add(w);
        }
        get(data.words.insertWordsAsync(more));
        TestInteractor interactor = new TestInteractor(data.prefs, null, data.words, data.pakets, data.units,
                data.hardWords, data.studyTime, data.app);
        presenter = new TestPresenter<>(interactor, new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        data.close();
    }

    @org.junit.Test
    public void eachWordWithASentenceBecomesAQuestionWithFourOptions() {
        StudySession session = new StudySession();
        session.setMode(StudySession.SessionType.NORMAL);
        session.setStartTime(7);
        session.setWordCount(1);
        presenter.startTest(session);
        // Waits for whichever comes first, a loaded test or the screen closing, so a close also
        // ends the wait.
        FakeView.await(() -> view.test != null || view.closed);

        // On failure the message shows what the view was told, which explains a close.
        assertTrue(view.messages.toString(), view.test != null);
        List<String> answers = new ArrayList<>();
        for (TestState state : view.test.getItems()) {
            answers.add(state.getCorrectAnswer());
            assertEquals(4, state.getOptions().size());
            // The answer must be cut out of the question text and still be among the four option
            // texts.
            assertFalse(state.getQuestion().contains(state.getCorrectAnswer()));
            List<String> texts = new ArrayList<>();
            for (TestOption option : state.getOptions()) texts.add(option.getText());
            assertTrue(texts + " has " + state.getCorrectAnswer(), texts.contains(state.getCorrectAnswer()));
        }
        // Words 1-3 have no sentence, so they give no question.
        assertEquals(Arrays.asList("apple", "table", "house", "river"), answers);
        assertEquals("Verbs", view.test.getPaket().getPaketTitle());
    }

    @org.junit.Test
    public void aVerbEndingInVowelAndYIsAskedInItsThirdPersonForm() {
        // The sentence uses plays, so the expected answer is the form written there, not the plain
        // eng value.
        Word play = TestData.word(9, 1, Word.Level.BABY);
        play.setEng("play");
        play.setExample("One.|She plays in the garden.");
        get(data.words.insertWordsAsync(Arrays.asList(play)));
        StudySession session = new StudySession();
        session.setMode(StudySession.SessionType.NORMAL);
        session.setStartTime(7);
        session.setWordCount(1);
        presenter.startTest(session);
        FakeView.await(() -> view.test != null || view.closed);

        List<String> answers = new ArrayList<>();
        for (TestState state : view.test.getItems()) answers.add(state.getCorrectAnswer());
        // Only plays is checked; other answers in the list are left unexamined.
        assertTrue(answers.toString(), answers.contains("plays"));
    }

    @org.junit.Test
    public void aPackageRepeatingOneWordStillOpensTheTest() {
        // "run" entered once per meaning: every word's other words give fewer than three
        // different options.
        List<Word> words = new ArrayList<>();
        for (int id = 1; id <= 8; id++) {
            Word w = TestData.word(id, 1, Word.Level.BABY);
            // Word 5 is apple and the other seven are run, each with a sentence containing its
            // word.
            w.setEng(id == 5 ? "apple" : "run");
            w.setExample("One.|I " + w.getEng() + " every day.");
            words.add(w);
        }
        get(data.words.insertWordsAsync(words));
        StudySession session = new StudySession();
        session.setMode(StudySession.SessionType.NORMAL);
        session.setStartTime(7);
        session.setWordCount(1);
        presenter.startTest(session);
        FakeView.await(() -> view.test != null || view.closed);

        // The screen must stay open even though the test ends up with no questions at all.
        assertFalse(view.messages.toString(), view.closed);
        assertTrue(view.test.getItems().isEmpty());
    }

    @org.junit.Test
    public void aCorrectAnswerAddsTenPoints() {
        // Seeds temp_point 20 and total_user_point 40 straight into the vocab_builder_pref file;
        // commit writes synchronously, so the presenter reads them.
        data.app.getSharedPreferences("vocab_builder_pref", Context.MODE_PRIVATE).edit()
                .putInt("temp_point", 20).putInt("total_user_point", 40).commit();
        presenter.awardPoints();

        // One award adds 10 to both: 20 becomes 30 and 40 becomes 50, read back through
        // getTempScore and getUser().getScore().
        assertEquals(30, data.prefs.getTempScore());
        assertEquals(50, data.prefs.getUser().getScore());
    }

    @org.junit.Test
    public void offlineFreeUsersCannotGoOnButPremiumUsersCan() {
        // Offline, a free user cannot start and the view gets exactly one internet warning.
        view.online = false;
        assertFalse(presenter.canStartTest());
        assertEquals(Arrays.asList(BaseActivity.WarningType.INTERNET_CONNECTION_WARNING), view.screens);

        data.setPremium(true);
        // Premium users can start even while the view stays offline.
        assertTrue(presenter.canStartTest());
    }
}

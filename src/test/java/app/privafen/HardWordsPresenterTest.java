/*
 * Runs the hard-words tab's presenter on a real HardWordsInteractor over the Room tables TestData
 * seeds. markHard inserts hard-word rows for package 7, and startSession in HARD_WORDS mode makes
 * the presenter load them and push the list to the fake view. One test checks that each row comes
 * back joined to its word; the other checks that a row pointing at a word that does not exist is
 * left out without dropping the rows that do resolve.
 */
package app.privafen;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;

import app.alarm.FetchDefaults;
import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hard-words tab's presenter on its real interactor and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class HardWordsPresenterTest {

    /**
     * Stores the last list and action shown; words stays null until the presenter delivers a
     * result.
     */
    static class View extends FakeView implements HardWordsView {
        List<HardWord> words;
        FetchDefaults.ActionType action;

        @Override public void showHardWords(List<HardWord> hardWords, FetchDefaults.ActionType actionType) {
            words = hardWords;
            action = actionType;
        }
    }

    private TestData data;
    private final View view = new View();
    private HardWordsPresenter<HardWordsView, HardWordsInteractor> presenter;

    @Before
    public void setUp() {
        data = new TestData();
        // The second constructor slot gets null, so no network client is involved.
        HardWordsInteractor interactor = new HardWordsInteractor(data.prefs, null, data.words, data.pakets, data.units,
                data.hardWords, data.studyTime);
        presenter = new HardWordsPresenter<>(interactor, new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        data.close();
    }

    /**
     * Inserts a hard-word row for a seeded word of package 7, dated now, and blocks until the
     * insert finishes.
     */
    private void markHard(long wordId) {
        HardWord hard = new HardWord();
        hard.setWordId(wordId);
        hard.setPaketId(7);
        hard.setDateAdded(new Date());
        get(data.hardWords.insert(hard));
    }

    @Test
    public void theTabListsTheHardWordsWithTheirWords() {
        markHard(2);
        markHard(3);

        StudySession session = new StudySession();
        session.setMode(StudySession.SessionType.HARD_WORDS);
        presenter.startSession(session, FetchDefaults.ActionType.FIRST_LOAD);
        FakeView.await(() -> view.words != null);

        assertEquals(FetchDefaults.ActionType.FIRST_LOAD, view.action);
        assertEquals(2, view.words.size());
        // The words are compared as a set because the test does not rely on the order of the list;
        // seeded words 2 and 3 carry the English texts eng2 and eng3.
        Set<String> shown = new HashSet<>();
        for (HardWord hard : view.words) shown.add(hard.getWord().getEng());
        assertEquals(new HashSet<>(Arrays.asList("eng2", "eng3")), shown);
    }

    @Test
    public void aHardWordWhoseWordIsGoneDoesNotHideTheOthers() {
        markHard(2);
        HardWord gone = new HardWord();
        // Word 99 is not among the seeded words, so this row has no word to join to.
        gone.setWordId(99);
        gone.setPaketId(7);
        // Dated a minute ahead, this is the newest row in the table.
        gone.setDateAdded(new Date(System.currentTimeMillis() + 60000));
        get(data.hardWords.insert(gone));

        StudySession session = new StudySession();
        session.setMode(StudySession.SessionType.HARD_WORDS);
        presenter.startSession(session, FetchDefaults.ActionType.FIRST_LOAD);
        FakeView.await(() -> view.words != null);

        // Only the row for word 2 is shown; the row for word 99 is dropped instead of breaking the
        // load.
        assertEquals(1, view.words.size());
        assertEquals("eng2", view.words.get(0).getWord().getEng());
    }
}

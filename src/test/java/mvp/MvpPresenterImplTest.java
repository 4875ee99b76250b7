/*
 * Before each test, flags word 2 of package 7 as hard and inserts a matching HardWord row with no
 * word attached. The interactor comes from HardWordsInteractorFactory fed with TestData's stores
 * (one supplier yields null), and MvpPresenterImpl is attached to a recording view. Loading
 * returns that row with its word filled in and echoes the action type. Deleting the same row twice
 * leaves the table empty and the word's hard flag cleared.
 */
package mvp;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.alarm.FetchDefaults.ActionType;
import app.mvp.FakeView;
import app.mvp.TestData;
import app.privafen.HardWordsInteractorFactory;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hard-words screen's presenter on the hard-words interactor and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class MvpPresenterImplTest {

    static class View extends FakeView implements MvpView {
        List<HardWord> shown;
        ActionType action;

        /**
         * Records the list and the action type the presenter reports after a load.
         */
        @Override public void onHardWordsLoaded(List<HardWord> hardWords, ActionType actionType) {
            shown = hardWords;
            action = actionType;
        }
    }

    private final TestData data = new TestData();
    private final View view = new View();
    private MvpPresenterImpl<MvpView, MvpInteractor> presenter;

    @Before
    public void setUp() {
        Word word = get(data.words.getWordAsync(2, 7));
        word.setHardWord(true);
        get(data.words.updateWordAsync(word));
        // The row is saved without setWord, so a word on the loaded row must come from the load
        // itself.
        HardWord hard = new HardWord();
        hard.setWordId(2);
        hard.setPaketId(7);
        get(data.hardWords.insert(hard));
        MvpInteractor interactor = HardWordsInteractorFactory.create(() -> data.prefs, () -> null, () -> data.words,
                () -> data.pakets, () -> data.units, () -> data.hardWords, () -> data.studyTime).get();
        presenter = new MvpPresenterImpl<>(interactor, new AppSchedulerProvider(), new CompositeDisposable());
        presenter.onAttach(view);
    }

    @After
    public void tearDown() {
        data.close();
    }

    @Test
    public void theListShowsEachHardWordWithItsWord() {
        presenter.loadHardWords(new StudySession(), ActionType.FIRST_LOAD);
        FakeView.await(() -> view.shown != null);

        assertEquals(1, view.shown.size());
        // TestData's seeded word 2 carries the English text eng2, which proves the row was joined
        // to its word.
        assertEquals("eng2", view.shown.get(0).getWord().getEng());
        assertSame(ActionType.FIRST_LOAD, view.action);
    }

    /** The screen hands its removed rows over on every pause, so the same row can come twice. */
    @Test
    public void aRemovedHardWordStaysRemoved() throws Exception {
        presenter.loadHardWords(new StudySession(), ActionType.FIRST_LOAD);
        FakeView.await(() -> view.shown != null);
        HardWord removed = view.shown.get(0);

        presenter.deleteHardWord(removed);
        // Polls the database itself, since the deletion gives the view no callback.
        FakeView.await(() -> get(data.hardWords.countAll()) == 0);
        presenter.deleteHardWord(removed);
        // The second delete gives nothing to wait on, so the test sleeps and then runs one more
        // await before checking that the count stayed zero and the flag stayed cleared.
        Thread.sleep(300);
        FakeView.await(() -> true);

        assertEquals(0, (int) get(data.hardWords.countAll()));
        assertFalse(get(data.words.getWordAsync(2, 7)).isHardWord());
    }
}

/*
 * Runs the pre-study screen's presenter on PaketRepository over the seeded Room database. A fresh
 * TestData is built before each test and closed after it. The tests start a study session, delete
 * a word and rename a unit. After each call they wait, through FakeView.await, for either a view
 * callback or the stored state, then check the view's recorded values against the DAOs. The seeded
 * package 7 is titled "Verbs", and its unit 1 holds words 1, 2 and 3.
 */
package app.ui.study;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.alarm.FetchDefaults;
import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pre-study screen's presenter on its real repository and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class StudyPresenterTest {

    /**
     * session keeps the last package passed to showSession. removed collects every index passed to
     * onWordRemoved, in arrival order, so a test can see both how many calls arrived and their
     * values.
     */
    static class View extends FakeView implements StudyView {
        Paket session;
        final List<Integer> removed = new ArrayList<>();

        @Override public void onWordRemoved(int index) { removed.add(index); }

        @Override public void showSession(Paket result, FetchDefaults.ActionType actionType) { session = result; }
    }

    private TestData data;
    private StudyPresenter<StudyView, PaketApi> presenter;
    private final View view = new View();

    @Before
    public void setUp() {
        data = new TestData();
        PaketRepository repository = new PaketRepository(data.prefs, null, data.words, data.pakets, data.units,
                data.hardWords, data.studyTime);
        presenter = new StudyPresenter<>(repository, new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        data.close();
    }

    /**
     * Maps words to their ids in list order, so equality against a fixed list also checks the
     * order the repository returned.
     */
    private static List<Long> ids(List<Word> words) {
        List<Long> ids = new ArrayList<>();
        for (Word w : words) ids.add(w.getKelimeId());
        return ids;
    }

    @Test
    public void aUnitOpensWithItsWords() {
        // UnitsActivity.startStudy: start time carries the package, word count the unit.
        StudySession session = new StudySession();
        session.setMode(StudySession.SessionType.NORMAL);
        session.setStartTime(7);
        session.setWordCount(1);
        presenter.startStudySession(session, FetchDefaults.ActionType.FIRST_LOAD);
        FakeView.await(() -> view.session != null);

        assertEquals("Verbs", view.session.getPaketTitle());
        assertEquals(1, view.session.getActiveUnit().getUnitId());
        // Unit 1 of package 7 opens with its three words in id order.
        assertEquals(Arrays.asList(1L, 2L, 3L), ids(view.session.getActiveUnit().getWords()));
    }

    @Test
    public void aRemovedWordLeavesTheUnitAndThePackageIsMarkedUnsynced() {
        get(data.pakets.observeUpdateUserSynced(7, 1));
        // The index 5 is not a position in the unit. It is only handed back to the view, which the
        // singleton-list check confirms. Before the call, the package is marked synced, so the
        // later unsynced flag must come from the deletion.
        presenter.deleteWord(get(data.words.getWordAsync(2, 7)), 5);
        // Waits for both effects, because the view callback and the package's sync flag may land
        // at different times.
        FakeView.await(() -> !view.removed.isEmpty() && !get(data.pakets.observePaketById(7)).isUserPaketSynced());

        assertEquals(Collections.singletonList(5), view.removed);
        // Word 2 is gone from unit 1 while words 1 and 3 stay in order.
        assertEquals(Arrays.asList(1L, 3L), ids(get(data.words.getWordsByPaketUnitAsync(7, 1))));
        assertFalse(get(data.pakets.observePaketById(7)).isUserPaketSynced());
    }

    @Test
    public void aRenamedUnitIsStored() {
        // Takes unit 1 out of package 7's stored units, so the rename is applied to a row the
        // database already has.
        Unit unit = get(data.units.rxGetUnitsByPaketId(7)).stream().filter(u -> u.getUnitId() == 1).findFirst().get();
        unit.setUnitTitle("Motion");
        presenter.updateUnit(unit);
        // updateUnit sends no view callback these tests record, so the wait polls the database
        // until the new title is stored.
        FakeView.await(() -> get(data.units.rxGetUnit(7, 1)).getUnitTitle().equals("Motion"));
        assertEquals("Motion", get(data.units.rxGetUnit(7, 1)).getUnitTitle());
    }
}

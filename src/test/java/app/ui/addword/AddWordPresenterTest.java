/*
 * Runs the add-word screen's presenter on its real repository and the Room database seeded by
 * TestData, with a fresh TestData built before each test and closed after it. Each test calls one
 * presenter method, then FakeView.await polls until the matching callback has filled a field on
 * the recording view, and finally checks those fields and reads the stored rows back through
 * TestData.get. The seeded package 7 already holds units up to id 2 and a word "eng2" with id 2.
 * Package 9 holds no units.
 */
package app.ui.addword;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.user_words.add_word.AddWordObject;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The add-word screen's presenter on its real repository and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class AddWordPresenterTest {

    /**
     * Records the three callbacks the tests wait on. Each field starts as null or false, so an
     * await condition can tell when its callback has arrived.
     */
    static class View extends FakeView implements AddWordView {
        Unit unit;
        List<Word> matches;
        boolean saved;

        @Override public void onUnitLoaded(Unit unit) { this.unit = unit; }
        @Override public void onWordSearchResult(AddWordObject word, List<Word> matches) { this.matches = matches; }
        @Override public void onPaketSaved() { saved = true; }
    }

    private TestData data;
    /**
     * Built fresh in setUp with the view already attached, so callbacks from any test reach the
     * same recording view.
     */
    private AddWordPresenter<AddWordView, AddWordRepository> presenter;
    private final View view = new View();

    @Before
    public void setUp() {
        data = new TestData();
        AddWordRepositoryImpl repository = new AddWordRepositoryImpl(data.app, data.prefs, null, data.words,
                data.pakets, data.units);
        presenter = new AddWordPresenter<>(repository, new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        data.close();
    }

    @Test
    public void aPackageWithoutUnitsGetsItsFirstUnit() {
        // Package 9 starts empty, so the presenter has to create its first unit: id 1, title
        // "Ünite 1", and one stored row, which the count check on package 9 confirms.
        presenter.loadUnitsFor(9, 0);
        FakeView.await(() -> view.unit != null);
        assertEquals(1, view.unit.getUnitId());
        assertEquals("Ünite 1", view.unit.getUnitTitle());
        assertEquals(1, (int) get(data.units.rxCountUnitsInPaket(9)));
    }

    @Test
    public void wordsAreAddedToANewUnitAfterTheLastOne() {
        // The new unit's id is one past package 7's last unit (2 + 1 = 3), and its title follows
        // the same number.
        presenter.loadUnitsFor(7, 0);
        FakeView.await(() -> view.unit != null);
        assertEquals(3, view.unit.getUnitId());
        assertEquals("Ünite 3", view.unit.getUnitTitle());
    }

    @Test
    public void aWordThePackageHasIsReportedWithItsMatch() {
        // Only the English text is set, and it equals word 2 of package 7, so the lookup reports
        // exactly that one word as a match.
        AddWordObject word = new AddWordObject();
        word.setEng("eng2");
        presenter.addWord(word, 7);
        FakeView.await(() -> view.matches != null);
        assertEquals(1, view.matches.size());
        assertEquals(2, view.matches.get(0).getKelimeId());
    }

    @Test
    public void aSavedUnitStoresItsQueuedWords() {
        // The unit is loaded first so that saveUnit gets the new unit 3 the presenter created,
        // with the queued words attached to it.
        presenter.loadUnitsFor(7, 0);
        FakeView.await(() -> view.unit != null);
        List<AddWordObject> queued = new ArrayList<>();
        // Queues two words, ids 50 and 51, both addressed to package 7 and unit 3, with texts
        // derived from the id ("new50", "yeni50" and so on).
        for (long id = 50; id <= 51; id++) {
            AddWordObject word = new AddWordObject();
            word.setKelimeId(id);
            word.setPaketId(7);
            word.setUnitId(3);
            word.setEng("new" + id);
            word.setTr("yeni" + id);
            queued.add(word);
        }
        view.unit.setWordsForAddWords(queued);
        presenter.saveUnit(view.unit);
        FakeView.await(() -> view.saved);
        assertTrue(view.saved);
        // The words are read back by id and package to show they were stored with their texts and
        // their unit, and the package's unit count has grown to 3.
        assertEquals("new51", get(data.words.getWordAsync(51, 7)).getEng());
        assertEquals(3, get(data.words.getWordAsync(50, 7)).getUnitId());
        assertEquals(3, get(data.pakets.observePaketById(7)).getUnitCount());
    }
}

/*
 * Drives the word search screen's WordListPresenter over a real WordDataSourceImpl built from
 * TestData's app context, prefs and DAOs, with null in its third slot. Each test makes one
 * presenter call and waits with FakeView.await for the matching view callback. It then checks the
 * view's data or reads the database back. The three calls are a text search, loading the units of
 * a Paket id that has none, and saving a word.
 */
package wordlist.mvp;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The word search screen's presenter on its real data source and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class WordListPresenterTest {

    /**
     * Records search results, units and whether onSaved ran; showWords and showPakets are ignored.
     */
    static class View extends FakeView implements WordListView {
        List<Word> results;
        List<Unit> units;
        boolean saved;

        @Override public void showWords(List<Word> words) { }
        @Override public void onSaved() { saved = true; }
        @Override public void showPakets(List<Paket> pakets) { }
        @Override public void showUnits(List<Unit> units) { this.units = units; }
        @Override public void showSearchResults(List<Word> searchResults) { results = searchResults; }
    }

    private TestData data;
    private WordListPresenter<WordListView, WordDataSource> presenter;
    private final View view = new View();

    @Before
    public void setUp() {
        data = new TestData();
        WordDataSourceImpl source = new WordDataSourceImpl(data.app, data.prefs, null, data.words, data.pakets, data.units);
        presenter = new WordListPresenter<>(source, new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        data.close();
    }

    @Test
    public void foundWordsCarryTheirPackageTitle() {
        presenter.loadWordsByText("eng3");
        FakeView.await(() -> view.results != null);
        assertEquals(1, view.results.size());
        assertEquals("Verbs", view.results.get(0).getPaketTitle());
    }

    @Test
    public void aPackageWithoutUnitsGetsUnitOneToAddInto() {
        // Paket 99 has no units in the test data, so loading it must create unit 1, and the units
        // DAO must then count exactly one unit there.
        presenter.loadUnits(99);
        FakeView.await(() -> view.units != null);
        assertEquals(1, view.units.get(0).getUnitId());
        assertEquals(1, (int) get(data.units.rxCountUnitsInPaket(99)));
    }

    @Test
    public void anAddedWordIsStoredInTheChosenUnit() {
        Word word = TestData.word(60, 2, null);
        presenter.saveWord(word);
        FakeView.await(() -> view.saved);
        // The unitId read back must be 2, the same number passed to TestData.word as its second
        // argument; the lookup uses id 60 and 7.
        assertEquals(2, get(data.words.getWordAsync(60, 7)).getUnitId());
    }
}

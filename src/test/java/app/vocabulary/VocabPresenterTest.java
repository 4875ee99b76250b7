/*
 * Runs the add-to-my-words dialog's presenter on VocabRepository over the seeded Room database. A
 * fresh TestData is built before each test and closed after it. The presenter lists the user's own
 * packages and a package's units, searches for similar words, and saves a word. The view records
 * each result in a field that FakeView.await watches. One test saves into package 7, which the
 * seed data marks as the only own package. The other test first turns package 7 into a "default"
 * package, so the presenter must create an own package itself.
 */
package app.vocabulary;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** The add-to-my-words dialog's presenter on its real repository and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class VocabPresenterTest {

    /**
     * Each field stays null or false until its callback fires, which lets one await condition
     * cover several loads at once.
     */
    static class View extends FakeView implements VocabViewContract {
        List<Paket> pakets;
        List<Unit> units;
        List<Word> similar;
        boolean saved;

        @Override public void showWords(List<Word> searchResults) { similar = searchResults; }
        @Override public void showPakets(List<Paket> pakets) { this.pakets = pakets; }
        @Override public void showUnits(List<Unit> units) { this.units = units; }
        @Override public void showWordSaved() { saved = true; }
    }

    private TestData data;
    private VocabPresenter<VocabViewContract, VocabDataSource> presenter;
    private final View view = new View();

    @Before
    public void setUp() {
        data = new TestData();
        VocabRepository repository = new VocabRepository(data.prefs, null, data.pakets, data.units, data.words);
        presenter = new VocabPresenter<>(repository, new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        data.close();
    }

    @Test
    public void aLookedUpWordIsAddedToAUnitOfAnOwnPackage() {
        get(data.pakets.observeUpdateUserSynced(7, 1));
        // Both loads are started before a single await, so either may finish first, and the
        // condition waits for both.
        presenter.loadPakets();
        presenter.loadUnits(7);
        FakeView.await(() -> view.pakets != null && view.units != null);
        // Only package 7 ("Verbs") is listed, and it has two units.
        assertEquals(1, view.pakets.size());
        assertEquals("Verbs", view.pakets.get(0).getPaketTitle());
        assertEquals(2, view.units.size());

        // The later checks read this word back as id 100 in package 7 and find two words in unit
        // 2, the unit it is saved to.
        Word word = TestData.word(100, 2, Word.Level.BABY);
        word.setEng("apple");
        presenter.searchWords(word, 7);
        FakeView.await(() -> view.similar != null);
        // No stored word resembles "apple", so the search reports an empty list rather than null,
        // which is what ends the wait.
        assertTrue(view.similar.isEmpty());
        presenter.saveWord(word);
        FakeView.await(() -> view.saved);

        assertEquals(2, get(data.words.getWordsByPaketUnitAsync(7, 2)).size());
        assertEquals("apple", get(data.words.getWordAsync(100, 7)).getEng());
        // Package 7 was marked synced at the start of the test, so the false flag here comes from
        // saving the word.
        assertFalse(get(data.pakets.observePaketById(7)).isUserPaketSynced());
    }

    @Test
    public void withoutAnOwnPackageTheFirstWordGoesToANewOneWithOneUnit() {
        Paket verbs = get(data.pakets.observePaketById(7));
        // Storing package 7 as "default" leaves the user with no own package before loadPakets
        // runs.
        verbs.setPaketType("default");
        get(data.pakets.observeUpdatePaket(verbs));

        presenter.loadPakets();
        FakeView.await(() -> view.pakets != null);
        // loadPakets creates an own package titled "Kelimelerim", and the store afterwards holds
        // exactly one user package.
        assertEquals("Kelimelerim", view.pakets.get(0).getPaketTitle());
        long id = view.pakets.get(0).getPaketId();
        assertEquals(1, get(data.pakets.observeUserPakets()).size());

        // The new package's units are loaded by the id the view received. They consist of a single
        // created unit, "Ünite 1".
        presenter.loadUnits(id);
        FakeView.await(() -> view.units != null);
        assertEquals("Ünite 1", view.units.get(0).getUnitTitle());
        assertEquals(1, get(data.units.rxGetUnitsByPaketId(id)).size());
    }
}

/*
 * Runs the word card's presenter on WordRepository over the seeded Room database. A fresh TestData
 * is built before each test and closed after it. Loading a card delivers the word together with
 * its package through showWord. An unknown package ends in an error message on the fake view.
 * Marking a word hard posts a message at once, while the hard-word rows are written later and
 * awaited.
 */
package app.word;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The word card's presenter on its real repository and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class WordPresenterTest {

    static class View extends FakeView implements WordView {
        Word word;
        Paket paket;

        /**
         * Keeps both arguments. The tests wait on the word and then check the package's
         * own-package flag.
         */
        @Override public void showWord(Word word, Paket paket) {
            this.word = word;
            this.paket = paket;
        }
    }

    private TestData data;
    private WordPresenter<WordView, WordSource> presenter;
    private final View view = new View();

    @Before
    public void setUp() {
        data = new TestData();
        WordRepository repository = new WordRepository(data.app, data.prefs, null, data.words, data.units,
                data.pakets, data.hardWords);
        presenter = new WordPresenter<>(repository, new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        data.close();
    }

    @Test
    public void theCardShowsTheWordWithItsPackage() {
        // The arguments are the word id and the package id: word 3 of package 7, which is an own
        // package.
        presenter.loadPaket(3, 7);
        FakeView.await(() -> view.word != null);
        assertEquals(3, view.word.getKelimeId());
        assertEquals("eng3", view.word.getEng());
        assertTrue(view.paket.isUserPaket());
    }

    @Test
    public void aWordOfARemovedPackageShowsAnError() {
        // Package 8 yields no card. Only the error message reaches the view, which the
        // single-entry message list confirms.
        presenter.loadPaket(3, 8);
        FakeView.await(() -> !view.messages.isEmpty());
        assertEquals(Collections.singletonList("Hata meydana geldi"), view.messages);
    }

    @Test
    public void aWordMarkedHardIsStoredAsAHardWord() {
        Word word = get(data.words.getWordAsync(2, 7));
        // The confirmation message is checked before any wait, so the presenter posts it before
        // the database write completes. The stored hard flag and the hard-word count are then
        // polled.
        presenter.toggleHardWord(word);
        assertEquals(Collections.singletonList("Kelime zor kelimelere eklendi."), view.messages);
        FakeView.await(() -> get(data.words.getWordAsync(2, 7)).isHardWord());
        assertTrue(get(data.words.getWordAsync(2, 7)).isHardWord());
        assertEquals(1, (int) get(data.hardWords.countAll()));
    }
}

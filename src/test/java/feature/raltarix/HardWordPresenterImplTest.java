/*
 * Flags word 3 of package 7 as hard and stores a matching HardWord row with the word attached. It
 * then builds HardWordPresenterImpl over an interactor made by WordInteractorImplFactory from
 * TestData's stores, and removes that row through the presenter. The test checks three things: the
 * confirmation message, an empty hard-word table, and a cleared hard flag on the word.
 */
package feature.raltarix;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Learned" on the hard-word card from a notification, through the presenter and its interactor. */
@RunWith(RobolectricTestRunner.class)
public class HardWordPresenterImplTest {

    /**
     * Collects the messages the presenter shows, through FakeView.
     */
    static class View extends FakeView implements HardWordView {
    }

    private final TestData data = new TestData();

    @After
    public void tearDown() {
        data.close();
    }

    @Test
    public void aLearnedHardWordLeavesTheHardWords() {
        Word word = get(data.words.getWordAsync(3, 7));
        word.setHardWord(true);
        get(data.words.updateWordAsync(word));
        HardWord hard = new HardWord();
        hard.setWordId(3);
        hard.setPaketId(7);
        hard.setWord(word);
        get(data.hardWords.insert(hard));
        View view = new View();
        // The factory takes one supplier per dependency, in the order prefs, a null one, words,
        // packages, units and hard words.
        HardWordPresenterImpl<HardWordView, WordInteractor> presenter = new HardWordPresenterImpl<>(
                WordInteractorImplFactory.create(() -> data.prefs, () -> null, () -> data.words, () -> data.pakets,
                        () -> data.units, () -> data.hardWords).get(),
                new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);

        presenter.removeHardWord(hard);
        // The removal finishes asynchronously, so the database is only checked after the view has
        // received its first message.
        FakeView.await(() -> !view.messages.isEmpty());

        assertEquals("Kelime zor kelimelerden çıkarıldı.", view.messages.get(0));
        assertEquals(0, (int) get(data.hardWords.countAll()));
        assertFalse(get(data.words.getWordAsync(3, 7)).isHardWord());
    }
}

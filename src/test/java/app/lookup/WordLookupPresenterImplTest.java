package app.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.mvp.FakeView;

import com.valvidor.vocabbuilder.data.network.ResponseObjects.WordLookupResponse;

import disposables.DisposableManager;
import scheduling.AppSchedulerProvider;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dictionary sheet's presenter on the offline dictionary shipped in res/raw. */
@RunWith(RobolectricTestRunner.class)
public class WordLookupPresenterImplTest {

    static class View extends FakeView implements WordLookupView {
        WordLookupResponse response;

        @Override public void showWordResult(WordLookupResponse response) { this.response = response; }

        @Override public void showError2(String error) { messages.add(error); }
    }

    private WordLookupPresenterImpl<WordLookupView, WordLookupModel> presenter;
    private final View view = new View();

    @Before
    public void setUp() {
        XmlWordLookupModel model = new XmlWordLookupModel(null, null, null, null, null, RuntimeEnvironment.getApplication());
        presenter = new WordLookupPresenterImpl<>(model, new AppSchedulerProvider(), new DisposableManager());
        presenter.attachView(view);
    }

    @Test
    public void theOfflineDictionaryGivesEveryMeaningWithItsPartOfSpeech() {
        presenter.lookupWord("Book");
        FakeView.await(() -> view.response != null);

        assertFalse(view.response.isError());
        assertEquals("book", view.response.getWord());
        List<WordLookupResponse.TranslationItem> translations = view.response.getTranslations();
        assertEquals(2, translations.size());
        assertEquals("kitap", translations.get(0).getTurkish());
        assertEquals(1, translations.get(0).getPos());
        assertEquals("rezervasyon yapmak, ayırtmak", translations.get(1).getTurkish());
        assertEquals(2, translations.get(1).getPos());
    }

    @Test
    public void aWordTheOfflineDictionaryLacksIsShownAsAnError() {
        presenter.lookupWordByPos("zebra", 1);
        FakeView.await(() -> view.response != null);
        assertTrue(view.response.isError());
    }
}

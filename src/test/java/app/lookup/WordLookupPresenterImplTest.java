/*
 * Runs the dictionary presenter on XmlWordLookupModel and a view that keeps the last response and
 * any error texts. Two tests look words up in the offline dictionary read through a context's
 * resources: "book" yields both its senses, and "zebra" yields an error response. The third test
 * builds a second model with signed-up preferences and the TestApi server and gets an English
 * definition for a word in a sentence. The context wrapper records the thread that reads the
 * resources, which lets the first test check that parsing happens away from the calling thread.
 */
package app.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.res.Resources;

import app.mvp.FakeView;

import com.valvidor.vocabbuilder.data.network.ResponseObjects.WordLookupResponse;
import com.valvidor.vocabbuilder.data.network.TestApi;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dictionary sheet's presenter on the offline dictionary shipped in res/raw and on the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class WordLookupPresenterImplTest {

    /**
     * Keeps the response so tests can wait on it and read its fields; showError2 texts go into the
     * shared message list.
     */
    static class View extends FakeView implements WordLookupView {
        WordLookupResponse response;

        @Override public void showWordResult(WordLookupResponse response) { this.response = response; }

        @Override public void showError2(String error) { messages.add(error); }
    }

    private WordLookupPresenterImpl<WordLookupView, WordLookupModel> presenter;
    private final View view = new View();
    /**
     * Set each time the wrapped context hands out resources, so it holds the thread of the latest
     * read.
     */
    private Thread dictionaryReadOn;

    @Before
    public void setUp() {
        // Only the context is given and the other five arguments are null, so these offline
        // lookups run without preferences or a server.
        XmlWordLookupModel model = new XmlWordLookupModel(null, null, null, null, null,
                new ContextWrapper(RuntimeEnvironment.getApplication()) {
                    // Overridden only to note the current thread before delegating to the real
                    // resources.
                    @Override public Resources getResources() {
                        dictionaryReadOn = Thread.currentThread();
                        return super.getResources();
                    }
                });
        presenter = new WordLookupPresenterImpl<>(model, new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @Test
    public void theOfflineDictionaryGivesEveryMeaningWithItsPartOfSpeech() {
        // The query is capitalised, but the response carries the lower-case word.
        presenter.lookupWord("Book");
        FakeView.await(() -> view.response != null);

        assertFalse(view.response.isError());
        assertEquals("book", view.response.getWord());
        List<WordLookupResponse.TranslationItem> translations = view.response.getTranslations();
        // The meanings keep their dictionary order, and each one carries its own part-of-speech
        // number.
        assertEquals(2, translations.size());
        assertEquals("kitap", translations.get(0).getTurkish());
        assertEquals(1, translations.get(0).getPos());
        assertEquals("rezervasyon yapmak, ayırtmak", translations.get(1).getTurkish());
        assertEquals(2, translations.get(1).getPos());
        // the dictionary is parsed on the io scheduler, not on the main thread that asked
        assertNotEquals(Thread.currentThread(), dictionaryReadOn);
    }

    @Test
    public void theServerGivesTheEnglishDefinitionOfEachMeaning() throws Exception {
        TestApi api = new TestApi(RuntimeEnvironment.getApplication());
        try {
            // signUp is handed these preferences before the second model is built on them, so the
            // server call has an account to use.
            AppPreferencesHelper prefs = new AppPreferencesHelper(RuntimeEnvironment.getApplication(), "vocab_builder_pref");
            api.signUp(prefs, RuntimeEnvironment.getApplication(), "ada@mail.example");
            presenter = new WordLookupPresenterImpl<>(new XmlWordLookupModel(prefs, api.api, null, null, null,
                    RuntimeEnvironment.getApplication()), new AppSchedulerProvider(), new CompositeDisposable());
            presenter.attachView(view);
            presenter.lookupExamples("wash", "I wash my hands before lunch.", 2);
            FakeView.await(() -> view.response != null);

            // The first sense from the server carries both a Turkish meaning and an English
            // definition.
            assertEquals("yıkamak", view.response.getTranslations().get(0).getTurkish());
            assertEquals("to make something clean with water", view.response.getTranslations().get(0).getEnglish());
        } finally {
            api.stop();
        }
    }

    @Test
    public void aWordTheOfflineDictionaryLacksIsShownAsAnError() {
        // A word missing from the dictionary still produces a response, but one with its error
        // flag set.
        presenter.lookupWordByPos("zebra", 1);
        FakeView.await(() -> view.response != null);
        assertTrue(view.response.isError());
    }
}

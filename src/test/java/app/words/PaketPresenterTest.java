/*
 * Checks the edit-word screen's presenter on WordDataManager over the seeded Room database. A
 * fresh TestData is built before each test and closed after it. The test edits word 2 of package
 * 7, hands it to the presenter and waits for onSyncSuccess. It then reads the row back to check
 * the new English text, translation and example, and checks that the package's sync flag was
 * cleared.
 */
package app.words;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The edit-word screen's presenter on its real repository and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class PaketPresenterTest {

    /**
     * synced turns true on onSyncSuccess, the only callback the test waits on.
     */
    static class View extends FakeView implements PaketView {
        boolean synced;

        @Override public void onSyncSuccess() { synced = true; }
    }

    private TestData data;

    @Before
    public void setUp() {
        data = new TestData();
    }

    @After
    public void tearDown() {
        data.close();
    }

    @Test
    public void anEditedWordIsStoredAndItsPackageMarkedUnsynced() {
        // The repository and presenter are built inside the test rather than in setUp, so only the
        // database comes from setUp.
        WordDataManager repository = new WordDataManager(data.prefs, null, data.words, data.pakets, data.units,
                data.hardWords, data.studyTime);
        PaketPresenter<PaketView, WordDataSource> presenter =
                new PaketPresenter<>(repository, new AppSchedulerProvider(), new CompositeDisposable());
        View view = new View();
        presenter.attachView(view);
        get(data.pakets.observeUpdateUserSynced(7, 1));

        // EditWordActivity's save.
        Word word = get(data.words.getWordAsync(2, 7));
        word.setEng("run");
        word.setTr("koşmak");
        word.setExample("I run every day.");
        // The word passed in carries the three edited fields. The assertions below show that the
        // call stores them.
        presenter.deleteWord(word);
        FakeView.await(() -> view.synced);

        Word stored = get(data.words.getWordAsync(2, 7));
        assertEquals("run", stored.getEng());
        assertEquals("koşmak", stored.getTr());
        assertEquals("I run every day.", stored.getExample());
        // The package was marked synced just after attaching the view, so the cleared flag results
        // from the edit.
        assertFalse(get(data.pakets.observePaketById(7)).isUserPaketSynced());
    }
}

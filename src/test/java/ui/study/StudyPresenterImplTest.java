/*
 * Runs the result screen's StudyPresenterImpl over a real StudyModel built on TestData's prefs and
 * DAOs, with null in the model's second slot. One test loads Paket 7 and waits until the view
 * receives it. The other saves a finished session, then polls the session stored in prefs until
 * the presenter has replaced it.
 */
package ui.study;

import static org.junit.Assert.assertEquals;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The test result screen's presenter on its real model and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class StudyPresenterImplTest {

    static class View extends FakeView implements StudyView {
        Paket paket;

        @Override public void showPaket(Paket paket) { this.paket = paket; }
    }

    private TestData data;
    private StudyPresenterImpl<StudyView, StudyDataSource> presenter;
    private final View view = new View();

    @Before
    public void setUp() {
        data = new TestData();
        presenter = new StudyPresenterImpl<>(new StudyModel(data.prefs, null, data.words, data.pakets, data.units),
                new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        data.close();
    }

    @Test
    public void theResultScreenGetsThePackageOfTheTest() {
        presenter.loadPaket(7);
        FakeView.await(() -> view.paket != null);

        assertEquals("Verbs", view.paket.getPaketTitle());
    }

    @Test
    public void aFinishedUnitSavesTheNextUnitAsTheSessionToContinue() {
        StudySession session = new StudySession();
        session.setMode(StudySession.SessionType.NORMAL);
        session.setStartTime(7);
        session.setWordCount(1);
        session.setCorrectCount(3);
        presenter.saveStudySession(session);
        // The wait polls prefs, not the view, because the outcome of saving is read back from the
        // stored session.
        FakeView.await(() -> data.prefs.getStudySession().getWordCount() == 2);

        // For example, a session saved with startTime 7, wordCount 1 and correctCount 3 comes back
        // with startTime 7, wordCount 2 and correctCount 0, so the next unit is stored and its
        // score starts again from zero.
        assertEquals(7, data.prefs.getStudySession().getStartTime());
        assertEquals(2, data.prefs.getStudySession().getWordCount());
        assertEquals(0, data.prefs.getStudySession().getCorrectCount());
    }
}

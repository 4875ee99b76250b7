/*
 * Builds the synonym presenter directly on SynonymModelImpl with TestData's preferences and DAOs
 * and a null second argument, plus a view that keeps the loaded StudyResult and notes how
 * finishSession was called. unit() puts the unit id into the session's word count, which is also
 * where the saved next unit is read back from preferences. The tests cover loading a unit's words
 * and which unit saveSessionUnit stores once one is done.
 */
package com.valvidor.vocabbuilder.ui.synonym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import io.reactivex.disposables.CompositeDisposable;
import mvp.SynonymModel;
import mvp.SynonymModelImpl;
import mvp.SynonymMvpView;
import scheduling.AppSchedulerProvider;
import studyresult.StudyResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The synonym study's presenter on its real model and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class SynonymPresenterTest {

    static class View extends FakeView implements SynonymMvpView {
        StudyResult result;
        boolean finished;

        @Override public void onDataLoaded(StudyResult studyResult) { result = studyResult; }

        /**
         * finished becomes true only when the call arrives on the main looper, so tests waiting on
         * it also require delivery on the main thread.
         */
        @Override public void finishSession() { finished = Looper.myLooper() == Looper.getMainLooper(); }
    }

    private TestData data;
    private SynonymPresenter<SynonymMvpView, SynonymModel> presenter;
    private final View view = new View();

    @Before
    public void setUp() {
        data = new TestData();
        presenter = new SynonymPresenter<>(new SynonymModelImpl(data.prefs, null, data.words, data.units,
                data.pakets, data.hardWords, data.studyTime), new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        data.close();
    }

    private static StudySession unit(int unitId) {
        StudySession session = new StudySession();
        session.setMode(StudySession.SessionType.NORMAL);
        session.setStartTime(7);
        // The unit id goes into the word count field; start time 7 matches the other presenter
        // tests.
        session.setWordCount(unitId);
        return session;
    }

    @Test
    public void theQuestionsAreTheWordsOfTheSessionsUnit() {
        presenter.loadSynonymQuestions(unit(1));
        FakeView.await(() -> view.result != null);

        // The FakeView loading flag must be cleared again once the data is delivered.
        assertFalse(view.loading);
        assertEquals("Verbs", view.result.getPaket().getPaketTitle());
        List<Long> ids = new ArrayList<>();
        for (Word w : view.result.getWordGroup().getWords()) ids.add(w.getKelimeId());
        assertEquals(Arrays.asList(1L, 2L, 3L), ids);
    }

    @Test
    public void aCompletedUnitSavesTheNextUnitAndEndsTheSession() {
        presenter.saveSessionUnit(unit(1));
        FakeView.await(() -> view.finished);

        assertTrue(view.finished);
        // After unit 1 the stored session must point at unit 2.
        assertEquals(2, data.prefs.getStudySession().getWordCount());
    }

    @Test
    public void afterTheLastUnitTheSessionIsSavedWithoutAUnit() {
        presenter.saveSessionUnit(unit(2));
        FakeView.await(() -> view.finished);

        assertTrue(view.finished);
        // Unit 2 ends the session's package here, so the stored session gets word count 0.
        assertEquals(0, data.prefs.getStudySession().getWordCount());
    }

    @Test
    public void theNextUnitIsTakenFromTheSessionsOwnPackage() {
        // Package 7's unit 3 was deleted; another package still has a unit 3.
        TestData.get(data.units.rxInsertUnits(Arrays.asList(unitOf(7, 4), unitOf(9, 3))));
        presenter.saveSessionUnit(unit(2));
        FakeView.await(() -> view.finished);

        // From unit 2 the saved unit jumps to 4, the next one in package 7, instead of package 9's
        // unit 3.
        assertEquals(4, data.prefs.getStudySession().getWordCount());
    }

    /**
     * A bare Unit with only its package and unit ids set is enough for rxInsertUnits here.
     */
    private static Unit unitOf(long paketId, int unitId) {
        Unit u = new Unit();
        u.setPaketId(paketId);
        u.setUnitId(unitId);
        return u;
    }
}

/*
 * Runs the spelling exercise's presenter on WriteInteractorImpl over the seeded Room database and
 * preferences. A fresh TestData is built before each test and closed after it. Loading a session
 * for unit 1 of package 7 yields a WriteStudy of per-word items, each with letter tiles. addScore
 * and checkConnection act at once on the preferences and the fake view, so those tests check
 * results without waiting.
 */
package app.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.write.WriteItem;
import com.valvidor.vocabbuilder.ui.write.WriteStudy;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The spelling exercise's presenter on its real interactor and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class WritePresenterTest {

    /**
     * Only the loaded study is recorded. onWordUpdated is ignored because no test here updates a
     * word.
     */
    static class View extends FakeView implements WriteView {
        WriteStudy study;

        @Override public void showWriteStudy(WriteStudy write) { study = write; }

        @Override public void onWordUpdated() { }
    }

    private TestData data;
    private WritePresenter<WriteView, WriteInteractor> presenter;
    private final View view = new View();

    @Before
    public void setUp() {
        data = new TestData();
        WriteInteractorImpl interactor = new WriteInteractorImpl(data.prefs, null, data.words, data.pakets,
                data.units, data.hardWords, data.studyTime, data.app);
        presenter = new WritePresenter<>(interactor, new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        data.close();
    }

    /**
     * Builds the normal session for unit 1 of package 7, using the same start-time and word-count
     * fields as the study screen tests.
     */
    private StudySession unit1() {
        StudySession session = new StudySession();
        session.setMode(StudySession.SessionType.NORMAL);
        session.setStartTime(7);
        session.setWordCount(1);
        return session;
    }

    /**
     * Collects the word ids of the study's items in order, so the assertions also check the order.
     */
    private static List<Long> ids(WriteStudy study) {
        List<Long> ids = new ArrayList<>();
        for (WriteItem item : study.getWords()) ids.add(item.getWord().getKelimeId());
        return ids;
    }

    @Test
    public void aUnitBecomesOneLetterTileForEachLetterOfEachWord() {
        presenter.loadWriteStudy(unit1());
        FakeView.await(() -> view.study != null);

        assertEquals("Verbs", view.study.getPaket().getPaketTitle());
        assertEquals(Arrays.asList(1L, 2L, 3L), ids(view.study));
        // "eng1" is written without its digit.
        assertEquals("eng", view.study.getWords().get(0).getWord().getEng());
        // One tile per letter of "eng" gives 3 tiles.
        assertEquals(3, view.study.getWords().get(0).getLetters().size());
    }

    @Test
    public void aFinishedSessionLeavesOutTheLearnedWords() {
        StudySession session = unit1();
        // With the session marked finished, word 1 is left out and words 2 and 3 remain, so the
        // seed data counts word 1 as learned.
        session.setFinished(true);
        presenter.loadWriteStudy(session);
        FakeView.await(() -> view.study != null);

        assertEquals(Arrays.asList(2L, 3L), ids(view.study));
    }

    @Test
    public void aCorrectWordAddsFivePoints() {
        // Writes the starting points straight into the preferences file with commit, which writes
        // synchronously, so addScore reads 20 and 40.
        data.app.getSharedPreferences("vocab_builder_pref", Context.MODE_PRIVATE).edit()
                .putInt("temp_point", 20).putInt("total_user_point", 40).commit();
        presenter.addScore();

        // Both totals grow by five: 20 + 5 = 25 and 40 + 5 = 45.
        assertEquals(25, data.prefs.getTempScore());
        assertEquals(45, data.prefs.getUser().getScore());
    }

    @Test
    public void offlineFreeUsersCannotGoOnButPremiumUsersCan() {
        // Only the fake view's online flag changes. The refusal comes with exactly one screen, the
        // internet connection warning.
        view.online = false;
        assertFalse(presenter.checkConnection());
        assertEquals(Arrays.asList(BaseActivity.WarningType.INTERNET_CONNECTION_WARNING), view.screens);

        // With premium set, the same offline state no longer blocks, and no second screen is
        // asserted.
        data.setPremium(true);
        assertTrue(presenter.checkConnection());
    }
}

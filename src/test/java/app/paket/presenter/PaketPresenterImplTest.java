/*
 * Checks the package-details presenter against a real PaketRepositoryImpl over the Room tables and
 * preferences that TestData seeds, with a fake view recording what the presenter pushes to it.
 * Each test gets a new TestData in setUp and closes it in tearDown. Asynchronous results are
 * observed by polling with FakeView.await until the view or the database reaches the expected
 * state. The tests cover loading package 7 with its per-unit counts, the unit-lock and premium
 * flags read from preferences, deleting a unit together with its words, and the offline guard on
 * picture downloads.
 */
package app.paket.presenter;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.alarm.FetchDefaults;
import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The units screen's presenter on its real repository and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class PaketPresenterImplTest {

    /**
     * Keeps the arguments of the last showPaket call and every showAction in order, so a null
     * paket or an empty list means the presenter pushed nothing.
     */
    static class View extends FakeView implements PaketView {
        Paket paket;
        FetchDefaults.ActionType action;
        final List<FetchDefaults.ActionType> actions = new ArrayList<>();

        @Override public void showPaket(Paket paket, FetchDefaults.ActionType action) {
            this.paket = paket;
            this.action = action;
        }

        @Override public void showAction(FetchDefaults.ActionType actionType) { actions.add(actionType); }
    }

    private TestData data;
    private PaketRepositoryImpl repository;
    private PaketPresenterImpl<PaketView, PaketRepository> presenter;
    private final View view = new View();

    @Before
    public void setUp() {
        data = new TestData();
        // No network client is passed in the second slot, so these tests exercise only the
        // database and preferences paths.
        repository = new PaketRepositoryImpl(data.prefs, null, data.words, data.units, data.pakets,
                data.hardWords, data.studyTime, data.app);
        presenter = new PaketPresenterImpl<>(repository, new AppSchedulerProvider(), new CompositeDisposable());
        // The view is attached before any presenter call because every result is reported through
        // it.
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        data.close();
    }

    @Test
    public void aPackageIsShownWithItsUnitsAndTheirProgress() {
        presenter.loadPaketDetails(7, FetchDefaults.ActionType.FIRST_LOAD);
        // Loading is asynchronous, so the assertions wait until showPaket has stored a package.
        FakeView.await(() -> view.paket != null);

        assertEquals(FetchDefaults.ActionType.FIRST_LOAD, view.action);
        assertEquals("Verbs", view.paket.getPaketTitle());
        assertEquals(4, view.paket.getTotalWordCount());
        assertEquals(2, view.paket.getLearnedWordCount());
        // The units are copied and sorted by id because their order in the package is not assumed;
        // after sorting, index 0 is unit 1 with 3 words (1 mastered) and index 1 is unit 2 with 1
        // word, which makes the package total of 4.
        List<Unit> units = new ArrayList<>(view.paket.getUnits());
        units.sort(Comparator.comparingInt(Unit::getUnitId));
        assertEquals(2, units.size());
        assertEquals(3, units.get(0).getTotalWordCount());
        assertEquals(1, units.get(0).getMasteredWordCount());
        assertEquals(1, units.get(1).getTotalWordCount());
    }

    @Test
    public void unitsLockOnlyWhenTheRemoteFlagSaysSoAndPremiumIsTheStoredSubscription() {
        // With fresh preferences both flags read false, so the assertions that follow show what
        // writing them changes.
        assertFalse(repository.isUnitLockingEnabled());
        assertFalse(presenter.isUserPremium());
        // commit writes synchronously, so the repository's very next read sees the remote lock
        // flag.
        data.app.getSharedPreferences("vocab_builder_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("config_is_unit_lock_activated", true).commit();
        data.setPremium(true);
        assertTrue(repository.isUnitLockingEnabled());
        assertTrue(presenter.isUserPremium());
    }

    @Test
    public void swipedAwayUnitsAreDeletedWithTheirWordsAndThePackageIsMarkedUnsynced() {
        get(data.pakets.observeUpdateUserSynced(7, 1));
        Unit unit2 = get(data.units.rxGetUnitsByPaketId(7)).stream().filter(u -> u.getUnitId() == 2).findFirst().get();

        // What UnitsActivity.onPause does with the removed rows.
        presenter.deleteUnits(Collections.singletonList(unit2), 7);
        presenter.updateCorrectCount(7, 0);
        // The wait covers all three effects at once: only unit 1 is left, unit 2 has no words and
        // the package is no longer synced.
        FakeView.await(() -> get(data.units.rxGetUnitsByPaketId(7)).size() == 1
                && get(data.words.getWordsByPaketUnitAsync(7, 2)).isEmpty()
                && !get(data.pakets.observePaketById(7)).isUserPaketSynced());

        assertEquals(1, get(data.units.rxGetUnitsByPaketId(7)).size());
        assertTrue(get(data.words.getWordsByPaketUnitAsync(7, 2)).isEmpty());
        // Unit 1's three words must survive, which shows the delete is limited to the removed
        // unit.
        assertEquals(3, get(data.words.getWordsByPaketUnitAsync(7, 1)).size());
        assertFalse(get(data.pakets.observePaketById(7)).isUserPaketSynced());
    }

    @Test
    public void picturesAreNotDownloadedWithoutAConnection() {
        // FakeView reports itself offline, and the presenter asks the view for connectivity before
        // starting a download.
        view.online = false;
        presenter.downloadPictures(get(data.pakets.observePaketById(7)));
        assertEquals(Collections.singletonList("Bu işlem için internet bağlantısı gereklidir."), view.messages);
        // An empty action list shows that no download step was started after the connection
        // message.
        assertTrue(view.actions.isEmpty());
    }
}

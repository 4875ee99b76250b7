/*
 * Runs the home tab's package list presenter over a PaketDataManager built by start. start takes
 * the ApiService to use: none, a stub whose package download fails after a delay, or a TestApi
 * server with a signed-up account. The view records the loaded list and action, removed packages
 * and messages. The tests cover the counts and rank listed for package 7, an offline delete, a
 * reset whose download fails, and a delete that reaches both the server and Room.
 */
package app.paket.mvp;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.alarm.FetchDefaults;
import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.network.TestApi;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import scheduling.AppSchedulerProvider;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's package list presenter on its real data manager and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class PaketPresenterImplTest {

    /**
     * Keeps the list and action given to onPaketsLoaded and the package given to removePaket;
     * hideProgress3 does nothing.
     */
    static class View extends FakeView implements PaketView {
        List<Paket> pakets;
        FetchDefaults.ActionType action;
        Paket removed;

        @Override public void hideProgress3() { }
        @Override public void onPaketsLoaded(List<Paket> list, FetchDefaults.ActionType actionType) {
            pakets = list;
            action = actionType;
        }
        @Override public void removePaket(Paket paket) { removed = paket; }
    }

    private TestData data;
    private TestApi server;
    private final View view = new View();
    private PaketPresenterImpl<PaketView, PaketDataSource> presenter;

    /**
     * Each test calls start after choosing its API, and the data manager always gets the same
     * TestData repositories.
     */
    private void start(ApiService api) {
        PaketDataManager manager = new PaketDataManager(data.app, data.prefs, api, data.words, data.units,
                data.pakets, data.hardWords, data.studyTime);
        presenter = new PaketPresenterImpl<>(manager, new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @Before
    public void setUp() {
        data = new TestData();
    }

    @After
    public void tearDown() {
        // Only the test that started a server has one to stop; in the other tests the field stays
        // null.
        if (server != null) server.stop();
        data.close();
    }

    @Test
    public void eachInstalledPackageIsListedWithItsCountsAndRank() {
        start(null);

        presenter.loadPakets(FetchDefaults.ActionType.FIRST_LOAD);
        FakeView.await(() -> view.pakets != null);

        assertEquals(FetchDefaults.ActionType.FIRST_LOAD, view.action);
        assertEquals(1, view.pakets.size());
        Paket paket = view.pakets.get(0);
        assertEquals("Verbs", paket.getPaketTitle());
        // The package's four words include two learned ones, giving a total of 4 and a learned
        // count of 2, and the only package ranks 1.
        assertEquals(4, paket.getTotalWordCount());
        assertEquals(2, paket.getLearnedWordCount());
        assertEquals(1, paket.getRank());
    }

    @Test
    public void withoutAConnectionNothingIsDeleted() {
        start(null);
        // The assertions follow the delete with no wait: offline, the connection message is
        // recorded at once and all four words stay.
        view.online = false;

        presenter.deletePaket(get(data.pakets.observeAllPakets()).get(0));

        assertEquals("Bu işlem için internet bağlantısı gereklidir.", view.messages.get(0));
        assertEquals(4, (int) get(data.words.countTotalWordsByPaketAsync(7)));
    }

    @Test
    public void aResetWhoseDownloadFailsKeepsTheWordsOnTheDevice() {
        // The stub overrides only getPaket. The third delay argument, true, also delays the error,
        // which delay would otherwise pass on at once, so the failure comes 300 ms later.
        start(new ApiService(null) {
            @Override
            public Observable<ResponseObjects.SinglePaketResponse> getPaket(long packageId) {
                return Observable.<ResponseObjects.SinglePaketResponse>error(new IOException("offline"))
                        .delay(300, TimeUnit.MILLISECONDS, true);
            }
        });

        // Starts the reset of the stored package, whose download fails; the Turkish loading error
        // must appear while the four words stay in the database.
        presenter.loadPaketStats(get(data.pakets.observeAllPakets()).get(0));
        FakeView.await(() -> !view.messages.isEmpty());

        assertTrue(view.messages.get(0).startsWith("Paket yüklenirken hata meydana geldi"));
        assertEquals(4, (int) get(data.words.countTotalWordsByPaketAsync(7)));
    }

    @Test
    public void deletingRemovesThePackageOnTheServerThenOnTheDevice() throws Exception {
        server = new TestApi(data.app);
        // Registers an account on the server with the TestData preferences before the data manager
        // is built.
        server.signUp(data.prefs, data.app, "deniz@mail.example");
        start(server.api);
        Paket paket = get(data.pakets.observeAllPakets()).get(0);

        presenter.deletePaket(paket);
        // The test waits for removePaket; by then the success message has been recorded, and the
        // package row and its words must be gone from Room.
        FakeView.await(() -> view.removed != null);

        // The view receives the same package that was passed to deletePaket.
        assertEquals(paket, view.removed);
        assertTrue(view.messages.contains("Paket silindi."));
        assertTrue(get(data.pakets.observeAllPakets()).isEmpty());
        assertEquals(0, (int) get(data.words.countTotalWordsByPaketAsync(7)));
    }
}

/*
 * Starts a LocalApiServer that answers from the word-packages stub file, and wires the app's real
 * network stack to its base URL by calling the injection module's factories by hand.
 * MarketPresenterImpl runs over a MarketInteractor built from TestData's preferences and
 * repositories and that ApiService. The tests cover listing packages, marking those stored
 * locally, downloading and opening a chosen package, opening a stored package without a download,
 * and the connection error when the server is gone. Tests that stop the server set serverStopped
 * so tearDown leaves it alone.
 */
package market;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.network.NetworkRequests;
import com.valvidor.vocabbuilder.data.network.NetworkServiceFactory;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.injection.module.NetworkModule;
import com.valvidor.vocabbuilder.injection.module.ProvideGsonFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideHttpCacheFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideNetworkRequestsFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideOkHttpClientFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRetrofitFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRxAdapterFactory;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.nio.file.Paths;
import java.util.List;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The market's presenter on its interactor, the server replacement and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class MarketPresenterTest {

    /**
     * Keeps the last list shown, the package opened and whether the connection error appeared; the
     * refreshing callbacks are ignored.
     */
    static class View extends FakeView implements MarketView {
        List<Paket> pakets;
        Paket opened;
        boolean connectionError;

        @Override public void showPakets(List<Paket> pakets) { this.pakets = pakets; }
        @Override public void openPaketUnits(Paket paket) { opened = paket; }
        @Override public void showRefreshing() { }
        @Override public void hideRefreshing() { }
        @Override public void showConnectionError() { connectionError = true; }
    }

    private TestData data;
    private LocalApiServer server;
    private MarketPresenterImpl<MarketView, ProcessValue> presenter;
    private final View view = new View();
    private boolean serverStopped;

    @Before
    public void setUp() throws Exception {
        data = new TestData();
        // The network module takes its base URL from the running server, so every request the
        // interactor makes goes to the stub.
        server = LocalApiServer.start(0, Paths.get("stubs/localserver/word-packages.txt"), null);
        NetworkModule module = new NetworkModule(server.baseUrl(), data.app);
        // The chain mirrors the injection graph. Gson, an HTTP cache on the app, the OkHttp client
        // over that cache and the Rx adapter feed Retrofit, which yields NetworkRequests.
        // NetworkServiceFactory then wraps those requests as the ApiService.
        NetworkRequests requests = (NetworkRequests) ProvideNetworkRequestsFactory.create(module,
                ProvideRetrofitFactory.create(module, ProvideGsonFactory.create(module),
                        ProvideOkHttpClientFactory.create(module, ProvideHttpCacheFactory.create(module, () -> data.app)),
                        ProvideRxAdapterFactory.create(module))).get();
        ApiService api = (ApiService) NetworkServiceFactory.create(() -> requests).get();
        presenter = new MarketPresenterImpl<>(new MarketInteractor(data.prefs, api, data.words, data.units, data.pakets),
                new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        // The flag avoids stopping a server that a test has already stopped.
        if (!serverStopped) server.stop();
        data.close();
    }

    /**
     * Loads the list and returns the package with the given id. The await holds as soon as any
     * list has been shown, so a second call in one test can return once a list is present.
     */
    private Paket marketPaket(long id) {
        presenter.loadPakets();
        FakeView.await(() -> view.pakets != null);
        for (Paket paket : view.pakets) {
            if (paket.getPaketId() == id) return paket;
        }
        // Fails the test with the missing id rather than returning null.
        throw new AssertionError("no package " + id);
    }

    @Test
    public void thePackagesTheDeviceHasAreMarkedInTheList() {
        get(data.pakets.observeInsertPaket(paket(1)));
        assertTrue(marketPaket(1).isExist());
        assertFalse(marketPaket(2).isExist());
    }

    @Test
    public void aChosenPackageIsStoredWithItsUnitsAndWordsThenOpened() {
        // Selecting a package the device lacks downloads and stores it with its units and words
        // before opening it. The title, the two units and word 10101's English text come from the
        // stub file.
        presenter.selectPaket(marketPaket(1));
        FakeView.await(() -> view.opened != null);
        assertEquals(1, view.opened.getPaketId());
        assertEquals("Temel Fiiller", get(data.pakets.observePaketById(1)).getPaketTitle());
        assertEquals(2, (int) get(data.units.rxCountUnitsInPaket(1)));
        assertEquals("wake up", get(data.words.getWordAsync(10101, 1)).getEng());
    }

    @Test
    public void aPackageTheDeviceHasOpensWithoutADownload() {
        Paket stored = paket(1);
        // A package already marked as existing is opened at once, without waiting, and nothing is
        // downloaded, so no units are stored.
        stored.setExist(true);
        presenter.selectPaket(stored);
        assertEquals(stored, view.opened);
        assertEquals(0, (int) get(data.units.rxCountUnitsInPaket(1)));
    }

    @Test
    public void withoutTheServerTheScreenShowsTheConnectionError() {
        // Stopping the server first makes the list request fail.
        server.stop();
        serverStopped = true;
        presenter.loadPakets();
        FakeView.await(() -> view.connectionError);
        assertTrue(view.connectionError);
    }

    /**
     * Builds a package with just an id and a title, enough for local storage and for selection.
     */
    private static Paket paket(long id) {
        Paket paket = new Paket();
        paket.setPaketId(id);
        paket.setPaketTitle("Paket " + id);
        return paket;
    }
}

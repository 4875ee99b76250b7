/*
 * Checks the add-word screen's image search against LocalApiServer, which serves answers from a
 * stub file. The test starts the server on a free port and wires the network stack by hand from
 * NetworkModule's provider factories: Gson, HTTP cache, OkHttp client and Rx adapter into
 * Retrofit, then NetworkRequests, then ApiService. That service feeds ImageSearchRepository and
 * the presenter. The search for "wake up" finds no images, and the test waits until the error
 * reaches the inline view.
 */
package app.word.image;

import static org.junit.Assert.assertEquals;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.network.NetworkRequests;
import com.valvidor.vocabbuilder.data.network.NetworkServiceFactory;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The image search of the add-word screen against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ImageSearchPresenterImplTest {

    /**
     * Created when the test object is built, because this class has no setup method. tearDown
     * closes it after stopping the server.
     */
    private final TestData data = new TestData();
    /**
     * Assigned inside the test. tearDown stops it, so a test that never starts a server would fail
     * there.
     */
    private LocalApiServer server;

    @After
    public void tearDown() {
        server.stop();
        data.close();
    }

    @Test
    public void aWordWithoutImagesShowsNotFound() throws Exception {
        // Port 0 lets the system choose a free port. The actual address is read back through
        // baseUrl for the network module.
        server = LocalApiServer.start(0, Paths.get("stubs/localserver/word-packages.txt"), null);
        NetworkModule module = new NetworkModule(server.baseUrl(), data.app);
        // Each provider factory takes the module and the parts it depends on. The cache factory is
        // given the application context through a supplier lambda.
        NetworkRequests requests = (NetworkRequests) ProvideNetworkRequestsFactory.create(module,
                ProvideRetrofitFactory.create(module, ProvideGsonFactory.create(module),
                        ProvideOkHttpClientFactory.create(module, ProvideHttpCacheFactory.create(module, () -> data.app)),
                        ProvideRxAdapterFactory.create(module))).get();
        ApiService api = (ApiService) NetworkServiceFactory.create(() -> requests).get();
        // The view type parameter is Object because the view is not attached. It is passed with
        // each searchImage call.
        ImageSearchPresenterImpl<Object, ImageSearchDataSource> presenter = new ImageSearchPresenterImpl<>(
                new ImageSearchRepository(data.app, data.prefs, api, data.words, data.pakets, data.units),
                new AppSchedulerProvider(), new CompositeDisposable());
        // A one-element array lets the anonymous view write the message, since lambdas and inner
        // classes can only capture effectively final locals.
        String[] error = new String[1];

        presenter.searchImage("wake up", new ImageSearchView() {
            @Override public void showError(String message) { error[0] = message; }
            // Ignores results. The test observes only the error path.
            @Override public void showImages(List<ResponseObjects.ImageFormWeb> imageList) { }
        });
        FakeView.await(() -> error[0] != null);

        assertEquals("Resim bulunamadı", error[0]);
    }
}

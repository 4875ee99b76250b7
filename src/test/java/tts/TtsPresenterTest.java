/*
 * Tests the TTS presenter through a real TtsInteractor and a hand-built network stack against a
 * LocalApiServer, so the choice between playing a server recording and speaking on the device
 * depends on real HTTP answers. setUp creates one empty audio file in a temporary folder, starts
 * the server with the word-package list and that folder, and wires Retrofit from NetworkModule's
 * provider factories. Each test calls speakWordAloud and checks whether the view received
 * playAudio or speak. The last test also changes AppSettings and the view's online flag.
 */
package tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.network.NetworkRequests;
import com.valvidor.vocabbuilder.data.network.NetworkServiceFactory;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.injection.module.NetworkModule;
import com.valvidor.vocabbuilder.injection.module.ProvideGsonFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideHttpCacheFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideNetworkRequestsFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideOkHttpClientFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRetrofitFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRxAdapterFactory;

import io.reactivex.disposables.CompositeDisposable;

import java.nio.file.Paths;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scheduling.AppSchedulerProvider;

import settings.AppSettings;

/** Pronouncing a word: the TTS presenter on its interactor, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class TtsPresenterTest {

    /**
     * Keeps the last URL given to playAudio and the last word given to speak, so a test can tell
     * which path the presenter took; both start as null.
     */
    static class View extends FakeView implements TtsMvpView {
        String played;
        Word spoken;

        @Override public void playAudio(String url) { played = url; }

        @Override public void speak(Word word) { spoken = word; }
    }

    @Rule
    public TemporaryFolder audio = new TemporaryFolder();

    private TestData data;
    private LocalApiServer server;
    private TtsPresenter<TtsMvpView, TtsMvpInteractor> presenter;
    private final View view = new View();

    @Before
    public void setUp() throws Exception {
        data = new TestData();
        // The file is named after eng1, the English text of word 1; no file exists for word 2
        // (eng2), and the first two tests rest on that difference.
        audio.newFile("eng1_US_male.mp3");
        server = LocalApiServer.start(0, Paths.get("stubs/localserver/word-packages.txt"), audio.getRoot().toPath());
        NetworkModule module = new NetworkModule(server.baseUrl(), data.app);
        // Built in dependency order: the HTTP cache from the app, the OkHttp client on it, Gson
        // and the Rx adapter, Retrofit from those, and NetworkRequests on Retrofit.
        NetworkRequests requests = (NetworkRequests) ProvideNetworkRequestsFactory.create(module,
                ProvideRetrofitFactory.create(module, ProvideGsonFactory.create(module),
                        ProvideOkHttpClientFactory.create(module, ProvideHttpCacheFactory.create(module, () -> data.app)),
                        ProvideRxAdapterFactory.create(module))).get();
        ApiService api = (ApiService) NetworkServiceFactory.create(() -> requests).get();
        presenter = new TtsPresenter<>(new TtsInteractor(data.prefs, api), new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        server.stop();
        data.close();
    }

    @Test
    public void theServersRecordingIsPlayed() {
        presenter.speakWordAloud(TestData.word(1, 1, Word.Level.BABY));
        // The wait ends on either outcome, so a wrong branch still stops it and the assertions
        // below report which branch ran.
        FakeView.await(() -> view.played != null || view.spoken != null);

        assertTrue(view.played, view.played.endsWith("/audio_files/eng1_US_male.mp3"));
        assertNull(view.spoken);
    }

    @Test
    public void aWordWithoutRecordingIsSpokenOnTheDevice() {
        // The Cloud TTS stand-in cannot be reached, so the device's voice takes over.
        Word word = TestData.word(2, 1, Word.Level.BABY);
        presenter.speakWordAloud(word);
        FakeView.await(() -> view.spoken != null);

        assertEquals("eng2", view.spoken.getEng());
        assertNull(view.played);
    }

    @Test
    public void theDeviceVoiceSettingAndNoConnectionSkipTheServer() {
        AppSettings settings = data.prefs.getAppConfig();
        settings.setLocalTts(true);
        data.prefs.setAppConfig(settings);
        // No await follows, so with local TTS on, speak must already have been called when
        // speakWordAloud returns.
        presenter.speakWordAloud(TestData.word(1, 1, Word.Level.BABY));
        assertEquals("eng1", view.spoken.getEng());

        settings.setLocalTts(false);
        data.prefs.setAppConfig(settings);
        // Cleared so the second check cannot pass on the word from the first call.
        view.spoken = null;
        // With local TTS off again, clearing only the view's online flag must still lead to speak,
        // with nothing played.
        view.online = false;
        presenter.speakWordAloud(TestData.word(1, 1, Word.Level.BABY));
        assertEquals("eng1", view.spoken.getEng());
        assertNull(view.played);
    }
}

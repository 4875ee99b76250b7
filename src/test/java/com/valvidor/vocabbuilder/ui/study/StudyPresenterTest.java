/*
 * Builds the study presenter over the real word-file source, whose ApiService is wired from the
 * NetworkModule provider factories and aimed at a LocalApiServer loaded with the word-packages
 * stub. The view only keeps the StudyResult passed to setCallback, while shown messages come from
 * FakeView. Each test waits until the view changes before asserting; teardown stops the server,
 * then closes the database.
 */
package com.valvidor.vocabbuilder.ui.study;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.model.StudySession;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scheduling.AppSchedulerProvider;

import studyresult.StudyResult;

import wordfile.WordFileCallbackHolder;
import wordfile.WordFileManagerFactory;
import wordfile.WordFileSource;

/** The study screen's presenter on WordFileManager, the Room database and the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class StudyPresenterTest {

    static class View extends FakeView implements WordFileCallbackHolder {
        StudyResult result;

        @Override public void setCallback(StudyResult result) { this.result = result; }
    }

    private TestData data;
    private LocalApiServer server;
    private StudyPresenter<WordFileCallbackHolder, WordFileSource> presenter;
    private final View view = new View();

    @Before
    public void setUp() throws Exception {
        data = new TestData();
        // Started with port 0 and the stub file; server.baseUrl() then gives the address the
        // NetworkModule builds its requests against.
        server = LocalApiServer.start(0, Paths.get("stubs/localserver/word-packages.txt"), null);
        NetworkModule module = new NetworkModule(server.baseUrl(), data.app);
        // Wires the chain by hand in dependency order: Gson, an HTTP cache over the app, the
        // OkHttp client and the RxJava adapter feed Retrofit, which feeds NetworkRequests.
        NetworkRequests requests = (NetworkRequests) ProvideNetworkRequestsFactory.create(module,
                ProvideRetrofitFactory.create(module, ProvideGsonFactory.create(module),
                        ProvideOkHttpClientFactory.create(module, ProvideHttpCacheFactory.create(module, () -> data.app)),
                        ProvideRxAdapterFactory.create(module))).get();
        ApiService api = (ApiService) NetworkServiceFactory.create(() -> requests).get();
        // The source gets the app, preferences, the API service and TestData's DAOs through
        // providers, in the order the factory takes them.
        WordFileSource source = WordFileManagerFactory.create(() -> data.app, () -> data.prefs, () -> api,
                () -> data.words, () -> data.units, () -> data.pakets, () -> data.hardWords, () -> data.studyTime).get();
        presenter = new StudyPresenter<>(source, new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        server.stop();
        data.close();
    }

    @Test
    public void aUnitsWordsAreShownAsCards() {
        // A NORMAL session with start time 7 and word count 1, the values the other presenter
        // tests use for the unit holding words 1 to 3.
        StudySession session = new StudySession();
        session.setMode(StudySession.SessionType.NORMAL);
        session.setStartTime(7);
        session.setWordCount(1);
        presenter.loadSession(session);
        FakeView.await(() -> view.result != null);

        assertEquals("Verbs", view.result.getPaket().getPaketTitle());
        List<Long> ids = new ArrayList<>();
        for (Word w : view.result.getUnit().getWords()) ids.add(w.getKelimeId());
        // The cards must keep id order 1, 2, 3.
        assertEquals(Arrays.asList(1L, 2L, 3L), ids);
    }

    @Test
    public void aMistakeReportReachesTheServer() {
        // The report map uses the keys kelime and hata; the test passes only when the confirmation
        // text is the single message in the view.
        Map<String, String> report = new HashMap<>();
        report.put("kelime", "eng2");
        report.put("hata", "yanlış çeviri");
        presenter.setTranslations(report);
        FakeView.await(() -> !view.messages.isEmpty());

        assertEquals(Arrays.asList("Hata bildiriminiz alındı. Teşekkürler!"), view.messages);
    }

    @Test
    public void markingAHardWordIsSaved() {
        // Waits until the stored word reads as hard, then also expects the hard-word confirmation
        // as the first message.
        Word word = get(data.words.getWordAsync(2, 7));
        presenter.toggleHardWord(word);
        FakeView.await(() -> get(data.words.getWordAsync(2, 7)).isHardWord());

        assertTrue(get(data.words.getWordAsync(2, 7)).isHardWord());
        assertEquals("Kelime zor kelimelere eklendi.", view.messages.get(0));
    }
}

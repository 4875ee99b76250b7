/*
 * Drives the app's ApiService over real HTTP against a LocalApiServer that each test starts on a
 * free port and stops afterwards, so every test begins with no accounts or scores. setUp builds
 * the same chain the app's component uses: Gson, the HTTP cache, OkHttp and the Rx adapter feed
 * Retrofit, and Retrofit feeds NetworkRequests. Each call is waited on with blockingFirst, so the
 * tests run in order without schedulers. The helpers register and log in with form fields, and the
 * tests then check what the server sent back.
 */
package com.valvidor.vocabbuilder.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.injection.module.NetworkModule;
import com.valvidor.vocabbuilder.injection.module.ProvideGsonFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideHttpCacheFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideNetworkRequestsFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideOkHttpClientFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRetrofitFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRxAdapterFactory;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's own Retrofit stack, built the way the app component builds it from NetworkModule, against the
 * server replacement (stubs/localserver) on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    private LocalApiServer server;
    private ApiService api;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port. baseUrl() gives the address actually bound,
        // which is why NetworkModule gets it only after start.
        server = LocalApiServer.start(0, Paths.get("stubs/localserver/word-packages.txt"), null);
        app = RuntimeEnvironment.getApplication();
        NetworkModule module = new NetworkModule(server.baseUrl(), app);
        // Each factory takes the module and the objects made before it. The cache needs the
        // Application, passed in as a provider lambda.
        api = new ApiService((NetworkRequests) ProvideNetworkRequestsFactory.create(module,
                ProvideRetrofitFactory.create(module, ProvideGsonFactory.create(module),
                        ProvideOkHttpClientFactory.create(module, ProvideHttpCacheFactory.create(module, () -> app)),
                        ProvideRxAdapterFactory.create(module))).get());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ResponseObjects.LoginResponse register(String email, String password) {
        Map<String, String> fields = new HashMap<>();
        fields.put("name", "Deniz");
        fields.put("email", email);
        fields.put("password", password);
        // Sign-up is sent with a fixed name and an empty Firebase token.
        fields.put("firebase_token", "");
        return api.register(fields).blockingFirst();
    }

    private ResponseObjects.LoginResponse login(String email, String password) {
        Map<String, String> fields = new HashMap<>();
        fields.put("email", email);
        fields.put("password", password);
        // Login sends this placeholder userId together with the email and password.
        fields.put("userId", "NOT_REGISTERED");
        return api.login(fields).blockingFirst();
    }

    @Test
    public void registeredUserLogsIn() {
        User registered = register("deniz@mail.example", "secret1").getUser();

        ResponseObjects.LoginResponse login = login("deniz@mail.example", "secret1");

        assertFalse(login.getError());
        assertEquals(registered.getUserId(), login.getUser().getUserId());
        assertEquals("deniz@mail.example", login.getUser().getEmail());
        // A successful login must return an API key. syncedScoreShowsOnTheLeaderboards depends on
        // the stored key for its score request.
        assertFalse(login.getUser().getApiKey().isEmpty());
    }

    @Test
    public void wrongPasswordIsRefused() {
        register("deniz@mail.example", "secret1");

        ResponseObjects.LoginResponse login = login("deniz@mail.example", "secret2");

        // With the wrong password the response carries the error flag and no user, not an HTTP
        // failure, so blockingFirst still returns a value.
        assertTrue(login.getError());
        assertNull(login.getUser());
    }

    @Test
    public void marketPackageComesWithItsUnitsAndWords() {
        List<Paket> market = api.getMarketPaketler("NOT_REGISTERED").blockingFirst().getData();
        // At least two packages are needed because the second one, index 1, is fetched by its id.
        assertTrue(market.size() >= 2);

        Paket paket = api.getPaket(market.get(1).getPaketId()).blockingFirst().getPaket();

        assertEquals(market.get(1).getPaketTitle(), paket.getPaketTitle());
        // The full package must have as many units as its unitCount, and the first unit's first
        // word must carry the package's own id.
        assertEquals(paket.getUnitCount(), paket.getUnits().size());
        assertFalse(paket.getUnits().get(0).getWords().isEmpty());
        assertEquals(paket.getPaketId(), paket.getUnits().get(0).getWords().get(0).getPaketId());
    }

    @Test
    public void syncedScoreShowsOnTheLeaderboards() {
        User user = register("deniz@mail.example", "secret1").getUser();
        user.setLoginType(AppPreferencesHelper.LoginType.EMAIL);
        // As after the app's login: the stored user's API key goes with every request.
        new AppPreferencesHelper(app, "vocab_builder_pref").setUser(user);
        // All fields are strings: userScore 120, singlePoint 35 and masteredWordCount 7.
        Map<String, String> score = new HashMap<>();
        score.put("userId", user.getUserId());
        score.put("userScore", "120");
        score.put("singlePoint", "35");
        score.put("masteredWordCount", "7");

        assertFalse(api.updateScore(score).blockingFirst().getError());

        // The only user on this fresh server ranks first. The weekly board shows singlePoint as
        // the score (35) and the all-time board shows userScore (120).
        User weekly = api.getLeaderBoardWeekly(user.getUserId()).blockingFirst().getUsers().get(0);
        assertEquals(user.getUserId(), weekly.getUserId());
        assertEquals(35, weekly.getScore());
        assertEquals(7, weekly.getMasteredWordCount());
        assertNotEquals("premium", weekly.getUserTag());
        assertEquals(120, api.getLeaderBoardAllTimes(user.getUserId()).blockingFirst().getUsers().get(0).getScore());
    }
}

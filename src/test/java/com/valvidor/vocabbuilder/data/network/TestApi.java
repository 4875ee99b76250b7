/*
 * Starts a LocalApiServer on a free port from the word-packages file and builds the app's
 * ApiService against it through NetworkModule's provider factories, so screen tests can make
 * server-side accounts. signUp registers an account and stores it the way a signed-in app would.
 * Callers own the server and must call stop() when they are done.
 */
package com.valvidor.vocabbuilder.data.network;

import android.app.Application;

import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.injection.module.NetworkModule;
import com.valvidor.vocabbuilder.injection.module.ProvideGsonFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideHttpCacheFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideNetworkRequestsFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideOkHttpClientFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRetrofitFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRxAdapterFactory;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import localserver.LocalApiServer;

/**
 * The server replacement on a free loopback port and the app's ApiService built against it the way the
 * app component builds it from NetworkModule.
 */
public class TestApi {

    public final LocalApiServer server;
    public final ApiService api;

    /**
     * Port 0 lets the system choose the port; the module is given the bound base URL after start.
     */
    public TestApi(Application app) throws IOException {
        server = LocalApiServer.start(0, Paths.get("stubs/localserver/word-packages.txt"), null);
        NetworkModule module = new NetworkModule(server.baseUrl(), app);
        api = new ApiService((NetworkRequests) ProvideNetworkRequestsFactory.create(module,
                ProvideRetrofitFactory.create(module, ProvideGsonFactory.create(module),
                        ProvideOkHttpClientFactory.create(module, ProvideHttpCacheFactory.create(module, () -> app)),
                        ProvideRxAdapterFactory.create(module))).get());
    }

    /** Registers an account and stores it as the signed-in user, as the app does after sign-up. */
    public User signUp(AppPreferences prefs, Application app, String email) {
        Map<String, String> fields = new HashMap<>();
        fields.put("name", "Deniz");
        fields.put("email", email);
        fields.put("password", "secret1");
        fields.put("firebase_token", "");
        // Registers with a fixed name and the password "secret1" and waits for the reply. Only the
        // email differs between calls.
        User user = api.register(fields).blockingFirst().getUser();
        user.setLoginType(AppPreferencesHelper.LoginType.EMAIL);
        prefs.setUser(user);
        // commit() writes synchronously, so the logged-in flag is already in "vocab_builder_pref"
        // when the next screen reads it.
        app.getSharedPreferences("vocab_builder_pref", 0).edit().putBoolean("is_user_logged_in", true).commit();
        return user;
    }

    public void stop() {
        server.stop();
    }
}

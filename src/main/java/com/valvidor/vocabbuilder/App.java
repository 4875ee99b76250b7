package com.valvidor.vocabbuilder;

import android.app.Application;
import android.content.BroadcastReceiver;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valvidor.vocabbuilder.data.persistence.room.AppDatabase;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.infrastructure.network.ConnectivityReceiver;
import com.valvidor.vocabbuilder.injection.module.AppModule;
import com.valvidor.vocabbuilder.injection.module.DatabaseFactory;
import com.valvidor.vocabbuilder.injection.module.DatabaseModule;
import com.valvidor.vocabbuilder.injection.module.NetworkModule;

import app.di.AppComponent;
import app.di.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasBroadcastReceiverInjector;

import javax.inject.Inject;

/**
 * The Application named in the manifest. Builds the application component once, hands the
 * broadcast-receiver injector to dagger-android and applies the saved dark-mode choice.
 */
public class App extends Application implements HasBroadcastReceiverInjector {

    private static App instance;

    private AppComponent appComponent;

    private DatabaseModule databaseModule;

    private FirebaseAnalytics firebaseAnalytics;

    @Inject
    AppPreferences preferences;

    @Inject
    DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;

    public static App getInstance() {
        return instance;
    }

    /**
     * Same as getInstance().
     */
    public static App e() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // The server's address is a setting (res/values/config.xml), not code.
        databaseModule = new DatabaseModule(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule(getString(R.string.base_url), this))
                .databaseModule(databaseModule)
                .build();
        appComponent.inject(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        applyTheme(preferences.getAppTheme());
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The one Room database the component's DAOs come from.
     */
    public AppDatabase getDatabase() {
        return DatabaseFactory.create(databaseModule).get();
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    /**
     * The screen in front is told about connectivity changes.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityListener listener) {
        ConnectivityReceiver.connectivityListener = listener;
    }

    /**
     * Sets the app-wide night mode from the saved choice: "light", "dark", "auto" (by time of
     * day) or "system". Any other value leaves the mode as it is.
     */
    public static void applyTheme(String themePref) {
        if ("light".equals(themePref)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if ("dark".equals(themePref)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if ("auto".equals(themePref)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_TIME);
        } else if ("system".equals(themePref)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Override
    public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }
}

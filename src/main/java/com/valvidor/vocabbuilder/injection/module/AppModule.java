/*
 * Holds the Application and offers it as both Application and Context, along with a fixed
 * preferences file name and an AppPreferences binding.
 */
package com.valvidor.vocabbuilder.injection.module;

import android.app.Application;
import android.content.Context;

import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;

import javax.inject.Singleton;

/**
 * Provides application-level dependencies.
 */
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Application getApplication() {
        return application;
    }

    Context getContext() {

        return application;
    }

    /**
     * NetworkModule passes this same literal to its own AppPreferencesHelper, so a rename here
     * must be made there too.
     */
    String providePreferencesName() {
        return "vocab_builder_pref";
    }

    @Singleton
    AppPreferences providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }
}

package com.valvidor.vocabbuilder.ui.settings;

import callback.SettingsPresenter;
import callback.SettingsView;

public final class SettingsActivityInjector {
    /**
     * Overwrites any earlier presenter. A null callback is stored unchecked.
     */
    public static void injectCallback(SettingsActivity target, SettingsPresenter<Object, SettingsView> callback) {
        target.presenter = callback;
    }
}

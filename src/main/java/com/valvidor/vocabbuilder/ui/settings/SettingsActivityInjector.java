/*
 * Assigns the given SettingsPresenter to the activity's presenter field, replacing any presenter
 * it held.
 */
package com.valvidor.vocabbuilder.ui.settings;

import settings.SettingsPresenter;
import settings.SettingsView;

public final class SettingsActivityInjector {
    public static void injectCallback(SettingsActivity target, SettingsPresenter<Object, SettingsView> callback) {
        target.presenter = callback;
    }
}

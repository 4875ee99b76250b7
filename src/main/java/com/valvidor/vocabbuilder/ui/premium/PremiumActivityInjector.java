/*
 * Sets the package-visible presenter field on an existing PremiumActivity, so injection code
 * outside the class can supply it.
 */
package com.valvidor.vocabbuilder.ui.premium;

import ui.settings.SettingsModelContract;
import ui.settings.SettingsView;

public final class PremiumActivityInjector {
    public static void injectPresenter(PremiumActivity instance, SettingsView<Object, SettingsModelContract> presenter) {
        instance.presenter = presenter;
    }
}

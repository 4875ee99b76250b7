/*
 * Settings data layer: it is injected with the preferences store and the network service and hands
 * both unchanged to the shared DataManager base.
 */
package ui.settings;

import app.mvp.DataManager;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Inject;

public class SettingsModel extends DataManager implements SettingsModelContract {
    @Inject
    SettingsModel(AppPreferences appPreferences,
                  ApiService apiService) {
        super(appPreferences, apiService);
    }
}

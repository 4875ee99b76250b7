/*
 * Data side of the settings screen: it passes the preferences and API service to DataManager and
 * returns the parent's getPrefsHelper result from getAppPreferences.
 */
package settings;

import app.mvp.DataManager;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Inject;

public class SettingsInteractor extends DataManager implements SettingsView {

    @Inject
    public SettingsInteractor(AppPreferences preferences, ApiService apiService) {
        super(preferences, apiService);
    }

    @Override
    public AppPreferences getAppPreferences() {
        return getPrefsHelper();
    }
}

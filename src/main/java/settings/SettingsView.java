package settings;

import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.mvp.DataAccessor;

/**
 * Data side of the settings screen (the presenter's second type argument): the preference store
 * that holds the SETTING_* values and the theme choice.
 */
public interface SettingsView extends DataAccessor {

    AppPreferences getAppPreferences();
}

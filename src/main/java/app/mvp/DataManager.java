/*
 * Holds the preferences and API service passed to its constructor and returns them unchanged. The
 * @Inject constructor lets a dependency injector build it, and StudyRepositoryImpl extends it to
 * reach both.
 */
package app.mvp;

import javax.inject.Inject;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

public class DataManager implements DataAccessor {

    private final AppPreferences prefsHelper;
    private final ApiService networkHelper;

    @Inject
    public DataManager(AppPreferences mPrefsHelper, ApiService mNetworkHelper) {
        this.prefsHelper = mPrefsHelper;
        this.networkHelper = mNetworkHelper;
    }

    @Override
    public AppPreferences getPrefsHelper() {
        return prefsHelper;
    }

    @Override
    public ApiService getNetworkHelper() {
        return networkHelper;
    }
}

/*
 * Exposes the app's stored preferences and its network API service.
 */
package app.mvp;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

public interface DataAccessor {

    AppPreferences getPrefsHelper();

    ApiService getNetworkHelper();
}

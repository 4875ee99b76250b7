/*
 * Injectable data layer for login: it passes its preferences and API service to DataManager and
 * adds no behavior of its own.
 */
package app.auth;

import app.mvp.DataManager;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Inject;

public class AuthRepository extends DataManager implements AuthDataManager {

    @Inject
    AuthRepository(AppPreferences appPreferences, ApiService mApiHelper) {
        super(appPreferences, mApiHelper);
    }
}

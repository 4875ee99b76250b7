/*
 * Gives the register screen its data access by handing the injected preferences and API service to
 * DataManager.
 */
package auth;

import app.mvp.DataManager;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Inject;

public class RegisterInteractor extends DataManager implements ModelValue {

    @Inject
    public RegisterInteractor(AppPreferences preferences, ApiService apiService) {
        super(preferences, apiService);
    }
}

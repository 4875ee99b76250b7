/*
 * Injectable data layer for the reset-password feature; it adds no members and only passes the
 * preferences and API service to DataManager.
 */
package resetpassword;

import app.mvp.DataManager;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Inject;

public class ResetPasswordBasePresenter extends DataManager implements ResetPasswordPresenterContract {

    @Inject
    ResetPasswordBasePresenter(AppPreferences preferences, ApiService mApiService) {
        super(preferences, mApiService);
    }

}

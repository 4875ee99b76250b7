/*
 * Injectable DataView implementation that adds no members and only passes the preferences and the
 * API service to DataManager.
 */
package presenter.common;

import app.mvp.DataManager;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Inject;

public class DataPresenter extends DataManager implements DataView {

    @Inject
    DataPresenter(AppPreferences preferences,
                  ApiService mApiService) {
        super(preferences, mApiService);
    }
}

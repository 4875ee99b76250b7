/*
 * Data side of the study card: it passes the preferences and API service to DataManager and adds
 * no methods of its own.
 */
package source;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.mvp.DataManager;

import javax.inject.Inject;

public class SourceItem extends DataManager implements SourceValue {

    @Inject
    public SourceItem(AppPreferences preferences, ApiService apiService) {
        super(preferences, apiService);
    }
}

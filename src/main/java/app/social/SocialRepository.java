/*
 * Injectable data layer for the social screen. It passes preferences and the API service to
 * DataManager and adds nothing else.
 */
package app.social;

import app.mvp.DataManager;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Inject;

public class SocialRepository extends DataManager implements SocialDataManager {
   
    @Inject
    SocialRepository(AppPreferences appPreferences, ApiService mApiHelper) {
        super(appPreferences, mApiHelper);
        
    }
}

/*
 * Data layer of the invite screen: it adds nothing to DataManager and satisfies ReferralView with
 * what DataManager already provides.
 */
package referral;

import app.mvp.DataManager;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Inject;

public class ReferralInteractor extends DataManager implements ReferralView {

    @Inject
    public ReferralInteractor(AppPreferences preferences, ApiService apiService) {
        super(preferences, apiService);
    }
}

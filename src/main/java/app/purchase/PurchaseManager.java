/*
 * Data manager for purchases, built from preferences and the API service. It adds nothing to what
 * DataManager provides.
 */
package app.purchase;

import app.mvp.DataManager;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Inject;

public class PurchaseManager extends DataManager implements PurchaseMvpView {

    @Inject
    PurchaseManager(AppPreferences prefsHelper, ApiService apiHelper) {
        super(prefsHelper, apiHelper);
    }
}

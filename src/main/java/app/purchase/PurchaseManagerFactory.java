/*
 * Provider that builds a new PurchaseManager on every get, from a preferences provider and a
 * network provider.
 */
package app.purchase;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class PurchaseManagerFactory implements Provider<PurchaseManager> {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> networkProvider;

    public PurchaseManagerFactory(Provider<AppPreferences> prefsProvider, Provider<ApiService> networkProvider) {
        this.prefsProvider = prefsProvider;
        this.networkProvider = networkProvider;
    }

    public static PurchaseManagerFactory create(Provider<AppPreferences> prefsProvider, Provider<ApiService> networkProvider) {
        return new PurchaseManagerFactory(prefsProvider, networkProvider);
    }

    @Override
    public PurchaseManager get() {
        // Asks both providers again on each call and passes preferences first, then the API
        // service, as the constructor expects.
        return new PurchaseManager(prefsProvider.get(), networkProvider.get());
    }
}

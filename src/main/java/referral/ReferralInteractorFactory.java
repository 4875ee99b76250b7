/*
 * Dagger-style factory for ReferralInteractor: each get() builds a new one from the current
 * preferences and ApiService providers.
 */
package referral;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

/**
 * Builds a new ReferralInteractor on every get().
 */
public final class ReferralInteractorFactory implements Provider<ReferralInteractor> {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> apiProvider;

    public ReferralInteractorFactory(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider) {
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public ReferralInteractor get() {
        // Both values go straight to the DataManager base, in the order its constructor takes
        // them.
        return new ReferralInteractor(prefsProvider.get(), apiProvider.get());
    }

    public static ReferralInteractorFactory create(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider) {
        return new ReferralInteractorFactory(prefsProvider, apiProvider);
    }
}

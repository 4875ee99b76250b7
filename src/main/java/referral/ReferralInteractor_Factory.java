package referral;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

/**
 * Builds a new ReferralInteractor on every get().
 */
public final class ReferralInteractor_Factory implements Provider<ReferralInteractor> {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> apiProvider;

    public ReferralInteractor_Factory(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider) {
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public ReferralInteractor get() {
        return new ReferralInteractor(prefsProvider.get(), apiProvider.get());
    }

    public static ReferralInteractor_Factory create(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider) {
        return new ReferralInteractor_Factory(prefsProvider, apiProvider);
    }
}

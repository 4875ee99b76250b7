/*
 * Supplies RegisterInteractor instances by pulling preferences and the API service from their
 * providers, then passing both to the constructor. create is a static shorthand for the
 * constructor.
 */
package auth;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

/**
 * Builds a new RegisterInteractor on every get().
 */
public final class RegisterInteractorFactory implements Provider<RegisterInteractor> {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> apiProvider;

    public RegisterInteractorFactory(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider) {
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public RegisterInteractor get() {
        // Both providers are read on every call, so whether instances share preferences or API
        // service is decided by those providers' scoping, not here.
        return new RegisterInteractor(prefsProvider.get(), apiProvider.get());
    }

    public static RegisterInteractorFactory create(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider) {
        return new RegisterInteractorFactory(prefsProvider, apiProvider);
    }
}

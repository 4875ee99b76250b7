/*
 * Adapts a preferences provider and an API service provider into a SettingsInteractor provider;
 * create and the constructor only store the two providers, so nothing is resolved until get().
 */
package settings;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

/**
 * Builds a new SettingsInteractor on every get().
 */
public final class SettingsInteractorFactory implements Provider<SettingsInteractor> {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> apiProvider;

    public SettingsInteractorFactory(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider) {
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public SettingsInteractor get() {
        // Preferences are requested before the API service, matching the constructor's order;
        // whether instances share these objects depends on the injected providers.
        return new SettingsInteractor(prefsProvider.get(), apiProvider.get());
    }

    public static SettingsInteractorFactory create(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider) {
        return new SettingsInteractorFactory(prefsProvider, apiProvider);
    }
}

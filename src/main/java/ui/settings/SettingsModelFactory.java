/*
 * Builds SettingsModel instances for dependency injection by pulling a preferences object and an
 * API service from their providers on each get(); create is a static shortcut for the constructor.
 */
package ui.settings;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class SettingsModelFactory implements Provider<SettingsModel> {
    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<ApiService> apiServiceProvider;

    public SettingsModelFactory(
            Provider<AppPreferences> appPreferencesProvider,
            Provider<ApiService> apiServiceProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public SettingsModel get() {
        // Both providers are asked again on every call, so whether instances are shared depends on
        // how those providers are scoped.
        return new SettingsModel(appPreferencesProvider.get(), apiServiceProvider.get());
    }

    public static SettingsModelFactory create(
            Provider<AppPreferences> appPreferencesProvider,
            Provider<ApiService> apiServiceProvider) {
        return new SettingsModelFactory(appPreferencesProvider, apiServiceProvider);
    }
}

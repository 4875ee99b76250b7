/*
 * Provider adapter for SourceItem: it holds a preferences provider and an API service provider,
 * calls both on each get() with preferences first, and create only wraps them without resolving
 * anything.
 */
package source;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

/**
 * Builds a new SourceItem on every get().
 */
public final class SourceItem_Factory implements Provider<SourceItem> {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> apiProvider;

    public SourceItem_Factory(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider) {
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public SourceItem get() {
        return new SourceItem(prefsProvider.get(), apiProvider.get());
    }

    public static SourceItem_Factory create(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider) {
        return new SourceItem_Factory(prefsProvider, apiProvider);
    }
}

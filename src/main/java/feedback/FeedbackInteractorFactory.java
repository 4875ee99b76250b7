/*
 * Provider that builds a FeedbackInteractor from the preferences and API service providers,
 * creating a new interactor on each get().
 */
package feedback;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

/**
 * Builds a new FeedbackInteractor on every get().
 */
public final class FeedbackInteractorFactory implements Provider<FeedbackInteractor> {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> apiProvider;

    public FeedbackInteractorFactory(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider) {
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public FeedbackInteractor get() {
        // Both providers are resolved again on every call, so two interactors share preferences or
        // an API service only when the supplied provider returns the same instance.
        return new FeedbackInteractor(prefsProvider.get(), apiProvider.get());
    }

    public static FeedbackInteractorFactory create(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider) {
        return new FeedbackInteractorFactory(prefsProvider, apiProvider);
    }
}

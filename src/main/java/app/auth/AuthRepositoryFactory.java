/*
 * Builds AuthRepository instances by hand from two providers. Each get call pulls a preferences
 * object and an API service from its provider and passes them to the package-private constructor,
 * which this factory can reach because it sits in the same package.
 */
package app.auth;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class AuthRepositoryFactory implements Provider<AuthRepository> {
    private final Provider<AppPreferences> prefsProvider;

    private final Provider<ApiService> networkProvider;

    public AuthRepositoryFactory(Provider<AppPreferences> prefsProvider,
                                 Provider<ApiService> networkProvider) {
        this.prefsProvider = prefsProvider;
        this.networkProvider = networkProvider;
    }

    /**
     * Same as calling the constructor; the static form lets generated or hand-written wiring
     * create the factory without naming the constructor.
     */
    public static AuthRepositoryFactory create(Provider<AppPreferences> prefsProvider,
                                               Provider<ApiService> networkProvider) {
        return new AuthRepositoryFactory(prefsProvider, networkProvider);
    }

    @Override
    public AuthRepository get() {
        return new AuthRepository(prefsProvider.get(), networkProvider.get());
    }
}

/*
 * Provider that builds a new ProfileManager on every get, taking one instance from each of four
 * providers.
 */
package app.profile;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class ProfileManagerFactory implements Provider<ProfileManager> {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> networkProvider;
    private final Provider<WordRepository> roomProvider;
    private final Provider<Context> contextProvider;

    public ProfileManagerFactory(Provider<AppPreferences> prefsProvider, Provider<ApiService> networkProvider, Provider<WordRepository> roomProvider, Provider<Context> contextProvider) {
        this.prefsProvider = prefsProvider;
        this.networkProvider = networkProvider;
        this.roomProvider = roomProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * A static shortcut for the constructor, with the providers in the same order.
     */
    public static ProfileManagerFactory create(Provider<AppPreferences> prefsProvider, Provider<ApiService> networkProvider, Provider<WordRepository> roomProvider, Provider<Context> contextProvider) {
        return new ProfileManagerFactory(prefsProvider, networkProvider, roomProvider, contextProvider);
    }

    @Override
    public ProfileManager get() {
        // Each call asks all four providers again and nothing is cached. The arguments must follow
        // the constructor order: preferences, network, word repository, context.
        return new ProfileManager(prefsProvider.get(), networkProvider.get(), roomProvider.get(), contextProvider.get());
    }
}

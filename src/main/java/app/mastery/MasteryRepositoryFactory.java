/*
 * Constructs MasteryRepository instances from three providers and calls each provider once per
 * get, so every call yields a new repository built from whatever preferences, network service and
 * word repository the providers return at that moment. create is a static shorthand for the
 * constructor.
 */
package app.mastery;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class MasteryRepositoryFactory implements Provider {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> networkProvider;
    private final Provider<WordRepository> wordDaoProvider;

    public MasteryRepositoryFactory (
            Provider<AppPreferences> prefsProvider,
            Provider<ApiService> networkProvider,
            Provider<WordRepository> wordDaoProvider) {
        this.prefsProvider = prefsProvider;
        this.networkProvider = networkProvider;
        this.wordDaoProvider = wordDaoProvider;
    }

    public static MasteryRepositoryFactory create(
            Provider<AppPreferences> prefsProvider,
            Provider<ApiService> networkProvider,
            Provider<WordRepository> wordDaoProvider) {
        return new MasteryRepositoryFactory(
                prefsProvider,
                networkProvider,
                wordDaoProvider);
    }

    @Override
    public MasteryRepository get() {
        // Arguments follow the repository constructor's order: preferences, network service, word
        // repository.
        return new MasteryRepository(
                prefsProvider.get(),
                networkProvider.get(),
                wordDaoProvider.get());
    }
}

/*
 * A javax.inject Provider that builds a WordRepository from five providers, one for each
 * constructor argument. The providers are only stored at construction and are not queried until
 * get() runs. Each get() call queries all five again and returns a new repository.
 */
package app.word.entry;

import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.network.ApiService;

import javax.inject.Provider;

public final class WordRepositoryFactory implements Provider {

    /**
     * Each field supplies one constructor argument of WordRepository.
     */
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> apiProvider;
    private final Provider<PaketRepository> paketDaoProvider;
    private final Provider<UnitRxRepository> unitDaoProvider;
    private final Provider<com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository> wordDaoProvider;

    public WordRepositoryFactory(Provider<AppPreferences> prefsProvider,
                                 Provider<ApiService> apiProvider,
                                 Provider<PaketRepository> paketDaoProvider,
                                 Provider<UnitRxRepository> unitDaoProvider,
                                 Provider<com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository> wordDaoProvider) {
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
        this.paketDaoProvider = paketDaoProvider;
        this.unitDaoProvider = unitDaoProvider;
        this.wordDaoProvider = wordDaoProvider;
    }

    /**
     * Static shortcut that does the same as calling the constructor.
     */
    public static WordRepositoryFactory create(Provider<AppPreferences> prefsProvider,
                                               Provider<ApiService> apiProvider,
                                               Provider<PaketRepository> paketDaoProvider,
                                               Provider<UnitRxRepository> unitDaoProvider,
                                               Provider<com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository> wordDaoProvider){
        return new WordRepositoryFactory(prefsProvider, apiProvider, paketDaoProvider, unitDaoProvider, wordDaoProvider);
    }

    /**
     * The arguments must follow the constructor order of WordRepository: preferences, the API
     * service, then the paket, unit and word repositories.
     */
    @Override
    public WordRepository get() {
        return new WordRepository(
                prefsProvider.get(),
                apiProvider.get(),
                paketDaoProvider.get(),
                unitDaoProvider.get(),
                wordDaoProvider.get()
                );
    }
}

/*
 * Creates a VocabRepository on each get() call from what five providers return: preferences, API
 * service, paket store, unit store and word store, in the constructor's order. Only the providers
 * are kept, so no repository is cached here, and create is a static shortcut for the constructor
 * with the same arguments.
 */
package app.vocabulary;

import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.network.ApiService;

import javax.inject.Provider;

public final class VocabRepositoryFactory implements Provider {
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<ApiService> networkProvider;
    private final Provider<PaketRepository> paketDaoProvider;
    private final Provider<UnitRxRepository> unitDaoProvider;
    private final Provider<WordRepository> wordDaoProvider;

    public VocabRepositoryFactory(Provider<AppPreferences> preferencesProvider, Provider<ApiService> networkProvider, Provider<PaketRepository> paketDaoProvider, Provider<UnitRxRepository> unitDaoProvider, Provider<WordRepository> wordDaoProvider) {
        this.preferencesProvider = preferencesProvider;
        this.networkProvider = networkProvider;
        this.paketDaoProvider = paketDaoProvider;
        this.unitDaoProvider = unitDaoProvider;
        this.wordDaoProvider = wordDaoProvider;
    }

    public static VocabRepositoryFactory create(Provider<AppPreferences> preferencesProvider, Provider<ApiService> networkProvider, Provider<PaketRepository> paketDaoProvider, Provider<UnitRxRepository> unitDaoProvider, Provider<WordRepository> wordDaoProvider) {
        return new VocabRepositoryFactory(preferencesProvider, networkProvider, paketDaoProvider, unitDaoProvider, wordDaoProvider);
    }

    /**
     * The five provider types are all distinct, so passing them in a different order would not
     * compile rather than wire the wrong store.
     */
    @Override
    public VocabRepository get() {
        return new VocabRepository(preferencesProvider.get(), networkProvider.get(), paketDaoProvider.get(), unitDaoProvider.get(), wordDaoProvider.get());
    }
}

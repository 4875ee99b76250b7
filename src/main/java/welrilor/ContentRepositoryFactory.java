/*
 * Provider that builds ContentRepository for dependency injection. Its five providers are set by
 * the constructor or by create. Each get call draws one value from every provider and constructs a
 * new repository, so this factory caches nothing. Whether the underlying repositories are shared
 * depends on how those providers are set up.
 */
package welrilor;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class ContentRepositoryFactory implements Provider<ContentRepository> {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> apiProvider;
    /**
     * These are held in the ContentRepository constructor's own order: paket, then unit, then word
     * repository. This differs from the word, paket, unit order used by the study repository
     * factory.
     */
    private final Provider<PaketRepository> paketDaoProvider;
    private final Provider<UnitRxRepository> unitDaoProvider;
    private final Provider<WordRepository> wordDaoProvider;

    public ContentRepositoryFactory(Provider<AppPreferences> prefsProvider,
                                    Provider<ApiService> apiProvider,
                                    Provider<PaketRepository> paketDaoProvider,
                                    Provider<UnitRxRepository> unitDaoProvider,
                                    Provider<WordRepository> wordDaoProvider) {
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
        this.paketDaoProvider = paketDaoProvider;
        this.unitDaoProvider = unitDaoProvider;
        this.wordDaoProvider = wordDaoProvider;
    }

    /**
     * Static shortcut that only forwards the five providers to the constructor.
     */
    public static ContentRepositoryFactory create(Provider<AppPreferences> prefsProvider,
                                                  Provider<ApiService> apiProvider,
                                                  Provider<PaketRepository> paketDaoProvider,
                                                  Provider<UnitRxRepository> unitDaoProvider,
                                                  Provider<WordRepository> wordDaoProvider) {
        return new ContentRepositoryFactory(prefsProvider, apiProvider, paketDaoProvider, unitDaoProvider, wordDaoProvider);
    }

    @Override
    public ContentRepository get() {
        // All five parameter types differ, so passing them in the wrong order is a compile error
        // rather than a silent swap of dependencies.
        return new ContentRepository(prefsProvider.get(), apiProvider.get(), paketDaoProvider.get(), unitDaoProvider.get(), wordDaoProvider.get());
    }
}

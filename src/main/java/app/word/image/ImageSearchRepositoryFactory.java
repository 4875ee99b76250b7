/*
 * A Provider that builds an ImageSearchRepository from six providers, one for each constructor
 * argument: the Context, preferences, the API service, and the word, paket and unit repositories.
 * The providers are only stored at construction. get() queries each one again, so every call
 * returns a new repository.
 */
package app.word.image;

import android.content.Context;

import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.network.ApiService;

import javax.inject.Provider;

public final class ImageSearchRepositoryFactory implements Provider {

    /**
     * The fields follow the constructor's parameter order, which get() must keep.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> apiProvider;
    private final Provider<WordRepository> wordDaoProvider;
    private final Provider<PaketRepository> paketDaoProvider;
    private final Provider<UnitRxRepository> unitDaoProvider;

    public ImageSearchRepositoryFactory(Provider<Context> contextProvider,
                                        Provider<AppPreferences> prefsProvider,
                                        Provider<ApiService> apiProvider,
                                        Provider<WordRepository> wordDaoProvider,
                                        Provider<PaketRepository> paketDaoProvider,
                                        Provider<UnitRxRepository> unitDaoProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
        this.wordDaoProvider = wordDaoProvider;
        this.paketDaoProvider = paketDaoProvider;
        this.unitDaoProvider = unitDaoProvider;
    }

    /**
     * Static shortcut with the same parameter order as the constructor.
     */
    public static ImageSearchRepositoryFactory create(Provider<Context> contextProvider,
                                                      Provider<AppPreferences> prefsProvider,
                                                      Provider<ApiService> apiProvider,
                                                      Provider<WordRepository> wordDaoProvider,
                                                      Provider<PaketRepository> paketDaoProvider,
                                                      Provider<UnitRxRepository> unitDaoProvider){
        return new ImageSearchRepositoryFactory(contextProvider, prefsProvider, apiProvider, wordDaoProvider, paketDaoProvider, unitDaoProvider);
    }

    @Override
    public ImageSearchRepository get() {
        // Each provider's get() runs once per call. Whether repositories built by separate calls
        // share a Context or a repository therefore depends on how those providers were set up.
        return new ImageSearchRepository(
                contextProvider.get(),
                prefsProvider.get(),
                apiProvider.get(),
                wordDaoProvider.get(),
                paketDaoProvider.get(),
                unitDaoProvider.get());
    }
}

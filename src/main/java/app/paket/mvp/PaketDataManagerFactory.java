/*
 * Provider that builds PaketDataManager instances from eight dependency providers, one for each
 * constructor parameter. Making the factory, through the constructor or the static create
 * shortcut, only stores the providers; nothing is resolved until get() is called.
 */
package app.paket.mvp;

import android.content.Context;

import app.raltarix.HardWordRepository;

import app.studytime2.StudyTimeUseCase;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

public final class PaketDataManagerFactory implements javax.inject.Provider<PaketDataManager>
{
    /**
     * Providers are held instead of resolved instances, so each get() asks every provider again,
     * and the provider decides whether it returns a shared object or a fresh one.
     */
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<AppPreferences> prefsProvider;
    private final javax.inject.Provider<ApiService> networkProvider;
    private final javax.inject.Provider<WordRepository> wordDaoProvider;
    private final javax.inject.Provider<UnitRxRepository> unitDaoProvider;
    private final javax.inject.Provider<PaketRepository> paketDaoProvider;
    private final javax.inject.Provider<HardWordRepository> progressStoreProvider;
    /**
     * Supplies the StudyTimeUseCase that is passed as the constructor's ratingDataSource
     * parameter.
     */
    private final javax.inject.Provider<StudyTimeUseCase> ratingProvider;

    public PaketDataManagerFactory(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AppPreferences> prefsProvider,
            javax.inject.Provider<ApiService> networkProvider,
            javax.inject.Provider<WordRepository> wordDaoProvider,
            javax.inject.Provider<UnitRxRepository> unitDaoProvider,
            javax.inject.Provider<PaketRepository> paketDaoProvider,
            javax.inject.Provider<HardWordRepository> progressStoreProvider,
            javax.inject.Provider<StudyTimeUseCase> ratingProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.networkProvider = networkProvider;
        this.wordDaoProvider = wordDaoProvider;
        this.unitDaoProvider = unitDaoProvider;
        this.paketDaoProvider = paketDaoProvider;
        this.progressStoreProvider = progressStoreProvider;
        this.ratingProvider = ratingProvider;
    }

    /**
     * Static shortcut that is the same as calling the constructor with these providers.
     */
    public static PaketDataManagerFactory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AppPreferences> prefsProvider,
            javax.inject.Provider<ApiService> networkProvider,
            javax.inject.Provider<WordRepository> wordDaoProvider,
            javax.inject.Provider<UnitRxRepository> unitDaoProvider,
            javax.inject.Provider<PaketRepository> paketDaoProvider,
            javax.inject.Provider<HardWordRepository> progressStoreProvider,
            javax.inject.Provider<StudyTimeUseCase> ratingProvider) {
        return new PaketDataManagerFactory(contextProvider, prefsProvider, networkProvider, wordDaoProvider, unitDaoProvider, paketDaoProvider, progressStoreProvider, ratingProvider);
    }

    @Override
    public PaketDataManager get() {
        // Creates a new PaketDataManager on every call; the arguments must stay in the
        // constructor's parameter order.
        return new PaketDataManager(contextProvider.get(), prefsProvider.get(), networkProvider.get(), wordDaoProvider.get(), unitDaoProvider.get(), paketDaoProvider.get(), progressStoreProvider.get(), ratingProvider.get());
    }
};

/*
 * javax.inject Provider that builds a fresh PaketRepositoryImpl on every get call. It draws on
 * eight injected providers: preferences, the API service, word, unit and paket DAOs, a hard-word
 * repository, a study-time use case and an Android Context. The static create method mirrors the
 * constructor, and no provider is touched until get runs.
 */
package app.paket.presenter;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;

import javax.inject.Provider;

public final class PaketRepositoryFactory implements Provider {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> networkProvider;
    private final Provider<WordRepository> wordDaoProvider;
    private final Provider<UnitRxRepository> unitDaoProvider;
    /**
     * This is the imported persistence-layer PaketRepository, because a single-type import shadows
     * the interface of the same name in this package.
     */
    private final Provider<PaketRepository> paketDaoProvider;
    private final Provider<HardWordRepository> statsSourceProvider;
    private final Provider<StudyTimeUseCase> configProvider;
    private final Provider<Context> contextProvider;

    public PaketRepositoryFactory(Provider<AppPreferences> sourceProvider, Provider<ApiService> networkProvider2, Provider<WordRepository> wordDaoProvider2, Provider<UnitRxRepository> unitDaoProvider2, Provider<PaketRepository> paketDaoProvider2, Provider<HardWordRepository> statsSourceProvider2, Provider<StudyTimeUseCase> configProvider2, Provider<Context> contextProvider2) {
        this.prefsProvider = sourceProvider;
        this.networkProvider = networkProvider2;
        this.wordDaoProvider = wordDaoProvider2;
        this.unitDaoProvider = unitDaoProvider2;
        this.paketDaoProvider = paketDaoProvider2;
        this.statsSourceProvider = statsSourceProvider2;
        this.configProvider = configProvider2;
        this.contextProvider = contextProvider2;
    }

    /**
     * Static shorthand for the constructor, with the same argument order.
     */
    public static PaketRepositoryFactory create(Provider<AppPreferences> sourceProvider, Provider<ApiService> networkProvider2, Provider<WordRepository> wordDaoProvider2, Provider<UnitRxRepository> unitDaoProvider2, Provider<PaketRepository> paketDaoProvider2, Provider<HardWordRepository> statsSourceProvider2, Provider<StudyTimeUseCase> configProvider2, Provider<Context> contextProvider2) {
        return new PaketRepositoryFactory(sourceProvider, networkProvider2, wordDaoProvider2, unitDaoProvider2, paketDaoProvider2, statsSourceProvider2, configProvider2, contextProvider2);
    }

    @Override
    public PaketRepositoryImpl get() {
        // The argument order must match PaketRepositoryImpl's constructor exactly: preferences,
        // API service, word, unit and paket DAOs, hard-word repository, use case, Context.
        return new PaketRepositoryImpl(this.prefsProvider.get(), this.networkProvider.get(), this.wordDaoProvider.get(), this.unitDaoProvider.get(), this.paketDaoProvider.get(), this.statsSourceProvider.get(), this.configProvider.get(), this.contextProvider.get());
    }
}

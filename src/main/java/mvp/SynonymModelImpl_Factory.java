/*
 * Dagger-style factory for SynonymModelImpl. It stores seven providers, one per constructor
 * argument, and on each get() asks every one of them for a value and builds a new model from them.
 * The providers are read only inside get(), never at construction, so each model is built from
 * what the providers return at the moment it is requested.
 */
package mvp;

import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;
import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

/**
 * Builds a new SynonymModelImpl on every get().
 */
public final class SynonymModelImpl_Factory implements Provider<SynonymModelImpl> {
    /**
     * The seven fields mirror the constructor parameters of SynonymModelImpl one to one; adding a
     * dependency there means adding a provider field, a constructor parameter, a create parameter
     * and an argument in get().
     */
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> apiProvider;
    private final Provider<WordRepository> wordRepositoryProvider;
    private final Provider<UnitRxRepository> unitRepositoryProvider;
    private final Provider<PaketRepository> paketRepositoryProvider;
    private final Provider<HardWordRepository> hardWordRepositoryProvider;
    private final Provider<StudyTimeUseCase> studyTimeUseCaseProvider;

    /**
     * Only stores the providers; none is called here, so building the factory has no side effects
     * on the dependency graph.
     */
    public SynonymModelImpl_Factory(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider, Provider<WordRepository> wordRepositoryProvider, Provider<UnitRxRepository> unitRepositoryProvider, Provider<PaketRepository> paketRepositoryProvider, Provider<HardWordRepository> hardWordRepositoryProvider, Provider<StudyTimeUseCase> studyTimeUseCaseProvider) {
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
        this.wordRepositoryProvider = wordRepositoryProvider;
        this.unitRepositoryProvider = unitRepositoryProvider;
        this.paketRepositoryProvider = paketRepositoryProvider;
        this.hardWordRepositoryProvider = hardWordRepositoryProvider;
        this.studyTimeUseCaseProvider = studyTimeUseCaseProvider;
    }

    @Override
    public SynonymModelImpl get() {
        // The order of the arguments must match SynonymModelImpl's constructor, which in turn
        // forwards them in the same order to StudyRepositoryImpl.
        return new SynonymModelImpl(prefsProvider.get(), apiProvider.get(), wordRepositoryProvider.get(), unitRepositoryProvider.get(), paketRepositoryProvider.get(), hardWordRepositoryProvider.get(), studyTimeUseCaseProvider.get());
    }

    /**
     * Static shortcut to the constructor with the same parameter order.
     */
    public static SynonymModelImpl_Factory create(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider, Provider<WordRepository> wordRepositoryProvider, Provider<UnitRxRepository> unitRepositoryProvider, Provider<PaketRepository> paketRepositoryProvider, Provider<HardWordRepository> hardWordRepositoryProvider, Provider<StudyTimeUseCase> studyTimeUseCaseProvider) {
        return new SynonymModelImpl_Factory(prefsProvider, apiProvider, wordRepositoryProvider, unitRepositoryProvider, paketRepositoryProvider, hardWordRepositoryProvider, studyTimeUseCaseProvider);
    }
}

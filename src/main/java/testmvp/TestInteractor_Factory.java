/*
 * Provider adapter that assembles a TestInteractor from eight separate providers, one per
 * constructor parameter. Nothing is resolved when the factory is built or when create is called.
 * Every get() asks each provider once and builds a new interactor, so whether two interactors
 * share repositories or a context depends only on what those providers return.
 */
package testmvp;

import android.content.Context;

import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;
import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

/**
 * Builds a new TestInteractor on every get().
 */
public final class TestInteractor_Factory implements Provider<TestInteractor> {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> apiProvider;
    private final Provider<WordRepository> wordRepositoryProvider;
    /**
     * The paket and unit repositories are held in the constructor's order; the interactor swaps
     * them only when calling its parent.
     */
    private final Provider<PaketRepository> paketRepositoryProvider;
    private final Provider<UnitRxRepository> unitRepositoryProvider;
    private final Provider<HardWordRepository> hardWordRepositoryProvider;
    private final Provider<StudyTimeUseCase> studyTimeUseCaseProvider;
    /**
     * Supplies the context TestInteractor needs to build test options.
     */
    private final Provider<Context> contextProvider;

    public TestInteractor_Factory(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider, Provider<WordRepository> wordRepositoryProvider, Provider<PaketRepository> paketRepositoryProvider, Provider<UnitRxRepository> unitRepositoryProvider, Provider<HardWordRepository> hardWordRepositoryProvider, Provider<StudyTimeUseCase> studyTimeUseCaseProvider, Provider<Context> contextProvider) {
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
        this.wordRepositoryProvider = wordRepositoryProvider;
        this.paketRepositoryProvider = paketRepositoryProvider;
        this.unitRepositoryProvider = unitRepositoryProvider;
        this.hardWordRepositoryProvider = hardWordRepositoryProvider;
        this.studyTimeUseCaseProvider = studyTimeUseCaseProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public TestInteractor get() {
        // Java evaluates the arguments left to right, so the providers are called in constructor
        // order, preferences first and context last; if one throws, the later providers are not
        // called and no interactor is built.
        return new TestInteractor(prefsProvider.get(), apiProvider.get(), wordRepositoryProvider.get(), paketRepositoryProvider.get(), unitRepositoryProvider.get(), hardWordRepositoryProvider.get(), studyTimeUseCaseProvider.get(), contextProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same eight providers in the same order.
     */
    public static TestInteractor_Factory create(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider, Provider<WordRepository> wordRepositoryProvider, Provider<PaketRepository> paketRepositoryProvider, Provider<UnitRxRepository> unitRepositoryProvider, Provider<HardWordRepository> hardWordRepositoryProvider, Provider<StudyTimeUseCase> studyTimeUseCaseProvider, Provider<Context> contextProvider) {
        return new TestInteractor_Factory(prefsProvider, apiProvider, wordRepositoryProvider, paketRepositoryProvider, unitRepositoryProvider, hardWordRepositoryProvider, studyTimeUseCaseProvider, contextProvider);
    }
}

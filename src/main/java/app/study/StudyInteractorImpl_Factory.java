/*
 * Builds StudyInteractorImpl instances for injection. It holds one Provider per constructor
 * argument and calls each of them only when an instance is requested. The static create method and
 * the constructor do the same job, and get() then assembles a new interactor from whatever the
 * providers return at that moment.
 */
package app.study;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;

public final class StudyInteractorImpl_Factory implements Provider<StudyInteractorImpl> {
    /**
     * There is one provider per constructor parameter, kept in the constructor's order so that
     * get() can pass them by position.
     */
    private final Provider<AppPreferences> preferenceHelperProvider;

    private final Provider<ApiService> apiHelperProvider;

    private final Provider<WordRepository> wordDaoProvider;

    private final Provider<UnitRxRepository> unitDaoProvider;

    private final Provider<PaketRepository> paketDaoProvider;

    private final Provider<HardWordRepository> hardWordDaoProvider;

    private final Provider<StudyTimeUseCase> rxDisposableProvider;

    private final Provider<Context> contextProvider;

    public StudyInteractorImpl_Factory(
        Provider<AppPreferences> preferenceHelperProvider,
        Provider<ApiService> apiHelperProvider,
        Provider<WordRepository> wordDaoProvider,
        Provider<UnitRxRepository> unitDaoProvider,
        Provider<PaketRepository> paketDaoProvider,
        Provider<HardWordRepository> hardWordDaoProvider,
        Provider<StudyTimeUseCase> rxDisposableProvider,
        Provider<Context> contextProvider) {
        // Only stores the providers; no dependency is resolved until get() is called.
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.apiHelperProvider = apiHelperProvider;
        this.wordDaoProvider = wordDaoProvider;
        this.unitDaoProvider = unitDaoProvider;
        this.paketDaoProvider = paketDaoProvider;
        this.hardWordDaoProvider = hardWordDaoProvider;
        this.rxDisposableProvider = rxDisposableProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Calls every provider on each call and always uses new, so two calls give two distinct
     * interactors. Whether the underlying dependencies are shared depends only on how the
     * providers themselves are scoped.
     */
    @Override
    public StudyInteractorImpl get() {
        return new StudyInteractorImpl(preferenceHelperProvider.get(), apiHelperProvider.get(), wordDaoProvider.get(), unitDaoProvider.get(), paketDaoProvider.get(), hardWordDaoProvider.get(), rxDisposableProvider.get(), contextProvider.get());
    }

    /**
     * Static helper equivalent to the constructor. Its argument order must match
     * StudyInteractorImpl's constructor, where the unit repository comes before the paket
     * repository; the two types differ, so a mismatch fails to compile.
     */
    public static StudyInteractorImpl_Factory create(
        Provider<AppPreferences> preferenceHelperProvider,
        Provider<ApiService> apiHelperProvider,
        Provider<WordRepository> wordDaoProvider,
        Provider<UnitRxRepository> unitDaoProvider,
        Provider<PaketRepository> paketDaoProvider,
        Provider<HardWordRepository> hardWordDaoProvider,
        Provider<StudyTimeUseCase> rxDisposableProvider,
        Provider<Context> contextProvider) {
        return new StudyInteractorImpl_Factory(preferenceHelperProvider, apiHelperProvider, wordDaoProvider, unitDaoProvider, paketDaoProvider, hardWordDaoProvider, rxDisposableProvider, contextProvider);
    }
}

/*
 * Builds WriteInteractorImpl instances for injection. It holds one Provider per constructor
 * argument and resolves them only when an instance is requested. The static create method and the
 * constructor do the same job, and get() assembles a new interactor from whatever the providers
 * return at that moment.
 */
package app.write;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;

public final class WriteInteractorImpl_Factory implements Provider<WriteInteractorImpl> {
    /**
     * Field and constructor order follow WriteInteractorImpl's constructor, which takes the paket
     * provider before the unit provider.
     */
    private final Provider<AppPreferences> preferenceHelperProvider;

    private final Provider<ApiService> apiHelperProvider;

    private final Provider<WordRepository> wordDaoProvider;

    private final Provider<PaketRepository> paketDaoProvider;

    private final Provider<UnitRxRepository> unitDaoProvider;

    private final Provider<HardWordRepository> hardWordDaoProvider;

    private final Provider<StudyTimeUseCase> rxDisposableProvider;

    private final Provider<Context> contextProvider;

    public WriteInteractorImpl_Factory(
        Provider<AppPreferences> preferenceHelperProvider,
        Provider<ApiService> apiHelperProvider,
        Provider<WordRepository> wordDaoProvider,
        Provider<PaketRepository> paketDaoProvider,
        Provider<UnitRxRepository> unitDaoProvider,
        Provider<HardWordRepository> hardWordDaoProvider,
        Provider<StudyTimeUseCase> rxDisposableProvider,
        Provider<Context> contextProvider) {
        // Only stores the providers; nothing is resolved until get() is called.
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.apiHelperProvider = apiHelperProvider;
        this.wordDaoProvider = wordDaoProvider;
        this.paketDaoProvider = paketDaoProvider;
        this.unitDaoProvider = unitDaoProvider;
        this.hardWordDaoProvider = hardWordDaoProvider;
        this.rxDisposableProvider = rxDisposableProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Resolves every provider on each call and returns a new WriteInteractorImpl. Whether
     * dependencies are shared is decided by the providers, not here.
     */
    @Override
    public WriteInteractorImpl get() {
        // Arguments go by position, so their order must stay in step with the constructor. The
        // paket and unit types differ, so a swap here fails to compile rather than wiring the
        // wrong object.
        return new WriteInteractorImpl(preferenceHelperProvider.get(), apiHelperProvider.get(), wordDaoProvider.get(), paketDaoProvider.get(), unitDaoProvider.get(), hardWordDaoProvider.get(), rxDisposableProvider.get(), contextProvider.get());
    }

    /**
     * Static helper equivalent to the constructor.
     */
    public static WriteInteractorImpl_Factory create(
        Provider<AppPreferences> preferenceHelperProvider,
        Provider<ApiService> apiHelperProvider,
        Provider<WordRepository> wordDaoProvider,
        Provider<PaketRepository> paketDaoProvider,
        Provider<UnitRxRepository> unitDaoProvider,
        Provider<HardWordRepository> hardWordDaoProvider,
        Provider<StudyTimeUseCase> rxDisposableProvider,
        Provider<Context> contextProvider) {
        return new WriteInteractorImpl_Factory(preferenceHelperProvider, apiHelperProvider, wordDaoProvider, paketDaoProvider, unitDaoProvider, hardWordDaoProvider, rxDisposableProvider, contextProvider);
    }
}

/*
 * Builds StudyModel instances for injection from five providers: preferences, API service, word
 * repository, paket repository and unit repository. Each get() call resolves every provider once
 * and passes the results to the package-private StudyModel constructor in that same order, so this
 * factory has to stay in package ui.study.
 */
package ui.study;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class StudyModelFactory implements Provider<StudyModel> {
    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<WordRepository> wordRepositoryProvider;

    private final Provider<PaketRepository> paketRepositoryProvider;

    private final Provider<UnitRxRepository> unitRepositoryProvider;

    public StudyModelFactory(
            Provider<AppPreferences> appPreferencesProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<WordRepository> wordRepositoryProvider,
            Provider<PaketRepository> paketRepositoryProvider,
            Provider<UnitRxRepository> unitRepositoryProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.wordRepositoryProvider = wordRepositoryProvider;
        this.paketRepositoryProvider = paketRepositoryProvider;
        this.unitRepositoryProvider = unitRepositoryProvider;
    }

    @Override
    public StudyModel get() {
        // Providers are queried in constructor order, and a new StudyModel is built on every call,
        // so callers that need one shared model must scope it elsewhere.
        return new StudyModel(appPreferencesProvider.get(), apiServiceProvider.get(), wordRepositoryProvider.get(), paketRepositoryProvider.get(), unitRepositoryProvider.get());
    }

    public static StudyModelFactory create(
            Provider<AppPreferences> appPreferencesProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<WordRepository> wordRepositoryProvider,
            Provider<PaketRepository> paketRepositoryProvider,
            Provider<UnitRxRepository> unitRepositoryProvider) {
        // Static shortcut for the constructor, with the same parameter order.
        return new StudyModelFactory(appPreferencesProvider, apiServiceProvider, wordRepositoryProvider, paketRepositoryProvider, unitRepositoryProvider);
    }
}

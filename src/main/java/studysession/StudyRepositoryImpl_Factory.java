/*
 * Creates StudyRepositoryImpl for dependency injection. The seven providers are captured once, by
 * the constructor or by the static create method. Each get call pulls a fresh value from every
 * provider and passes them to a new repository in the constructor's order: preferences, api, the
 * word, paket and unit repositories, the hard-word repository, then the study-time use case.
 */
package studysession;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.raltarix.HardWordRepository;

import app.studytime2.StudyTimeUseCase;

import javax.inject.Provider;

public final class StudyRepositoryImpl_Factory implements Provider<StudyRepositoryImpl> {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> apiProvider;
    /**
     * The word, paket and unit repository providers are kept in the order the repository
     * constructor takes them, which matches how get passes them positionally.
     */
    private final Provider<WordRepository> wordDaoProvider;
    private final Provider<PaketRepository> paketDaoProvider;
    private final Provider<UnitRxRepository> unitDaoProvider;
    /**
     * Together with the next field, this provider is passed last in get, hard-word repository
     * first and then the study-time use case.
     */
    private final Provider<HardWordRepository> helperProvider;
    private final Provider<StudyTimeUseCase> studyHelperProvider;

    public StudyRepositoryImpl_Factory(Provider<AppPreferences> prefsProvider,
                                       Provider<ApiService> apiProvider,
                                       Provider<WordRepository> wordDaoProvider,
                                       Provider<PaketRepository> paketDaoProvider,
                                       Provider<UnitRxRepository> unitDaoProvider,
                                       Provider<HardWordRepository> helperProvider,
                                       Provider<StudyTimeUseCase> studyHelperProvider) {
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
        this.wordDaoProvider = wordDaoProvider;
        this.paketDaoProvider = paketDaoProvider;
        this.unitDaoProvider = unitDaoProvider;
        this.helperProvider = helperProvider;
        this.studyHelperProvider = studyHelperProvider;
    }

    /**
     * Static shortcut that only forwards all seven providers to the constructor.
     */
    public static StudyRepositoryImpl_Factory create(Provider<AppPreferences> prefsProvider,
                                                     Provider<ApiService> apiProvider,
                                                     Provider<WordRepository> wordDaoProvider,
                                                     Provider<PaketRepository> paketDaoProvider,
                                                     Provider<UnitRxRepository> unitDaoProvider,
                                                     Provider<HardWordRepository> helperProvider,
                                                     Provider<StudyTimeUseCase> studyHelperProvider) {
        return new StudyRepositoryImpl_Factory(prefsProvider, apiProvider, wordDaoProvider,
                paketDaoProvider, unitDaoProvider, helperProvider, studyHelperProvider);
    }

    @Override
    public StudyRepositoryImpl get() {
        // Every parameter has a distinct type, so putting these arguments in the wrong order fails
        // to compile instead of silently handing a dependency to the wrong parameter.
        return new StudyRepositoryImpl(prefsProvider.get(), apiProvider.get(), wordDaoProvider.get(),
                paketDaoProvider.get(), unitDaoProvider.get(), helperProvider.get(),
                studyHelperProvider.get());
    }
}

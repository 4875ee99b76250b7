/*
 * Creates a StudyTimeRepository on every get() call, calling get() on each of its five providers
 * and passing the results in the constructor's order: preferences, API service, word repository,
 * study-time use case, notification repository. The class holds only the providers, so it keeps no
 * repository instance and each call builds a new object.
 */
package app.studytime;

import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.network.ApiService;

import app.notifications.NotificationRepository;

import app.studytime2.StudyTimeUseCase;

import javax.inject.Provider;

public final class StudyTimeRepositoryFactory implements Provider {
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<ApiService> networkProvider;
    private final Provider<WordRepository> wordDaoProvider;
    private final Provider<StudyTimeUseCase> studyTimeDaoProvider;
    private final Provider<NotificationRepository> statisticsDaoProvider;

    public StudyTimeRepositoryFactory(Provider<AppPreferences> preferencesProvider, Provider<ApiService> networkProvider, Provider<WordRepository> wordDaoProvider, Provider<StudyTimeUseCase> studyTimeDaoProvider, Provider<NotificationRepository> statisticsDaoProvider) {
        this.preferencesProvider = preferencesProvider;
        this.networkProvider = networkProvider;
        this.wordDaoProvider = wordDaoProvider;
        this.studyTimeDaoProvider = studyTimeDaoProvider;
        this.statisticsDaoProvider = statisticsDaoProvider;
    }

    public static StudyTimeRepositoryFactory create(Provider<AppPreferences> preferencesProvider, Provider<ApiService> networkProvider, Provider<WordRepository> wordDaoProvider, Provider<StudyTimeUseCase> studyTimeDaoProvider, Provider<NotificationRepository> statisticsDaoProvider) {
        return new StudyTimeRepositoryFactory(preferencesProvider, networkProvider, wordDaoProvider, studyTimeDaoProvider, statisticsDaoProvider);
    }

    /**
     * Provider order here must match the constructor's parameter order; all five types differ, so
     * a swap would fail to compile rather than wire the wrong store.
     */
    @Override
    public StudyTimeRepository get() {
        return new StudyTimeRepository(preferencesProvider.get(), networkProvider.get(), wordDaoProvider.get(), studyTimeDaoProvider.get(), statisticsDaoProvider.get());
    }
}

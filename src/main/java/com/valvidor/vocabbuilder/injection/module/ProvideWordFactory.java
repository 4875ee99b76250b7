/*
 * Supplies a StudyTimeDataSource by passing the StudyTimeRepository from its provider to
 * ActivityModule.provideExampleItem, and rejects null with NullPointerException. This
 * StudyTimeRepository is the app.studytime class, a different class from the app.studytime2
 * StudyTimeRepository that DatabaseModule.provideLexiconDao returns.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.studytime.StudyTimeDataSource;
import app.studytime.StudyTimeRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for the study time data source
 */
public final class ProvideWordFactory implements Provider {
    private final ActivityModule module;
    /**
     * Asked for a repository on each get(); nothing is cached between calls.
     */
    private final Provider<StudyTimeRepository> sessionRepositoryProvider;

    public ProvideWordFactory(ActivityModule module,
                              Provider<StudyTimeRepository> sessionRepositoryProvider) {
        this.module = module;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static ProvideWordFactory create(ActivityModule module,
                                                           Provider<StudyTimeRepository> sessionRepositoryProvider) {
        return new ProvideWordFactory(module, sessionRepositoryProvider);
    }

    @Override
    public StudyTimeDataSource get() {
        return Preconditions.checkNotNull(
                module.provideExampleItem(sessionRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

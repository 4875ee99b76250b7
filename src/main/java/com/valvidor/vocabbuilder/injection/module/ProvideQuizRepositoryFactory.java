/*
 * Supplies a MasteryDataSource by passing the MasteryRepository from its provider to
 * ActivityModule.provideSynonymItem. MasteryDataSource is also the second type argument of the
 * presenter that ProvideCardStoreFactory exposes. Each get() repeats the provider and module calls
 * and throws NullPointerException on a null result.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.mastery.MasteryDataSource;
import app.mastery.MasteryRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for the mastery data source
 */
public final class ProvideQuizRepositoryFactory implements Provider {
    private final ActivityModule module;
    /**
     * Not read at construction; only get() requests the MasteryRepository.
     */
    private final Provider<MasteryRepository> repositoryProvider;

    public ProvideQuizRepositoryFactory(ActivityModule module,
                                        Provider<MasteryRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ProvideQuizRepositoryFactory create(ActivityModule module,
                                                      Provider<MasteryRepository> repositoryProvider) {
        return new ProvideQuizRepositoryFactory(module, repositoryProvider);
    }

    @Override
    public MasteryDataSource get() {
        return Preconditions.checkNotNull(
                module.provideSynonymItem(repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

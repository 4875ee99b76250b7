/*
 * Builds a Dictionary from a TestInteractor by way of ActivityModule.provideExamItem, and throws
 * NullPointerException if the module yields null. Construction only stores the module and
 * provider, so nothing is requested until get() runs. No result is kept, so repeated calls return
 * whatever the module gives each time.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import testmvp.Dictionary;
import testmvp.TestInteractor;

import javax.inject.Provider;

/**
 * A creation factory for dictionary
 */
public final class ProvideDictionaryFactory implements Provider {
    private final ActivityModule module;
    /**
     * Each get() takes a TestInteractor from here and passes it to provideExamItem.
     */
    private final Provider<TestInteractor> repositoryProvider;

    public ProvideDictionaryFactory(ActivityModule module,
                                    Provider<TestInteractor> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ProvideDictionaryFactory create(ActivityModule module,
                                                  Provider<TestInteractor> repositoryProvider) {
        return new ProvideDictionaryFactory(module, repositoryProvider);
    }

    /**
     * The null check makes a missing Dictionary fail where it is injected, not later in the code
     * that uses it.
     */
    @Override
    public Dictionary get() {
        return Preconditions.checkNotNull(
                module.provideExamItem(repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

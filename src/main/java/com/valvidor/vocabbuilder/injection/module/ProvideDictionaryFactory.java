package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import dictionary.Dictionary;
import dictionary.DictionarySource;

import javax.inject.Provider;

/**
 * A creation factory for dictionary
 */
public final class ProvideDictionaryFactory implements Provider {
    private final AppModule module;
    /**
     * Each get() takes a DictionarySource from here and passes it to provideExamItem.
     */
    private final Provider<DictionarySource> repositoryProvider;

    public ProvideDictionaryFactory(AppModule module,
                                    Provider<DictionarySource> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ProvideDictionaryFactory create(AppModule module,
                                                  Provider<DictionarySource> repositoryProvider) {
        return new ProvideDictionaryFactory(module, repositoryProvider);
    }

    @Override
    public Dictionary get() {
        // A null Dictionary throws NullPointerException. No instance is kept between calls, so
        // each call may give a different one.
        return Preconditions.checkNotNull(
                module.provideExamItem(repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

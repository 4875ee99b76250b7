/*
 * Supplies a WordSource by passing the WordRepository from its provider to
 * ActivityModule.provideHelpItem, and raises NullPointerException on a null result. This
 * WordRepository is app.word.WordRepository, a different class from the room.word WordRepository
 * that DatabaseModule builds.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.word.WordRepository;
import app.word.WordSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for wordsource
 */
public final class ProvideProfileSessionFactory implements Provider {
    private final ActivityModule module;
    /**
     * Asked once per get(); nothing it returns is cached.
     */
    private final Provider<WordRepository> wordRepositoryProvider;

    public ProvideProfileSessionFactory(ActivityModule module,
                                        Provider<WordRepository> wordRepositoryProvider) {
        this.module = module;
        this.wordRepositoryProvider = wordRepositoryProvider;
    }

    public static ProvideProfileSessionFactory create(ActivityModule module,
                                                      Provider<WordRepository> wordRepositoryProvider) {
        return new ProvideProfileSessionFactory(module, wordRepositoryProvider);
    }

    @Override
    public WordSource get() {
        return Preconditions.checkNotNull(
                module.provideHelpItem(wordRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

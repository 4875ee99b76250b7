/*
 * Exposes the WordPresenter from its provider as a WordPresenterContract via
 * ActivityModule.provideHelpObservable, and fails with NullPointerException on a null result. Its
 * WordSource type argument is the type that ProvideProfileSessionFactory supplies.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.word.WordPresenter;
import app.word.WordPresenterContract;
import app.word.WordSource;
import app.word.WordView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for the word presenter
 */
public final class ProvideProfileStoreFactory implements Provider {
    private final ActivityModule module;
    /**
     * Provides the concrete WordPresenter and is asked again on each get().
     */
    private final Provider<WordPresenter<WordView, WordSource>> observableProvider;

    public ProvideProfileStoreFactory(ActivityModule module,
                                      Provider<WordPresenter<WordView, WordSource>> observableProvider) {
        this.module = module;
        this.observableProvider = observableProvider;
    }

    public static ProvideProfileStoreFactory create(ActivityModule module,
                                                    Provider<WordPresenter<WordView, WordSource>> observableProvider) {
        return new ProvideProfileStoreFactory(module, observableProvider);
    }

    /**
     * No result is stored, so each call returns whatever the module and provider give at that
     * moment.
     */
    @Override
    public WordPresenterContract<WordView, WordSource> get() {
        return Preconditions.checkNotNull(
                module.provideHelpObservable(observableProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies a QuizInteractor by handing the QuizInteractorImpl from its provider to
 * ActivityModule.provideAudioItem, so code asking for the interface receives what that module
 * method returns. A null return raises NullPointerException, and each get() asks both the provider
 * and the module again.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.quiz.QuizInteractor;
import app.quiz.QuizInteractorImpl;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for the quiz interactor
 */
public final class ProvideExamFactory implements Provider {
    private final ActivityModule module;
    /**
     * Yields the concrete QuizInteractorImpl that provideAudioItem receives; it is read only
     * inside get().
     */
    private final Provider<QuizInteractorImpl> dataManagerProvider;

    public ProvideExamFactory(ActivityModule module,
                              Provider<QuizInteractorImpl> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static ProvideExamFactory create(ActivityModule module,
                                                 Provider<QuizInteractorImpl> dataManagerProvider) {
        return new ProvideExamFactory(module, dataManagerProvider);
    }

    @Override
    public QuizInteractor get() {
        return Preconditions.checkNotNull(
                module.provideAudioItem(dataManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

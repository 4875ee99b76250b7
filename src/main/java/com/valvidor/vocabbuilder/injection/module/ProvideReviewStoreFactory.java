/*
 * Exposes the QuizPresenterImpl from its provider as a QuizPresenter through
 * ActivityModule.provideAudioObservable, and throws NullPointerException if that returns null. Its
 * QuizInteractor type argument is the interface that ProvideExamFactory supplies. Every get()
 * repeats both calls.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.quiz.QuizInteractor;
import app.quiz.QuizPresenter;
import app.quiz.QuizPresenterImpl;
import app.quiz.QuizView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for the quiz presenter
 */
public final class ProvideReviewStoreFactory implements Provider {
    private final ActivityModule module;
    /**
     * Source of the concrete presenter passed to provideAudioObservable.
     */
    private final Provider<QuizPresenterImpl<QuizView, QuizInteractor>> observableProvider;

    public ProvideReviewStoreFactory(ActivityModule module,
                                     Provider<QuizPresenterImpl<QuizView, QuizInteractor>> observableProvider) {
        this.module = module;
        this.observableProvider = observableProvider;
    }

    public static ProvideReviewStoreFactory create(ActivityModule module,
                                                   Provider<QuizPresenterImpl<QuizView, QuizInteractor>> observableProvider) {
        return new ProvideReviewStoreFactory(module, observableProvider);
    }

    /**
     * The null check stops a missing presenter from reaching the code that requested it.
     */
    @Override
    public QuizPresenter<QuizView, QuizInteractor> get() {
        return Preconditions.checkNotNull(
                module.provideAudioObservable(observableProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

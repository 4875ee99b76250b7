package com.valvidor.vocabbuilder.injection.module;

import com.valvidor.vocabbuilder.ui.quiz.QuizMvpPresenter;
import com.valvidor.vocabbuilder.ui.quiz.QuizMvpPresenterImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import quizdata.QuizDataManager;
import quizdata.QuizMvpView;

/**
 * Supplies QuizMvpPresenter over QuizMvpView and QuizDataManager. The implementation comes from
 * the provider and passes through ActivityModule.provideQuizPresenter.
 */
public final class ProvideQuizPresenterFactory
    implements Provider {
  private final ActivityModule module;

  private final Provider<QuizMvpPresenterImpl<QuizMvpView, QuizDataManager>> provider;

  public ProvideQuizPresenterFactory(
      ActivityModule module,
      Provider<QuizMvpPresenterImpl<QuizMvpView, QuizDataManager>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Nothing is cached here, and each call asks the provider again. A null result throws
   * NullPointerException with the message below.
   */
  @Override
  public QuizMvpPresenter<QuizMvpView, QuizDataManager> get() {
    return Preconditions.checkNotNull(
        module.provideQuizPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideQuizPresenterFactory create(
      ActivityModule module,
      Provider<QuizMvpPresenterImpl<QuizMvpView, QuizDataManager>> provider) {
    return new ProvideQuizPresenterFactory(module, provider);
  }
}

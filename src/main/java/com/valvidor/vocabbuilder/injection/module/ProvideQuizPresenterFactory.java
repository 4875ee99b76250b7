/*
 * Supplies the ui.quiz QuizMvpPresenter over quiz2 QuizView and quiz2 QuizPresenter by passing a
 * ui.quiz QuizPresenterImpl to ActivityModule.provideQuizPresenter.
 */
package com.valvidor.vocabbuilder.injection.module;

import com.valvidor.vocabbuilder.ui.quiz.QuizMvpPresenter;
import com.valvidor.vocabbuilder.ui.quiz.QuizPresenterImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import quiz2.QuizPresenter;
import quiz2.QuizView;

public final class ProvideQuizPresenterFactory
    implements Provider {
  private final ActivityModule module;

  /**
   * Here the implementation comes from ui.quiz, and its second type argument is quiz2
   * QuizPresenter, the type that ProvideQuizDataManagerFactory supplies.
   */
  private final Provider<QuizPresenterImpl<QuizView, QuizPresenter>> provider;

  public ProvideQuizPresenterFactory(
      ActivityModule module,
      Provider<QuizPresenterImpl<QuizView, QuizPresenter>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public QuizMvpPresenter<QuizView, QuizPresenter> get() {
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideQuizPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideQuizPresenterFactory create(
      ActivityModule module,
      Provider<QuizPresenterImpl<QuizView, QuizPresenter>> provider) {
    return new ProvideQuizPresenterFactory(module, provider);
  }
}

/*
 * Publishes a QuizPresenterImpl as the QuizPresenter interface over QuizView and QuizModel.
 * QuizModule.provideQuizPresenter returns its argument as is, so get() hands back the provider's
 * object after a null check.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import quiz.QuizModel;
import quiz.QuizPresenter;
import quiz.QuizPresenterImpl;
import quiz.QuizView;

public final class BindQuizPresenterFactory
    implements Provider {
  private final QuizModule module;

  private final Provider<QuizPresenterImpl<QuizView, QuizModel>> provider;

  public BindQuizPresenterFactory(
      QuizModule module,
      Provider<QuizPresenterImpl<QuizView, QuizModel>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public QuizPresenter<QuizView, QuizModel> get() {
    // Calling get() twice calls the presenter provider twice, so instance sharing is up to that
    // provider.
    return Preconditions.checkNotNull(
        module.provideQuizPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindQuizPresenterFactory create(
      QuizModule module,
      Provider<QuizPresenterImpl<QuizView, QuizModel>> provider) {
    return new BindQuizPresenterFactory(module, provider);
  }
}

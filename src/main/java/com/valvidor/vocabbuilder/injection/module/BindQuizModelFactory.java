/*
 * Supplies QuizModel by fetching a QuizModelImpl and letting QuizModule return that same instance
 * under the interface type.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import quiz.QuizModel;
import quiz.QuizModelImpl;

public final class BindQuizModelFactory implements Provider {
  private final QuizModule module;

  private final Provider<QuizModelImpl> provider;

  public BindQuizModelFactory(QuizModule module, Provider<QuizModelImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public QuizModel get() {
    // The module adds no logic, so whether the model is fresh or shared depends only on the
    // wrapped provider. A null still throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideQuizModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindQuizModelFactory create(QuizModule module, Provider<QuizModelImpl> provider) {
    return new BindQuizModelFactory(module, provider);
  }
}

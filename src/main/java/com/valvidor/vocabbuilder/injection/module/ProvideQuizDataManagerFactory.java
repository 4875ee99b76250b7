/*
 * Supplies a quiz2 QuizPresenter by passing a quiz2 QuizPresenterImpl to
 * ActivityModule.provideProgressItem, checking the result for null.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import quiz2.QuizPresenter;
import quiz2.QuizPresenterImpl;

public final class ProvideQuizDataManagerFactory implements Provider {
  private final ActivityModule module;

  /**
   * This QuizPresenterImpl is the quiz2 one, a different class from those of the same name
   * imported by other factories in this package.
   */
  private final Provider<QuizPresenterImpl> provider;

  public ProvideQuizDataManagerFactory(
      ActivityModule module, Provider<QuizPresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public QuizPresenter get() {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProgressItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideQuizDataManagerFactory create(
      ActivityModule module, Provider<QuizPresenterImpl> provider) {
    return new ProvideQuizDataManagerFactory(module, provider);
  }
}

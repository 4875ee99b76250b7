/*
 * Routes a WeeklyQuizPresenter through one ActivityModule method and returns a value of that same
 * parameterised type. The factory adds only the lookup, the module call and the null guard.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import mvp.PremiumKeys;
import mvp.WeeklyQuizPresenter;
import mvp.WeeklyQuizView;

/**
 * Supplies WeeklyQuizPresenter over WeeklyQuizView and PremiumKeys by passing a
 * WeeklyQuizPresenter to ActivityModule.provideProfileObservable.
 */
public final class ProvideProfilePresenterFactory
    implements Provider {
  private final ActivityModule module;

  /**
   * Its type matches the return type of get() exactly, with WeeklyQuizView and PremiumKeys as
   * arguments.
   */
  private final Provider<WeeklyQuizPresenter<WeeklyQuizView, PremiumKeys>> provider;

  public ProvideProfilePresenterFactory(
      ActivityModule module,
      Provider<WeeklyQuizPresenter<WeeklyQuizView, PremiumKeys>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WeeklyQuizPresenter<WeeklyQuizView, PremiumKeys> get() {
    // Runs the provider on each call; a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProfileObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideProfilePresenterFactory create(
      ActivityModule module,
      Provider<WeeklyQuizPresenter<WeeklyQuizView, PremiumKeys>> provider) {
    return new ProvideProfilePresenterFactory(module, provider);
  }
}

package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import feature.raltarix.RaltaRixPresenter;
import feature.raltarix.RaltaRixPresenterImpl;
import feature.raltarix.RaltaRixView;
import feature.raltarix.WordInteractor;
import javax.inject.Provider;

/**
 * Supplies RaltaRixPresenter over RaltaRixView and WordInteractor by passing a
 * RaltaRixPresenterImpl to ActivityModule.provideHintObservable.
 */
public final class ProvideRaltaRixPresenterFactory
    implements Provider {
  private final ActivityModule module;

  private final Provider<RaltaRixPresenterImpl<RaltaRixView, WordInteractor>> provider;

  public ProvideRaltaRixPresenterFactory(
      ActivityModule module, Provider<RaltaRixPresenterImpl<RaltaRixView, WordInteractor>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is consulted on every call, and nothing is cached here. A null result throws
   * NullPointerException.
   */
  @Override
  public RaltaRixPresenter<RaltaRixView, WordInteractor> get() {
    return Preconditions.checkNotNull(
        module.provideHintObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideRaltaRixPresenterFactory create(
      ActivityModule module, Provider<RaltaRixPresenterImpl<RaltaRixView, WordInteractor>> provider) {
    return new ProvideRaltaRixPresenterFactory(module, provider);
  }
}

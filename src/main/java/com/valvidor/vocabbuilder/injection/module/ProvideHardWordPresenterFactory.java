package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import feature.raltarix.HardWordPresenter;
import feature.raltarix.HardWordPresenterImpl;
import feature.raltarix.HardWordView;
import feature.raltarix.WordInteractor;
import javax.inject.Provider;

/**
 * Supplies HardWordPresenter over HardWordView and WordInteractor by passing a
 * HardWordPresenterImpl to ActivityModule.provideHintObservable.
 */
public final class ProvideHardWordPresenterFactory
    implements Provider {
  private final ActivityModule module;

  private final Provider<HardWordPresenterImpl<HardWordView, WordInteractor>> provider;

  public ProvideHardWordPresenterFactory(
      ActivityModule module, Provider<HardWordPresenterImpl<HardWordView, WordInteractor>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is consulted on every call, and nothing is cached here. A null result throws
   * NullPointerException.
   */
  @Override
  public HardWordPresenter<HardWordView, WordInteractor> get() {
    return Preconditions.checkNotNull(
        module.provideHintObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideHardWordPresenterFactory create(
      ActivityModule module, Provider<HardWordPresenterImpl<HardWordView, WordInteractor>> provider) {
    return new ProvideHardWordPresenterFactory(module, provider);
  }
}

/*
 * Holds an ActivityModule and a MarketInteractor provider set at construction; get() combines
 * them, and create() is a static shortcut to the constructor.
 */
package com.valvidor.vocabbuilder.injection.module;

import market.MarketInteractor;
import market.ProcessValue;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns a resolved MarketInteractor into ProcessValue through provideLocaleItem, once per get() call
 * and with no caching.
 */
public final class ServiceLocatorFactory implements Provider {
  private final ActivityModule module;

  private final Provider<MarketInteractor> provider;

  public ServiceLocatorFactory(ActivityModule module, Provider<MarketInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is called before provideLocaleItem, and a null result becomes a
   * NullPointerException with the given message.
   */
  @Override
  public ProcessValue get() {
    return Preconditions.checkNotNull(
        module.provideLocaleItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceLocatorFactory create(
      ActivityModule module, Provider<MarketInteractor> provider) {
    return new ServiceLocatorFactory(module, provider);
  }
}

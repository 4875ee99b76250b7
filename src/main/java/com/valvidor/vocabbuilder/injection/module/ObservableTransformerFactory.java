/*
 * Adapts ActivityModule.provideLocaleObservable to the Provider interface, supplying the market
 * presenter as a MarketPresenter typed on MarketView and ProcessValue.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import market.MarketPresenter;
import market.MarketPresenterImpl;
import market.MarketView;
import market.ProcessValue;

public final class ObservableTransformerFactory implements Provider<MarketPresenter<MarketView, ProcessValue>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete MarketPresenterImpl; get() queries it each time rather than keeping the
   * first result.
   */
  private final Provider<MarketPresenterImpl<MarketView, ProcessValue>> providerProvider;

  public ObservableTransformerFactory(
      ActivityModule module,
      Provider<MarketPresenterImpl<MarketView, ProcessValue>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MarketPresenter<MarketView, ProcessValue> get() {
    // The module returns its argument unchanged; a null from either step throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLocaleObservable(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ObservableTransformerFactory create(
      ActivityModule module,
      Provider<MarketPresenterImpl<MarketView, ProcessValue>> providerProvider) {
    return new ObservableTransformerFactory(module, providerProvider);
  }
}

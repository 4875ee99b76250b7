/*
 * Turns a provider of PurchasePresenter into a supply of its PurchaseMvpPresenter interface, both
 * typed over Object and PurchaseMvpView. PurchaseModule returns the presenter it receives
 * unchanged.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.purchase.PurchaseMvpPresenter;
import app.purchase.PurchaseMvpView;
import app.purchase.PurchasePresenter;

public final class BindPurchasePresenterFactory
    implements Provider {
  private final PurchaseModule module;

  /**
   * These generic arguments must match the parameter of PurchaseModule.providePurchasePresenter,
   * since the presenter passes through without conversion.
   */
  private final Provider<PurchasePresenter<Object, PurchaseMvpView>> provider;

  public BindPurchasePresenterFactory(
      PurchaseModule module,
      Provider<PurchasePresenter<Object, PurchaseMvpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PurchaseMvpPresenter<Object, PurchaseMvpView> get() {
    // Each call yields the provider's current presenter, or NullPointerException if that is null.
    return Preconditions.checkNotNull(
        module.providePurchasePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindPurchasePresenterFactory create(
      PurchaseModule module,
      Provider<PurchasePresenter<Object, PurchaseMvpView>> provider) {
    return new BindPurchasePresenterFactory(module, provider);
  }
}

/*
 * Exposes a PurchaseManager as a PurchaseMvpView: get() fetches the manager, and PurchaseModule
 * returns that same object under the view type.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.purchase.PurchaseManager;
import app.purchase.PurchaseMvpView;

public final class BindPurchaseMvpViewFactory implements Provider {
  private final PurchaseModule module;

  private final Provider<PurchaseManager> provider;

  public BindPurchaseMvpViewFactory(PurchaseModule module, Provider<PurchaseManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PurchaseMvpView get() {
    // The provider is looked up on every call. A null manager comes back null from the module and
    // triggers NullPointerException here.
    return Preconditions.checkNotNull(
        module.providePurchaseMvpView(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindPurchaseMvpViewFactory create(PurchaseModule module, Provider<PurchaseManager> provider) {
    return new BindPurchaseMvpViewFactory(module, provider);
  }
}

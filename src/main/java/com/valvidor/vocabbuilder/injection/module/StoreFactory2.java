/*
 * Supplies a ResetPasswordPresenterContract by resolving a ResetPasswordBasePresenter and passing
 * it to ActivityModule.provideBookmarkItem.
 */
package com.valvidor.vocabbuilder.injection.module;

import resetpassword.ResetPasswordBasePresenter;
import resetpassword.ResetPasswordPresenterContract;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreFactory2 implements Provider {
  private final ActivityModule module;

  private final Provider<ResetPasswordBasePresenter> provider;

  public StoreFactory2(
      ActivityModule module, Provider<ResetPasswordBasePresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Both steps rerun on each call and nothing is kept; a null from the module throws
   * NullPointerException rather than being injected.
   */
  @Override
  public ResetPasswordPresenterContract get() {
    return Preconditions.checkNotNull(
        module.provideBookmarkItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreFactory2 create(
      ActivityModule module, Provider<ResetPasswordBasePresenter> provider) {
    return new StoreFactory2(module, provider);
  }
}

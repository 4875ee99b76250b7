/*
 * Supplies a LoginInteractorContract by resolving a LoginInteractor and passing it to
 * ActivityModule.provideFavoriteItem.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.login.LoginInteractor;
import app.login.LoginInteractorContract;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerFactory implements Provider {
  private final ActivityModule module;

  private final Provider<LoginInteractor> provider;

  public ManagerFactory(ActivityModule module, Provider<LoginInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Both the provider and the module method run on each call; nothing is stored between calls, and
   * a null result raises NullPointerException.
   */
  @Override
  public LoginInteractorContract get() {
    return Preconditions.checkNotNull(
        module.provideFavoriteItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ManagerFactory create(
      ActivityModule module, Provider<LoginInteractor> provider) {
    return new ManagerFactory(module, provider);
  }
}

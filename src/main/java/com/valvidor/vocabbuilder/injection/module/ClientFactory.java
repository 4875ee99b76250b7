/*
 * Yields the login presenter typed as LoginPresenterContract by resolving a LoginPresenter from
 * the provider and passing it to ActivityModule.provideFavoriteObservable.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.login.LoginInteractorContract;
import app.login.LoginPresenter;
import app.login.LoginPresenterContract;
import app.login.LoginView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientFactory implements Provider {
  private final ActivityModule module;

  private final Provider<LoginPresenter<LoginView, LoginInteractorContract>> provider;

  public ClientFactory(
      ActivityModule module,
      Provider<LoginPresenter<LoginView, LoginInteractorContract>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Steps run in order on each call: the provider is asked first, then the module method; a null
   * from the module throws NullPointerException rather than reaching the injection site.
   */
  @Override
  public LoginPresenterContract<LoginView, LoginInteractorContract> get() {
    return Preconditions.checkNotNull(
        module.provideFavoriteObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientFactory create(
      ActivityModule module,
      Provider<LoginPresenter<LoginView, LoginInteractorContract>> provider) {
    return new ClientFactory(module, provider);
  }
}

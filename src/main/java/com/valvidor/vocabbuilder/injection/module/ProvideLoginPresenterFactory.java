/*
 * Supplies the login presenter under its LoginMvpPresenter interface, with LoginMvpView and
 * AuthDataManager as type arguments, by routing a LoginPresenter through
 * ActivityModule.provideNoteObservable.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.auth.AuthDataManager;
import app.auth.LoginMvpPresenter;
import app.auth.LoginMvpView;
import app.auth.LoginPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLoginPresenterFactory
    implements Provider {
  private final ActivityModule module;

  /**
   * Its type arguments are the same as those of the type get() returns.
   */
  private final Provider<LoginPresenter<LoginMvpView, AuthDataManager>> provider;

  public ProvideLoginPresenterFactory(
      ActivityModule module,
      Provider<LoginPresenter<LoginMvpView, AuthDataManager>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LoginMvpPresenter<LoginMvpView, AuthDataManager> get() {
    // The presenter provider is consulted on each call before the module runs. A null returned by
    // the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNoteObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideLoginPresenterFactory create(
      ActivityModule module,
      Provider<LoginPresenter<LoginMvpView, AuthDataManager>> provider) {
    return new ProvideLoginPresenterFactory(module, provider);
  }
}

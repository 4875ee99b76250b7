/*
 * Supplies a ResetPasswordView by resolving a ResetPasswordPresenter from the provider and
 * converting it through ActivityModule.provideBookmarkObservable; the ResetPasswordScreen and
 * ResetPasswordPresenterContract type arguments carry through unchanged.
 */
package com.valvidor.vocabbuilder.injection.module;

import resetpassword.ResetPasswordPresenter;
import resetpassword.ResetPasswordPresenterContract;
import resetpassword.ResetPasswordScreen;
import resetpassword.ResetPasswordView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory3 implements Provider {
  private final ActivityModule module;

  private final Provider<ResetPasswordPresenter<ResetPasswordScreen, ResetPasswordPresenterContract>> provider;

  public RepositoryFactory3(
      ActivityModule module,
      Provider<ResetPasswordPresenter<ResetPasswordScreen, ResetPasswordPresenterContract>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call asks the provider first and then the module, keeping nothing between calls; a null
   * from the module is turned into a NullPointerException with the given message.
   */
  @Override
  public ResetPasswordView<ResetPasswordScreen, ResetPasswordPresenterContract> get() {
    return Preconditions.checkNotNull(
        module.provideBookmarkObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryFactory3 create(
      ActivityModule module,
      Provider<ResetPasswordPresenter<ResetPasswordScreen, ResetPasswordPresenterContract>>
          provider) {
    return new RepositoryFactory3(module, provider);
  }
}

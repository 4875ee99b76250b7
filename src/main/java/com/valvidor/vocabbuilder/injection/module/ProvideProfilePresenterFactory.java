package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import profile.ProfilePresenter;
import profile.ProfilePresenterImpl;
import profile.ProfileRepository;
import profile.ProfileView;

/**
 * Supplies ProfilePresenter over ProfileView and ProfileRepository by passing a
 * ProfilePresenterImpl to ActivityModule.provideProfileObservable.
 */
public final class ProvideProfilePresenterFactory
    implements Provider {
  private final ActivityModule module;

  private final Provider<ProfilePresenterImpl<ProfileView, ProfileRepository>> provider;

  public ProvideProfilePresenterFactory(
      ActivityModule module,
      Provider<ProfilePresenterImpl<ProfileView, ProfileRepository>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call asks the provider again and keeps nothing. A null result throws
   * NullPointerException.
   */
  @Override
  public ProfilePresenter<ProfileView, ProfileRepository> get() {
    return Preconditions.checkNotNull(
        module.provideProfileObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideProfilePresenterFactory create(
      ActivityModule module,
      Provider<ProfilePresenterImpl<ProfileView, ProfileRepository>> provider) {
    return new ProvideProfilePresenterFactory(module, provider);
  }
}

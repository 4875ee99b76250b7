package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import profile.ProfileRepository;
import profile.ProfileRepositoryImpl;

/**
 * Supplies ProfileRepository by passing a ProfileRepositoryImpl to
 * ActivityModule.provideProfileItem.
 */
public final class ProvideProfileRepositoryFactory implements Provider {
  private final ActivityModule module;

  private final Provider<ProfileRepositoryImpl> provider;

  public ProvideProfileRepositoryFactory(ActivityModule module, Provider<ProfileRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is asked on every call. A null from the module throws NullPointerException.
   */
  @Override
  public ProfileRepository get() {
    return Preconditions.checkNotNull(
        module.provideProfileItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideProfileRepositoryFactory create(ActivityModule module, Provider<ProfileRepositoryImpl> provider) {
    return new ProvideProfileRepositoryFactory(module, provider);
  }
}

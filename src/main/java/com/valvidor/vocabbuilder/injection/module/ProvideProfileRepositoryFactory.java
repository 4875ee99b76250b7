/*
 * Wraps ActivityModule.provideProfileItem in the Provider interface. Input and output are both
 * PremiumKeys, and the upstream PremiumKeys provider is read on each get().
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import mvp.PremiumKeys;

/**
 * Supplies PremiumKeys by passing a PremiumKeys to
 * ActivityModule.provideProfileItem.
 */
public final class ProvideProfileRepositoryFactory implements Provider {
  private final ActivityModule module;

  private final Provider<PremiumKeys> provider;

  public ProvideProfileRepositoryFactory(ActivityModule module, Provider<PremiumKeys> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PremiumKeys get() {
    // Whether the module returns its argument or another object is decided in ActivityModule.
    // Here, a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProfileItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideProfileRepositoryFactory create(ActivityModule module, Provider<PremiumKeys> provider) {
    return new ProvideProfileRepositoryFactory(module, provider);
  }
}

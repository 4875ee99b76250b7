/*
 * Supplies PaketRepository by handing a PaketRepositoryImpl from the wrapped provider to
 * ActivityModule.provideReviewItem.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.paket.presenter.PaketRepository;
import app.paket.presenter.PaketRepositoryImpl;

public final class ProvidePaketRepositoryFactory
    implements Provider {
  private final ActivityModule module;

  private final Provider<PaketRepositoryImpl> provider;

  public ProvidePaketRepositoryFactory(ActivityModule module, Provider<PaketRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PaketRepository get() {
    // No instance is kept, so two get() calls make two provider requests and two module calls. A
    // null return throws NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideReviewItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidePaketRepositoryFactory create(
      ActivityModule module, Provider<PaketRepositoryImpl> provider) {
    return new ProvidePaketRepositoryFactory(module, provider);
  }
}

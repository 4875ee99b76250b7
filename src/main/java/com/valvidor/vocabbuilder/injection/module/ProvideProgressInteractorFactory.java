/*
 * Supplies ProgressInteractorContract by passing a ProgressInteractor, fetched from the wrapped
 * provider, to ActivityModule.provideFlashItem.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.progress.ProgressInteractor;
import app.progress.ProgressInteractorContract;

public final class ProvideProgressInteractorFactory implements Provider {
  private final ActivityModule module;

  /**
   * This provider is consulted lazily, only inside get().
   */
  private final Provider<ProgressInteractor> provider;

  public ProvideProgressInteractorFactory(ActivityModule module, Provider<ProgressInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProgressInteractorContract get() {
    // Each get() repeats the provider call and the module call and keeps nothing. A null module
    // result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFlashItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideProgressInteractorFactory create(ActivityModule module, Provider<ProgressInteractor> provider) {
    return new ProvideProgressInteractorFactory(module, provider);
  }
}

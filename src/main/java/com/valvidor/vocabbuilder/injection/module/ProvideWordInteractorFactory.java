/*
 * Supplies WordInteractor by passing a WordInteractorImpl from the wrapped provider to
 * ActivityModule.provideHintItem.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import feature.raltarix.WordInteractor;
import feature.raltarix.WordInteractorImpl;
import javax.inject.Provider;

public final class ProvideWordInteractorFactory implements Provider {
  private final ActivityModule module;

  /**
   * This provider is stored without a check and used only in get().
   */
  private final Provider<WordInteractorImpl> provider;

  public ProvideWordInteractorFactory(ActivityModule module, Provider<WordInteractorImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WordInteractor get() {
    // Each get() makes one provider request and one module call and stores neither. A null module
    // result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideHintItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideWordInteractorFactory create(ActivityModule module, Provider<WordInteractorImpl> provider) {
    return new ProvideWordInteractorFactory(module, provider);
  }
}

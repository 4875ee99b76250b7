/*
 * Supplies PaketDataSource by routing the PaketDataManager from providerProvider through
 * ActivityModule.provideLoaderItem. Nothing is cached, so each get() repeats both calls.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.paket.mvp.PaketDataManager;
import app.paket.mvp.PaketDataSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuizFactory implements Provider<PaketDataSource> {
  private final ActivityModule module;

  private final Provider<PaketDataManager> providerProvider;

  public QuizFactory(
      ActivityModule module, Provider<PaketDataManager> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PaketDataSource get() {
    // A null from provideLoaderItem is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideLoaderItem(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static QuizFactory create(
      ActivityModule module, Provider<PaketDataManager> providerProvider) {
    return new QuizFactory(module, providerProvider);
  }
}

/*
 * Supplies PaketApi by passing the PaketRepository from providerProvider to
 * ActivityModule.provideWordItem and checking the result for null. No result is kept, so each
 * get() repeats both calls.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.ui.study.PaketApi;
import app.ui.study.PaketRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VocabularyFactory implements Provider<PaketApi> {
  private final ActivityModule module;

  private final Provider<PaketRepository> providerProvider;

  public VocabularyFactory(
      ActivityModule module, Provider<PaketRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PaketApi get() {
    // A null from provideWordItem becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideWordItem(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static VocabularyFactory create(
      ActivityModule module, Provider<PaketRepository> providerProvider) {
    return new VocabularyFactory(module, providerProvider);
  }
}

/*
 * Exposes the ConjugationInteractorImpl from providerProvider as a ConjugationInteractor.
 * BindingModule.bindSource returns its argument unchanged, so the object is exactly what the
 * upstream provider supplies; nothing is cached.
 */
package com.valvidor.vocabbuilder.injection.module;

import feature.conjugation.ConjugationInteractor;
import feature.conjugation.ConjugationInteractorImpl;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SourceFactory implements Provider<ConjugationInteractor> {
  private final BindingModule module;

  private final Provider<ConjugationInteractorImpl> providerProvider;

  public SourceFactory(
      BindingModule module, Provider<ConjugationInteractorImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ConjugationInteractor get() {
    // Fails only if providerProvider returns null, throwing NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.bindSource(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, taking the same arguments.
   */
  public static SourceFactory create(
      BindingModule module, Provider<ConjugationInteractorImpl> providerProvider) {
    return new SourceFactory(module, providerProvider);
  }
}

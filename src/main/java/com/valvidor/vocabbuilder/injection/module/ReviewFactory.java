/*
 * Supplies SynonymModel by passing the SynonymModelImpl from providerProvider to
 * ActivityModule.provideLessonItem. Nothing is stored, so each get() repeats the upstream call and
 * the module call.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import mvp.SynonymModel;
import mvp.SynonymModelImpl;

import javax.inject.Provider;

public final class ReviewFactory implements Provider<SynonymModel> {
  private final ActivityModule module;

  private final Provider<SynonymModelImpl> providerProvider;

  public ReviewFactory(
      ActivityModule module, Provider<SynonymModelImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SynonymModel get() {
    // A null return from provideLessonItem ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLessonItem(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReviewFactory create(
      ActivityModule module, Provider<SynonymModelImpl> providerProvider) {
    return new ReviewFactory(module, providerProvider);
  }
}

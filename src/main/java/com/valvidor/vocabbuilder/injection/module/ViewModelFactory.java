/*
 * Adapts ActivityModule.provideStudyItem to the Provider interface, handing out a WordFileManager
 * from providerProvider as a WordFileSource.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import wordfile.WordFileManager;
import wordfile.WordFileSource;

public final class ViewModelFactory implements Provider<WordFileSource> {
  private final ActivityModule module;

  private final Provider<WordFileManager> providerProvider;

  public ViewModelFactory(ActivityModule module, Provider<WordFileManager> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public WordFileSource get() {
    // Because provideStudyItem returns its argument, each result is exactly what providerProvider
    // gave; a null throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideStudyItem(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModelFactory create(
      ActivityModule module,
      Provider<WordFileManager> providerProvider) {
    return new ViewModelFactory(module, providerProvider);
  }
}

/*
 * Supplies WordDataSource by passing the WordRepository from providerProvider to
 * ActivityModule.provideTimerItem and checking the result for null. No result is kept, so each
 * get() repeats both calls.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.word.entry.WordDataSource;
import app.word.entry.WordRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFactory implements Provider<WordDataSource> {
  private final ActivityModule module;

  private final Provider<WordRepository> providerProvider;

  public SettingsFactory(
      ActivityModule module, Provider<WordRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public WordDataSource get() {
    // A null from provideTimerItem is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTimerItem(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsFactory create(
      ActivityModule module, Provider<WordRepository> providerProvider) {
    return new SettingsFactory(module, providerProvider);
  }
}

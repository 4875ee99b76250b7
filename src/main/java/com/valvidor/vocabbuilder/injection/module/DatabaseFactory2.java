/*
 * Provides a WordDataSource by resolving a WordDataSourceImpl and passing it to
 * ItemModule.bindFirst.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import wordlist.mvp.WordDataSource;
import wordlist.mvp.WordDataSourceImpl;

import javax.inject.Provider;

public final class DatabaseFactory2 implements Provider {
  private final ItemModule module;

  private final Provider<WordDataSourceImpl> provider;

  public DatabaseFactory2(ItemModule module, Provider<WordDataSourceImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Re-runs the provider and the module method on every call with no caching; if bindFirst gives
   * null, a NullPointerException carries the given message.
   */
  @Override
  public WordDataSource get() {
    return Preconditions.checkNotNull(
        module.bindFirst(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseFactory2 create(
      ItemModule module, Provider<WordDataSourceImpl> provider) {
    return new DatabaseFactory2(module, provider);
  }
}

package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import search.SearchDataSource;
import search.SearchDataSourceImpl;

/**
 * Supplies SearchDataSource by passing a SearchDataSourceImpl to ActivityModule.provideSearchItem.
 */
public final class ProvideSearchDataSourceFactory implements Provider {
  private final ActivityModule module;

  private final Provider<SearchDataSourceImpl> provider;

  public ProvideSearchDataSourceFactory(ActivityModule module, Provider<SearchDataSourceImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Every call asks the provider again. A null result throws NullPointerException.
   */
  @Override
  public SearchDataSource get() {
    return Preconditions.checkNotNull(
        module.provideSearchItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSearchDataSourceFactory create(ActivityModule module, Provider<SearchDataSourceImpl> provider) {
    return new ProvideSearchDataSourceFactory(module, provider);
  }
}

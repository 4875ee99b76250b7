package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import search.SearchDataSource;
import search.SearchPresenter;
import search.SearchPresenterImpl;
import search.SearchView;

/**
 * Supplies SearchPresenter over SearchView and SearchDataSource by passing a SearchPresenterImpl
 * to ActivityModule.provideSearchObservable.
 */
public final class ProvideSearchPresenterFactory
    implements Provider {
  private final ActivityModule module;

  private final Provider<SearchPresenterImpl<SearchView, SearchDataSource>> provider;

  public ProvideSearchPresenterFactory(
      ActivityModule module,
      Provider<SearchPresenterImpl<SearchView, SearchDataSource>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call asks the provider again and keeps nothing. A null result throws NullPointerException
   * with the message below.
   */
  @Override
  public SearchPresenter<SearchView, SearchDataSource> get() {
    return Preconditions.checkNotNull(
        module.provideSearchObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSearchPresenterFactory create(
      ActivityModule module,
      Provider<SearchPresenterImpl<SearchView, SearchDataSource>> provider) {
    return new ProvideSearchPresenterFactory(module, provider);
  }
}

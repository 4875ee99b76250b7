/*
 * Supplies a HomeView of AuthView and HomeRepository, built from a HomePresenter through
 * RepositoryModule.provideNetworkObservable, and fails with NullPointerException if that returns
 * null. The module and upstream provider are set once in the constructor, and results are not
 * stored.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.presenter.AuthView;
import app.presenter.HomePresenter;
import app.presenter.HomeRepository;
import app.presenter.HomeView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapperFactory implements Provider<HomeView<AuthView, HomeRepository>> {
  private final RepositoryModule module;

  private final Provider<HomePresenter<AuthView, HomeRepository>> providerProvider;

  public MapperFactory(
      RepositoryModule module,
      Provider<HomePresenter<AuthView, HomeRepository>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Each call runs in this order: fetch the presenter from providerProvider, pass it to the
   * module, then check the module's return value for null.
   */
  @Override
  public HomeView<AuthView, HomeRepository> get() {
    return Preconditions.checkNotNull(
        module.provideNetworkObservable(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapperFactory create(
      RepositoryModule module,
      Provider<HomePresenter<AuthView, HomeRepository>> providerProvider) {
    return new MapperFactory(module, providerProvider);
  }
}

/*
 * Supplies HomeRepository by passing the HomeRepositoryImpl from managerProvider to
 * RepositoryModule.provideNetworkSource and checking the result for null. managerProvider is read
 * once per get(), and no result is kept between calls.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.presenter.HomeRepository;
import app.presenter.HomeRepositoryImpl;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory2 implements Provider<HomeRepository> {
  private final RepositoryModule module;

  private final Provider<HomeRepositoryImpl> managerProvider;

  public RepositoryFactory2(
      RepositoryModule module, Provider<HomeRepositoryImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public HomeRepository get() {
    // Throws NullPointerException with this message when provideNetworkSource returns null.
    return Preconditions.checkNotNull(
        module.provideNetworkSource(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryFactory2 create(
      RepositoryModule module, Provider<HomeRepositoryImpl> managerProvider) {
    return new RepositoryFactory2(module, managerProvider);
  }
}

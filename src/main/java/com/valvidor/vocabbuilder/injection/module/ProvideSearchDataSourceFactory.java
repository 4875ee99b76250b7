package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.privafen.PrivaFenInteractor;
import mvp.MvpInteractor;

/**
 * Supplies MvpInteractor by passing a PrivaFenInteractor to ActivityModule.provideSearchItem.
 */
public final class ProvideSearchDataSourceFactory implements Provider {
  private final ActivityModule module;

  private final Provider<PrivaFenInteractor> provider;

  public ProvideSearchDataSourceFactory(ActivityModule module, Provider<PrivaFenInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Every call asks the provider again. A null result throws NullPointerException.
   */
  @Override
  public MvpInteractor get() {
    return Preconditions.checkNotNull(
        module.provideSearchItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSearchDataSourceFactory create(ActivityModule module, Provider<PrivaFenInteractor> provider) {
    return new ProvideSearchDataSourceFactory(module, provider);
  }
}

/*
 * Bridges the HardWordsInteractor provider to users of the generic MvpInteractor type through one
 * ActivityModule call, which runs again on every get().
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.privafen.HardWordsInteractor;
import mvp.MvpInteractor;

/**
 * Supplies MvpInteractor by passing a HardWordsInteractor to ActivityModule.provideSearchItem.
 */
public final class ProvideSearchDataSourceFactory implements Provider {
  private final ActivityModule module;

  /**
   * This provider is read only in get(); the constructor just stores it, so a null here surfaces
   * as NullPointerException on the first get().
   */
  private final Provider<HardWordsInteractor> provider;

  public ProvideSearchDataSourceFactory(ActivityModule module, Provider<HardWordsInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MvpInteractor get() {
    // A null module result also ends in NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSearchItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSearchDataSourceFactory create(ActivityModule module, Provider<HardWordsInteractor> provider) {
    return new ProvideSearchDataSourceFactory(module, provider);
  }
}

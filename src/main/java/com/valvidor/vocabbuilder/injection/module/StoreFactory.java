/*
 * Adapts DataModule.provideDataSource to the Provider interface, so the write screen's
 * WriteInteractorImpl is handed out as a WriteInteractor.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.write.WriteInteractor;
import app.write.WriteInteractorImpl;

public final class StoreFactory implements Provider<WriteInteractor> {
  private final DataModule module;

  private final Provider<WriteInteractorImpl> providerProvider;

  public StoreFactory(DataModule module, Provider<WriteInteractorImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public WriteInteractor get() {
    // The module returns its argument itself, so the caller gets the very object providerProvider
    // produced, or a NullPointerException if that is null.
    return Preconditions.checkNotNull(
        module.provideDataSource(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreFactory create(
      DataModule module,
      Provider<WriteInteractorImpl> providerProvider) {
    return new StoreFactory(module, providerProvider);
  }
}

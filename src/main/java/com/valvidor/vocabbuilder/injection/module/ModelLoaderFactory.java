/*
 * Supplies WritePresenterContract of WriteView and WriteInteractor by passing the WritePresenter
 * from providerProvider to DataModule.provideDataObservable. The factory keeps no result, so each
 * get() repeats the upstream call and the module call.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.write.WriteInteractor;
import app.write.WritePresenter;
import app.write.WritePresenterContract;
import app.write.WriteView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelLoaderFactory implements Provider<WritePresenterContract<WriteView, WriteInteractor>> {
  private final DataModule module;

  private final Provider<WritePresenter<WriteView, WriteInteractor>> providerProvider;

  public ModelLoaderFactory(
      DataModule module,
      Provider<WritePresenter<WriteView, WriteInteractor>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * If provideDataObservable returns null, checkNotNull throws NullPointerException with the
   * message below, so callers never receive null from here.
   */
  @Override
  public WritePresenterContract<WriteView, WriteInteractor> get() {
    return Preconditions.checkNotNull(
        module.provideDataObservable(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelLoaderFactory create(
      DataModule module,
      Provider<WritePresenter<WriteView, WriteInteractor>> providerProvider) {
    return new ModelLoaderFactory(module, providerProvider);
  }
}

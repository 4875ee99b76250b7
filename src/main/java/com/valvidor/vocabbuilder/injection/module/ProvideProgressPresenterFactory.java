/*
 * Supplies ProgressPresenterContract over Object and ProgressInteractorContract by passing a
 * ProgressPresenter from the wrapped provider to ActivityModule.provideFlashObservable.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.progress.ProgressInteractorContract;
import app.progress.ProgressPresenter;
import app.progress.ProgressPresenterContract;

public final class ProvideProgressPresenterFactory
    implements Provider {
  private final ActivityModule module;

  /**
   * The view type argument is Object, so at the type level the presenter is not tied to a specific
   * view. The same arguments appear on the type that get() returns.
   */
  private final Provider<ProgressPresenter<Object, ProgressInteractorContract>> provider;

  public ProvideProgressPresenterFactory(
      ActivityModule module,
      Provider<ProgressPresenter<Object, ProgressInteractorContract>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProgressPresenterContract<Object, ProgressInteractorContract> get() {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFlashObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideProgressPresenterFactory create(
      ActivityModule module,
      Provider<ProgressPresenter<Object, ProgressInteractorContract>> provider) {
    return new ProvideProgressPresenterFactory(module, provider);
  }
}

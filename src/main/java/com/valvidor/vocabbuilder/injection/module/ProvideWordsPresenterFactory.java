/*
 * Supplies a WordView over PaketView and WordDataSource by passing an app.words PaketPresenter
 * with the same arguments to ActivityModule.provideCardObservable.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.words.WordDataSource;
import app.words.WordView;
import app.words.PaketPresenter;
import app.words.PaketView;

public final class ProvideWordsPresenterFactory
    implements Provider {
  private final ActivityModule module;

  /**
   * This PaketPresenter is the app.words type, not the app.paket.presenter one used by
   * ProvidePaketPresenterFactory.
   */
  private final Provider<PaketPresenter<PaketView, WordDataSource>> provider;

  public ProvideWordsPresenterFactory(
      ActivityModule module,
      Provider<PaketPresenter<PaketView, WordDataSource>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WordView<PaketView, WordDataSource> get() {
    // Provider, module and null check run in that order on each call; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCardObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideWordsPresenterFactory create(
      ActivityModule module,
      Provider<PaketPresenter<PaketView, WordDataSource>> provider) {
    return new ProvideWordsPresenterFactory(module, provider);
  }
}

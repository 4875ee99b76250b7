/*
 * Supplies PaketPresenter over PaketView and PaketRepository by passing a PaketPresenterImpl,
 * fetched on each get(), to ActivityModule.provideReviewObservable.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.paket.presenter.PaketPresenter;
import app.paket.presenter.PaketPresenterImpl;
import app.paket.presenter.PaketRepository;
import app.paket.presenter.PaketView;

public final class ProvidePaketPresenterFactory
    implements Provider {
  private final ActivityModule module;

  /**
   * Holds the implementation type; the interface that get() returns keeps the same two type
   * arguments.
   */
  private final Provider<PaketPresenterImpl<PaketView, PaketRepository>> provider;

  public ProvidePaketPresenterFactory(
      ActivityModule module,
      Provider<PaketPresenterImpl<PaketView, PaketRepository>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PaketPresenter<PaketView, PaketRepository> get() {
    // The call order is fixed: provider first, then the module, then the null check, which throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideReviewObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidePaketPresenterFactory create(
      ActivityModule module,
      Provider<PaketPresenterImpl<PaketView, PaketRepository>> provider) {
    return new ProvidePaketPresenterFactory(module, provider);
  }
}

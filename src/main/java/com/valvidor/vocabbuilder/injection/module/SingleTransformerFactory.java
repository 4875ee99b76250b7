/*
 * Adapts PaketListModule.bindSource to the Provider interface, turning a PaketListPresenterImpl
 * from providerProvider into the PaketListPresenter type, both typed on PaketListView and
 * ContentSource.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import welrilor.ContentSource;
import welrilor.PaketListPresenter;
import welrilor.PaketListPresenterImpl;
import welrilor.PaketListView;

public final class SingleTransformerFactory implements Provider<PaketListPresenter<PaketListView, ContentSource>> {
  private final PaketListModule module;

  /**
   * Queried on every get(); whether each call yields a new presenter or a shared one is decided by
   * this provider.
   */
  private final Provider<PaketListPresenterImpl<PaketListView, ContentSource>> providerProvider;

  public SingleTransformerFactory(
      PaketListModule module,
      Provider<PaketListPresenterImpl<PaketListView, ContentSource>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PaketListPresenter<PaketListView, ContentSource> get() {
    // A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.bindSource(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SingleTransformerFactory create(
      PaketListModule module,
      Provider<PaketListPresenterImpl<PaketListView, ContentSource>> providerProvider) {
    return new SingleTransformerFactory(module, providerProvider);
  }
}

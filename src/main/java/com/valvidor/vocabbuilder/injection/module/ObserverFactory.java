package com.valvidor.vocabbuilder.injection.module;

import app.privafen.PrivaFenInteractor;
import app.privafen.PrivaFenPresenter;
import app.privafen.PrivaFenPresenterContract;
import app.privafen.PrivaFenView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes PrivaFenPresenter as PrivaFenPresenterContract through AdapterModule.adapt. Because
 * adapt returns its argument unchanged, the contract and the presenter are one object.
 */
public final class ObserverFactory implements Provider {
  private final AdapterModule adapter;

  private final Provider<PrivaFenPresenter<PrivaFenView, PrivaFenInteractor>> provider;

  public ObserverFactory(
      AdapterModule adapter,
      Provider<PrivaFenPresenter<PrivaFenView, PrivaFenInteractor>> provider) {
    this.adapter = adapter;
    this.provider = provider;
  }

  @Override
  public PrivaFenPresenterContract<PrivaFenView, PrivaFenInteractor> get() {
    // The presenter is resolved anew on each get(). A null from the provider passes through adapt
    // and fails the check.
    return Preconditions.checkNotNull(
        adapter.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ObserverFactory create(
      AdapterModule adapter,
      Provider<PrivaFenPresenter<PrivaFenView, PrivaFenInteractor>> provider) {
    return new ObserverFactory(adapter, provider);
  }
}

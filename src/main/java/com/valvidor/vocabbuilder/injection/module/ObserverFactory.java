/*
 * Provides the hard-words presenter under its contract type: get() resolves a HardWordsPresenter
 * and passes it to AdapterModule.adapt, which returns the same instance.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.privafen.HardWordsInteractor;
import app.privafen.HardWordsPresenter;
import app.privafen.HardWordsPresenterContract;
import app.privafen.HardWordsView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObserverFactory implements Provider {
  private final AdapterModule adapter;

  private final Provider<HardWordsPresenter<HardWordsView, HardWordsInteractor>> provider;

  public ObserverFactory(
      AdapterModule adapter,
      Provider<HardWordsPresenter<HardWordsView, HardWordsInteractor>> provider) {
    this.adapter = adapter;
    this.provider = provider;
  }

  /**
   * Because adapt returns its argument, a null result happens only when the provider yields null,
   * and checkNotNull then throws NullPointerException; each call asks the provider again.
   */
  @Override
  public HardWordsPresenterContract<HardWordsView, HardWordsInteractor> get() {
    return Preconditions.checkNotNull(
        adapter.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ObserverFactory create(
      AdapterModule adapter,
      Provider<HardWordsPresenter<HardWordsView, HardWordsInteractor>> provider) {
    return new ObserverFactory(adapter, provider);
  }
}

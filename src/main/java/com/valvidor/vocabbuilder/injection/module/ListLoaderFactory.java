/*
 * get() returns the same TtsPresenter instance that providerProvider produced, because
 * bindListLoader returns its argument untouched; only the static type changes to TtsMvpPresenter.
 * Nothing is cached here, so whether repeated calls share one presenter depends entirely on the
 * upstream provider.
 */
package com.valvidor.vocabbuilder.injection.module;

import tts.TtsMvpInteractor;
import tts.TtsMvpPresenter;
import tts.TtsMvpView;
import tts.TtsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a TtsMvpPresenter of TtsMvpView and TtsMvpInteractor by exposing the TtsPresenter from
 * providerProvider through ListBindingModule.bindListLoader.
 */
public final class ListLoaderFactory implements Provider<TtsMvpPresenter<TtsMvpView, TtsMvpInteractor>> {
  private final ListBindingModule module;

  private final Provider<TtsPresenter<TtsMvpView, TtsMvpInteractor>> providerProvider;

  public ListLoaderFactory(
      ListBindingModule module,
      Provider<TtsPresenter<TtsMvpView, TtsMvpInteractor>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public TtsMvpPresenter<TtsMvpView, TtsMvpInteractor> get() {
    // A NullPointerException with this message is thrown only when the upstream provider returns
    // null.
    return Preconditions.checkNotNull(
        module.bindListLoader(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ListLoaderFactory create(
      ListBindingModule module,
      Provider<TtsPresenter<TtsMvpView, TtsMvpInteractor>> providerProvider) {
    return new ListLoaderFactory(module, providerProvider);
  }
}

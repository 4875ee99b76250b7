/*
 * Because bindList returns its argument as is, get() yields the very object providerProvider
 * returns, typed as TtsMvpInteractor. The factory stores only the module and the upstream
 * provider, both fixed at construction.
 */
package com.valvidor.vocabbuilder.injection.module;

import tts.TtsInteractor;
import tts.TtsMvpInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TtsMvpInteractor by exposing the TtsInteractor from providerProvider through
 * ListBindingModule.bindList.
 */
public final class ListFactory implements Provider<TtsMvpInteractor> {
  private final ListBindingModule module;

  private final Provider<TtsInteractor> providerProvider;

  public ListFactory(
      ListBindingModule module, Provider<TtsInteractor> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public TtsMvpInteractor get() {
    // This check can fail only if providerProvider itself returned null, since bindList adds
    // nothing; in that case it throws NullPointerException.
    return Preconditions.checkNotNull(
        module.bindList(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ListFactory create(
      ListBindingModule module, Provider<TtsInteractor> providerProvider) {
    return new ListFactory(module, providerProvider);
  }
}

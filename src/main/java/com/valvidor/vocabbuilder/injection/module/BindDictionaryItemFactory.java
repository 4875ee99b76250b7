/*
 * Adapts a FeedbackInteractor provider into a FeedbackMvpInteractor supply. Each get() asks the
 * wrapped provider again, passes the result through DictionaryModule and rejects null.
 */
package com.valvidor.vocabbuilder.injection.module;

import feedback.FeedbackInteractor;
import feedback.FeedbackMvpInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies FeedbackMvpInteractor. DictionaryModule returns the FeedbackInteractor unchanged, so the
 * result is the provider's own instance.
 */
public final class BindDictionaryItemFactory implements Provider {
  private final DictionaryModule module;

  /**
   * This provider is queried on every get(), so whether callers share one FeedbackInteractor
   * depends on how this provider is scoped.
   */
  private final Provider<FeedbackInteractor> provider;

  public BindDictionaryItemFactory(DictionaryModule module, Provider<FeedbackInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FeedbackMvpInteractor get() {
    // A null from the provider passes through DictionaryModule unchanged and throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideDictionaryItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindDictionaryItemFactory create(
      DictionaryModule module, Provider<FeedbackInteractor> provider) {
    return new BindDictionaryItemFactory(module, provider);
  }
}

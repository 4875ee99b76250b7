/*
 * Wraps one module call in the Provider interface so a RegisterInteractor source can be used as a
 * ModelValue source. The factory holds only the module and the upstream provider.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import auth.ModelValue;
import auth.RegisterInteractor;

/**
 * Supplies ModelValue by passing a RegisterInteractor to ActivityModule.provideHistoryItem.
 */
public final class ProvideModelValueFactory
    implements Provider {
  private final ActivityModule module;

  private final Provider<RegisterInteractor> provider;

  public ProvideModelValueFactory(ActivityModule module, Provider<RegisterInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ModelValue get() {
    // Nothing is cached between calls: every get() asks the RegisterInteractor provider again and
    // re-runs the module. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideHistoryItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideModelValueFactory create(
      ActivityModule module, Provider<RegisterInteractor> provider) {
    return new ProvideModelValueFactory(module, provider);
  }
}

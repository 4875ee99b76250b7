package com.valvidor.vocabbuilder.injection.module;

import auth.AuthView;
import auth.ModelStore;
import auth.ModelValue;
import auth.RegisterPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ModelStore by passing a freshly resolved RegisterPresenter to the module. Nothing is cached
 * here, so each get() repeats both steps.
 */
public final class ConfigFactory implements Provider {
  private final ActivityModule module;

  private final Provider<RegisterPresenter<AuthView, ModelValue>> provider;

  public ConfigFactory(
      ActivityModule module, Provider<RegisterPresenter<AuthView, ModelValue>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ModelStore<AuthView, ModelValue> get() {
    // A null from provideHistoryObservable is rejected here instead of being handed to the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideHistoryObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigFactory create(
      ActivityModule module, Provider<RegisterPresenter<AuthView, ModelValue>> provider) {
    return new ConfigFactory(module, provider);
  }
}

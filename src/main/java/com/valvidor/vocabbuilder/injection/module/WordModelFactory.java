/*
 * Lets code ask a javax.inject Provider for the settings view binding, keeping the ActivityModule
 * and the interactor source together in one object.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import settings.SettingsInteractor;
import settings.SettingsView;

/**
 * Supplies SettingsView through ActivityModule.provideWordModel, using the SettingsInteractor fetched
 * from providerProvider on each get().
 */
public final class WordModelFactory implements Provider<SettingsView> {
  private final ActivityModule module;

  private final Provider<SettingsInteractor> providerProvider;

  public WordModelFactory(ActivityModule module, Provider<SettingsInteractor> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SettingsView get() {
    // provideWordModel returns its argument, so the result is the SettingsInteractor itself; a
    // null from the provider throws NullPointerException here rather than later, where the value
    // is used.
    return Preconditions.checkNotNull(
        module.provideWordModel(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WordModelFactory create(ActivityModule module, Provider<SettingsInteractor> providerProvider) {
    return new WordModelFactory(module, providerProvider);
  }
}

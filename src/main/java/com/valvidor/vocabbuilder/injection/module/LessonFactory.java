/*
 * Supplies SettingsModelContract by passing the SettingsModel from providerProvider to
 * ActivityModule.provideDefinitionItem and checking the outcome for null. Nothing is cached, so
 * each get() repeats both steps.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import ui.settings.SettingsModel;
import ui.settings.SettingsModelContract;

import javax.inject.Provider;

public final class LessonFactory implements Provider<SettingsModelContract> {
  private final ActivityModule module;

  private final Provider<SettingsModel> providerProvider;

  public LessonFactory(
      ActivityModule module, Provider<SettingsModel> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SettingsModelContract get() {
    // Throws NullPointerException with the given message when provideDefinitionItem returns null.
    return Preconditions.checkNotNull(
        module.provideDefinitionItem(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LessonFactory create(
      ActivityModule module, Provider<SettingsModel> providerProvider) {
    return new LessonFactory(module, providerProvider);
  }
}

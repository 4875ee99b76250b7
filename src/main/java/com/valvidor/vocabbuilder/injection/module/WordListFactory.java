/*
 * Supplies the ui.settings SettingsView, typed with Object and SettingsModelContract, by handing
 * the SettingsPresenter from providerProvider to ActivityModule.provideDefinitionObservable. The
 * factory stores only its two constructor arguments, so each get() repeats the upstream lookup and
 * the module call.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import ui.settings.SettingsModelContract;
import ui.settings.SettingsPresenter;
import ui.settings.SettingsView;

import javax.inject.Provider;

public final class WordListFactory implements Provider<SettingsView<Object, SettingsModelContract>> {
  private final ActivityModule module;

  private final Provider<SettingsPresenter<Object, SettingsModelContract>>
      providerProvider;

  public WordListFactory(
      ActivityModule module,
      Provider<SettingsPresenter<Object, SettingsModelContract>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SettingsView<Object, SettingsModelContract> get() {
    // If provideDefinitionObservable returns null, NullPointerException is thrown with this
    // message.
    return Preconditions.checkNotNull(
        module.provideDefinitionObservable(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WordListFactory create(
      ActivityModule module,
      Provider<SettingsPresenter<Object, SettingsModelContract>> providerProvider) {
    return new WordListFactory(module, providerProvider);
  }
}

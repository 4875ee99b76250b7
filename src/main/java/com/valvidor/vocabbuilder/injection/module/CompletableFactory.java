/*
 * Adapts ActivityModule.provideWordModelObservable to the Provider interface, yielding the
 * settings presenter typed on Object and SettingsView.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import settings.SettingsPresenter;
import settings.SettingsPresenterImpl;
import settings.SettingsView;

public final class CompletableFactory implements Provider<SettingsPresenter<Object, SettingsView>> {
  private final ActivityModule module;

  private final Provider<SettingsPresenterImpl<Object, SettingsView>> providerProvider;

  public CompletableFactory(
      ActivityModule module,
      Provider<SettingsPresenterImpl<Object, SettingsView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SettingsPresenter<Object, SettingsView> get() {
    // Each call pulls a SettingsPresenterImpl from providerProvider, passes it through the module
    // unchanged and rejects null with a NullPointerException; whether instances are shared depends
    // on providerProvider.
    return Preconditions.checkNotNull(
        module.provideWordModelObservable(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor; it adds no caching.
   */
  public static CompletableFactory create(
      ActivityModule module,
      Provider<SettingsPresenterImpl<Object, SettingsView>> providerProvider) {
    return new CompletableFactory(module, providerProvider);
  }
}

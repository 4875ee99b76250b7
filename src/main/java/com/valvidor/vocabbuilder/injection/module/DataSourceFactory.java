/*
 * Supplies a SettingsPresenter of SettingsView and SettingsInteractor by handing the
 * SettingsPresenterImpl from providerProvider to ActivityModule.provideSettingsObservable. Both
 * references are final and set once in the constructor, and no result is stored between calls.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import settings.SettingsInteractor;
import settings.SettingsPresenter;
import settings.SettingsPresenterImpl;
import settings.SettingsView;

import javax.inject.Provider;

public final class DataSourceFactory implements Provider<SettingsPresenter<SettingsView, SettingsInteractor>> {
  private final ActivityModule module;

  private final Provider<SettingsPresenterImpl<SettingsView, SettingsInteractor>>
      providerProvider;

  public DataSourceFactory(
      ActivityModule module,
      Provider<SettingsPresenterImpl<SettingsView, SettingsInteractor>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * The upstream provider is asked first, then the module method. If the module returns null,
   * checkNotNull throws a NullPointerException carrying the message below instead of returning.
   */
  @Override
  public SettingsPresenter<SettingsView, SettingsInteractor> get() {
    return Preconditions.checkNotNull(
        module.provideSettingsObservable(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataSourceFactory create(
      ActivityModule module,
      Provider<SettingsPresenterImpl<SettingsView, SettingsInteractor>> providerProvider) {
    return new DataSourceFactory(module, providerProvider);
  }
}

package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import theme.ThemeInteractor;
import theme.ThemeMvpInteractor;

/**
 * Supplies ThemeMvpInteractor through ActivityModule.provideThemeItem, using the ThemeInteractor
 * fetched from providerProvider on each get().
 */
public final class ActionFactory implements Provider<ThemeMvpInteractor> {
  private final ActivityModule module;

  private final Provider<ThemeInteractor> providerProvider;

  public ActionFactory(ActivityModule module, Provider<ThemeInteractor> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ThemeMvpInteractor get() {
    // A null from provideThemeItem fails here with this message.
    return Preconditions.checkNotNull(
        module.provideThemeItem(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActionFactory create(ActivityModule module, Provider<ThemeInteractor> providerProvider) {
    return new ActionFactory(module, providerProvider);
  }
}

/*
 * Adapts ActivityModule's add-package binding to the javax.inject Provider interface, so a caller
 * can get an AddPackageMvpInteractor without holding the data manager itself.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import addpackage.AddPackageDataManager;
import addpackage.AddPackageMvpInteractor;

/**
 * Supplies AddPackageMvpInteractor through ActivityModule.provideThemeItem, using the AddPackageDataManager
 * fetched from providerProvider on each get().
 */
public final class ActionFactory implements Provider<AddPackageMvpInteractor> {
  private final ActivityModule module;

  private final Provider<AddPackageDataManager> providerProvider;

  public ActionFactory(ActivityModule module, Provider<AddPackageDataManager> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AddPackageMvpInteractor get() {
    // A data manager is fetched from providerProvider on each call, and nothing is cached here; a
    // null result from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideThemeItem(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActionFactory create(ActivityModule module, Provider<AddPackageDataManager> providerProvider) {
    return new ActionFactory(module, providerProvider);
  }
}

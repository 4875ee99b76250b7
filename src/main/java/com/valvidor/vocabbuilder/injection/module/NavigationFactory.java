/*
 * Exposes the PaketInteractorImpl from providerProvider as a PaketInteractor.
 * NavigationModule.bindNavigation returns its argument unchanged, so the instance is whatever the
 * upstream provider hands out; no result is cached.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.paket.PaketInteractor;
import app.paket.PaketInteractorImpl;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class NavigationFactory implements Provider<PaketInteractor> {
  private final NavigationModule module;

  private final Provider<PaketInteractorImpl> providerProvider;

  public NavigationFactory(
      NavigationModule module, Provider<PaketInteractorImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PaketInteractor get() {
    // Only a null from providerProvider can trip this check, which then throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.bindNavigation(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NavigationFactory create(
      NavigationModule module, Provider<PaketInteractorImpl> providerProvider) {
    return new NavigationFactory(module, providerProvider);
  }
}

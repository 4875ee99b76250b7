/*
 * Exposes the XmlWordLookupModel from providerProvider as a WordLookupModel. bindService returns
 * its argument unchanged, so the instance is exactly what the upstream provider gives; nothing is
 * cached here.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.lookup.WordLookupModel;
import app.lookup.XmlWordLookupModel;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Provider<WordLookupModel> {
  private final ServiceBindingModule module;

  private final Provider<XmlWordLookupModel> providerProvider;

  public ServiceFactory(
      ServiceBindingModule module, Provider<XmlWordLookupModel> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public WordLookupModel get() {
    // Can fail only when providerProvider returns null, in which case NullPointerException is
    // thrown with this message.
    return Preconditions.checkNotNull(
        module.bindService(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceFactory create(
      ServiceBindingModule module, Provider<XmlWordLookupModel> providerProvider) {
    return new ServiceFactory(module, providerProvider);
  }
}

/*
 * Exposes the WordLookupPresenterImpl from providerProvider as a WordLookupPresenter of
 * WordLookupView and WordLookupModel, since ServiceBindingModule.bindServiceLoader returns its
 * argument unchanged. The factory holds only its two constructor arguments, so whether calls share
 * a presenter is decided upstream.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.lookup.WordLookupModel;
import app.lookup.WordLookupPresenter;
import app.lookup.WordLookupPresenterImpl;
import app.lookup.WordLookupView;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ServiceLoaderFactory implements Provider<WordLookupPresenter<WordLookupView, WordLookupModel>> {
  private final ServiceBindingModule module;

  private final Provider<WordLookupPresenterImpl<WordLookupView, WordLookupModel>>
      providerProvider;

  public ServiceLoaderFactory(
      ServiceBindingModule module,
      Provider<WordLookupPresenterImpl<WordLookupView, WordLookupModel>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public WordLookupPresenter<WordLookupView, WordLookupModel> get() {
    // Only a null from the upstream provider reaches this check, which then throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.bindServiceLoader(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceLoaderFactory create(
      ServiceBindingModule module,
      Provider<WordLookupPresenterImpl<WordLookupView, WordLookupModel>> providerProvider) {
    return new ServiceLoaderFactory(module, providerProvider);
  }
}

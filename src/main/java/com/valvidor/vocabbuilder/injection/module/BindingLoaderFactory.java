/*
 * Hands out the ConjugationPresenterImpl from providerProvider under its ConjugationPresenter
 * interface. BindingModule.bindSourceLoader returns its argument unchanged, so the object is the
 * same one the upstream provider gave. Beyond the two references fixed at construction, no state
 * is kept.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.mvp.BaseView;
import dagger.internal.Preconditions;
import feature.conjugation.ConjugationInteractor;
import feature.conjugation.ConjugationPresenter;
import feature.conjugation.ConjugationPresenterImpl;

import javax.inject.Provider;

/**
 * Supplies a ConjugationPresenter of BaseView and ConjugationInteractor through
 * BindingModule.bindSourceLoader.
 */
public final class BindingLoaderFactory implements Provider<ConjugationPresenter<BaseView, ConjugationInteractor>> {
  private final BindingModule module;

  private final Provider<ConjugationPresenterImpl<BaseView, ConjugationInteractor>>
      providerProvider;

  public BindingLoaderFactory(
      BindingModule module,
      Provider<ConjugationPresenterImpl<BaseView, ConjugationInteractor>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Each call asks providerProvider once, so whether the presenter is new or shared is up to that
   * provider. A null from it passes through bindSourceLoader unchanged and then fails the check
   * with a NullPointerException.
   */
  @Override
  public ConjugationPresenter<BaseView, ConjugationInteractor> get() {
    return Preconditions.checkNotNull(
        module.bindSourceLoader(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindingLoaderFactory create(
      BindingModule module,
      Provider<ConjugationPresenterImpl<BaseView, ConjugationInteractor>> providerProvider) {
    return new BindingLoaderFactory(module, providerProvider);
  }
}

package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import welrilor.ContentSource;
import welrilor.WelriLorPresenter;
import welrilor.WelriLorPresenterImpl;
import welrilor.WelriLorView;

/**
 * Supplies the WelriLorPresenter binding by passing the WelriLorPresenterImpl from
 * providerProvider, fetched on each get(), through WelriLorModule.bindSource.
 */
public final class SingleTransformerFactory implements Provider<WelriLorPresenter<WelriLorView, ContentSource>> {
  private final BindingModule7 module;

  private final Provider<WelriLorPresenterImpl<WelriLorView, ContentSource>> providerProvider;

  public SingleTransformerFactory(
      BindingModule7 module,
      Provider<WelriLorPresenterImpl<WelriLorView, ContentSource>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public WelriLorPresenter<WelriLorView, ContentSource> get() {
    // A null from bindSource fails here with this message instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.bindSource(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SingleTransformerFactory create(
      BindingModule7 module,
      Provider<WelriLorPresenterImpl<WelriLorView, ContentSource>> providerProvider) {
    return new SingleTransformerFactory(module, providerProvider);
  }
}

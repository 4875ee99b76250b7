/*
 * Supplies the image-search presenter under its ImageSearchPresenter interface: each get()
 * resolves an ImageSearchPresenterImpl from the provider and passes it through
 * ScreenModule.bindSecond. The module and provider are fixed at construction and shared by every
 * call.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.word.image.ImageSearchDataSource;
import app.word.image.ImageSearchPresenter;
import app.word.image.ImageSearchPresenterImpl;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheFactory implements Provider {
  private final ScreenModule module;

  private final Provider<ImageSearchPresenterImpl<Object, ImageSearchDataSource>> provider;

  public CacheFactory(
      ScreenModule module,
      Provider<ImageSearchPresenterImpl<Object, ImageSearchDataSource>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is queried on every call, so whether instances repeat depends on that provider's
   * scope; a null from bindSecond fails with NullPointerException.
   */
  @Override
  public ImageSearchPresenter<Object, ImageSearchDataSource> get() {
    return Preconditions.checkNotNull(
        module.bindSecond(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheFactory create(
      ScreenModule module,
      Provider<ImageSearchPresenterImpl<Object, ImageSearchDataSource>> provider) {
    return new CacheFactory(module, provider);
  }
}

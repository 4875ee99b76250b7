/*
 * Provides a ContentSource on demand by fetching a ContentRepository from the injected provider
 * and handing it to PaketListModule.bindFilter, which returns that repository typed as
 * ContentSource.
 */
package com.valvidor.vocabbuilder.injection.module;

import welrilor.ContentRepository;
import welrilor.ContentSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BinderFactory implements Provider {
  private final PaketListModule module;

  private final Provider<ContentRepository> provider;

  public BinderFactory(PaketListModule module, Provider<ContentRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Nothing is cached, so each call asks the repository provider again; a null result throws
   * NullPointerException with the given message.
   */
  @Override
  public ContentSource get() {
    return Preconditions.checkNotNull(
        module.bindFilter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BinderFactory create(
      PaketListModule module, Provider<ContentRepository> provider) {
    return new BinderFactory(module, provider);
  }
}

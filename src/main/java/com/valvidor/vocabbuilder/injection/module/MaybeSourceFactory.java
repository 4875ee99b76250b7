/*
 * Adapts MappingModule.bindList to the Provider interface, turning a SourceSource from
 * providerProvider into a SourceStore with the same SourceKey and SourceValue type arguments.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import source.SourceKey;
import source.SourceSource;
import source.SourceStore;
import source.SourceValue;

public final class MaybeSourceFactory implements Provider<SourceStore<SourceKey, SourceValue>> {
  private final MappingModule module;

  private final Provider<SourceSource<SourceKey, SourceValue>> providerProvider;

  public MaybeSourceFactory(
      MappingModule module,
      Provider<SourceSource<SourceKey, SourceValue>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SourceStore<SourceKey, SourceValue> get() {
    // Each get() asks providerProvider again and hands its value to bindList; a null result throws
    // NullPointerException rather than being returned.
    return Preconditions.checkNotNull(
        module.bindList(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MaybeSourceFactory create(
      MappingModule module,
      Provider<SourceSource<SourceKey, SourceValue>> providerProvider) {
    return new MaybeSourceFactory(module, providerProvider);
  }
}

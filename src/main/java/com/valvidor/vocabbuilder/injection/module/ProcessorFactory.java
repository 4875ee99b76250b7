/*
 * Provides a SourceValue by resolving a SourceItem and passing it through MappingModule.bindItem,
 * which returns it unchanged.
 */
package com.valvidor.vocabbuilder.injection.module;

import source.SourceItem;
import source.SourceValue;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProcessorFactory implements Provider {
  private final MappingModule module;

  private final Provider<SourceItem> provider;

  public ProcessorFactory(MappingModule module, Provider<SourceItem> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Since bindItem only returns its argument, a null from the provider is what triggers the
   * NullPointerException here.
   */
  @Override
  public SourceValue get() {
    return Preconditions.checkNotNull(
        module.bindItem(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProcessorFactory create(MappingModule module, Provider<SourceItem> provider) {
    return new ProcessorFactory(module, provider);
  }
}

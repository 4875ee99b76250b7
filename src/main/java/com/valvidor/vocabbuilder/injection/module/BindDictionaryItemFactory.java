package com.valvidor.vocabbuilder.injection.module;

import dictionary.DictionaryItem;
import dictionary.DictionaryItemImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DictionaryItem. DictionaryModule returns the DictionaryItemImpl unchanged, so the
 * result is the provider's own instance.
 */
public final class BindDictionaryItemFactory implements Provider {
  private final DictionaryModule module;

  private final Provider<DictionaryItemImpl> provider;

  public BindDictionaryItemFactory(DictionaryModule module, Provider<DictionaryItemImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * A null result throws NullPointerException.
   */
  @Override
  public DictionaryItem get() {
    return Preconditions.checkNotNull(
        module.provideDictionaryItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindDictionaryItemFactory create(
      DictionaryModule module, Provider<DictionaryItemImpl> provider) {
    return new BindDictionaryItemFactory(module, provider);
  }
}

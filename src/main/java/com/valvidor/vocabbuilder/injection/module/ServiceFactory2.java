/*
 * Supplies a VocabDataSource by resolving a VocabRepository and passing it to
 * ActivityModule.provideSortItem.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.vocabulary.VocabDataSource;
import app.vocabulary.VocabRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceFactory2 implements Provider {
  private final ActivityModule module;

  private final Provider<VocabRepository> provider;

  public ServiceFactory2(ActivityModule module, Provider<VocabRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Runs both steps on every call without storing the result; a null returned by provideSortItem
   * raises NullPointerException.
   */
  @Override
  public VocabDataSource get() {
    return Preconditions.checkNotNull(
        module.provideSortItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceFactory2 create(
      ActivityModule module, Provider<VocabRepository> provider) {
    return new ServiceFactory2(module, provider);
  }
}

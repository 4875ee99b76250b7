/*
 * Supplies AddWordRepository by routing the AddWordRepositoryImpl from providerProvider through
 * ActivityModule.provideTestItem and rejecting null. No result is cached, so whether instances are
 * shared depends on the upstream provider and the module method.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.ui.addword.AddWordRepository;
import app.ui.addword.AddWordRepositoryImpl;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScoreFactory implements Provider<AddWordRepository> {
  private final ActivityModule module;

  private final Provider<AddWordRepositoryImpl> providerProvider;

  public ScoreFactory(
      ActivityModule module, Provider<AddWordRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AddWordRepository get() {
    // Throws NullPointerException with this message if provideTestItem returns null.
    return Preconditions.checkNotNull(
        module.provideTestItem(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScoreFactory create(
      ActivityModule module, Provider<AddWordRepositoryImpl> providerProvider) {
    return new ScoreFactory(module, providerProvider);
  }
}

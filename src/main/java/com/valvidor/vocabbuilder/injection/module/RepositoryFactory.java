/*
 * Adapts ConverterModule.bindConverter to the Provider interface: on every get() the DataPresenter
 * from providerProvider is passed through bindConverter and the result is returned as a DataView.
 */
package com.valvidor.vocabbuilder.injection.module;

import presenter.common.DataPresenter;
import presenter.common.DataView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Provider<DataView> {
  private final ConverterModule module;

  private final Provider<DataPresenter> providerProvider;

  public RepositoryFactory(ConverterModule module, Provider<DataPresenter> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataView get() {
    // A null from bindConverter throws NullPointerException with the message below instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.bindConverter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryFactory create(
      ConverterModule module, Provider<DataPresenter> providerProvider) {
    return new RepositoryFactory(module, providerProvider);
  }
}

/*
 * Adapts ConverterModule.bindSink to the Provider interface, taking a GenericPresenter typed on
 * Object and DataView and returning a GenericView with the same type arguments.
 */
package com.valvidor.vocabbuilder.injection.module;

import presenter.common.DataView;
import presenter.common.GenericPresenter;
import presenter.common.GenericView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchedulerFactory implements Provider<GenericView<Object, DataView>> {
  private final ConverterModule module;

  private final Provider<GenericPresenter<Object, DataView>> providerProvider;

  public SchedulerFactory(
      ConverterModule module,
      Provider<GenericPresenter<Object, DataView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public GenericView<Object, DataView> get() {
    // providerProvider is queried anew on each call; a null from bindSink throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.bindSink(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchedulerFactory create(
      ConverterModule module,
      Provider<GenericPresenter<Object, DataView>> providerProvider) {
    return new SchedulerFactory(module, providerProvider);
  }
}

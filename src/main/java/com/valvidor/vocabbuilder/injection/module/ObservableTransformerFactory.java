package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import process.ProcessMvpPresenter;
import process.ProcessPresenter;
import process.ProcessValue;
import process.ProcessView;

/**
 * Supplies the ProcessMvpPresenter binding by passing the ProcessPresenter from providerProvider,
 * fetched on each get(), through ActivityModule.provideLocaleObservable.
 */
public final class ObservableTransformerFactory implements Provider<ProcessMvpPresenter<ProcessView, ProcessValue>> {
  private final ActivityModule module;

  private final Provider<ProcessPresenter<ProcessView, ProcessValue>> providerProvider;

  public ObservableTransformerFactory(
      ActivityModule module,
      Provider<ProcessPresenter<ProcessView, ProcessValue>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ProcessMvpPresenter<ProcessView, ProcessValue> get() {
    // A null from the module fails here with this message rather than being injected.
    return Preconditions.checkNotNull(
        module.provideLocaleObservable(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ObservableTransformerFactory create(
      ActivityModule module,
      Provider<ProcessPresenter<ProcessView, ProcessValue>> providerProvider) {
    return new ObservableTransformerFactory(module, providerProvider);
  }
}

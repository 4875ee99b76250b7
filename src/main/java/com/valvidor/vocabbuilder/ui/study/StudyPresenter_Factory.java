package com.valvidor.vocabbuilder.ui.study;

import scheduling.SchedulerProvider;

import javax.inject.Provider;

import disposables.DisposableManager;

import wordfile.WordFileCallbackHolder;
import wordfile.WordFileSource;

/**
 * Builds a new StudyPresenter on every get(). Nothing is cached, so each caller gets its own
 * instance.
 */
public final class StudyPresenter_Factory<V extends WordFileCallbackHolder, I extends WordFileSource> implements Provider {
  private final Provider<I> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<DisposableManager> compositeDisposableProvider;

  public StudyPresenter_Factory(Provider<I> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DisposableManager> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static <V extends WordFileCallbackHolder, I extends WordFileSource> StudyPresenter_Factory<V,I> create(
      Provider<I> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DisposableManager> compositeDisposableProvider) {
    return new StudyPresenter_Factory<V,I>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  @Override
  public StudyPresenter<V,I> get() {
    // Dependencies are pulled from their providers on each call, so their scoping is decided by
    // those providers.
    return new StudyPresenter<V,I>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }
}

/*
 * Provider that builds StudyPresenter instances from three other providers. create stores them,
 * and each get() call asks every provider for a value and returns a new presenter, so nothing is
 * cached between calls. The class implements raw Provider, while get() returns the typed
 * StudyPresenter<V,I>.
 */
package com.valvidor.vocabbuilder.ui.study;

import scheduling.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import wordfile.WordFileCallbackHolder;
import wordfile.WordFileSource;

public final class StudyPresenter_Factory<V extends WordFileCallbackHolder, I extends WordFileSource> implements Provider {
  private final Provider<I> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public StudyPresenter_Factory(Provider<I> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static <V extends WordFileCallbackHolder, I extends WordFileSource> StudyPresenter_Factory<V,I> create(
      Provider<I> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new StudyPresenter_Factory<V,I>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  @Override
  public StudyPresenter<V,I> get() {
    // Values are passed in the order the StudyPresenter constructor expects: data manager,
    // scheduler provider, composite disposable.
    return new StudyPresenter<V,I>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }
}

/*
 * Dependency-injection provider that builds a new TestPresenter on every get call. It pulls the
 * interactor, scheduler provider and composite disposable from their own providers at that moment.
 * newInstance is a static shortcut for the constructor, and the factory holds no presenter of its
 * own.
 */
package com.valvidor.vocabbuilder.ui.test;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import scheduling.SchedulerProvider;

import testmvp.Dictionary;
import testmvp.DictionaryKey;

public final class TestPresenter_Factory<V extends DictionaryKey, I extends Dictionary> implements Provider<TestPresenter<V, I>> {
  private final Provider<I> interactorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public TestPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public TestPresenter<V, I> get() {
    // The providers are read at each call, so each presenter gets whatever CompositeDisposable its
    // provider returns at that time.
    return new TestPresenter<V, I>(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends DictionaryKey, I extends Dictionary> TestPresenter_Factory<V, I> newInstance(
      Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new TestPresenter_Factory<V, I>(interactorProvider, schedulerProvider, disposableProvider);
  }
}

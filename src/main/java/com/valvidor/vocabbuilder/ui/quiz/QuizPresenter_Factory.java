/*
 * Builds QuizPresenterImpl instances from three providers: the data manager, the scheduler
 * provider and the composite disposable. create only wraps the providers. Each get call asks every
 * provider for a value and constructs a new presenter, so two presenters share a dependency only
 * when its provider returns the same object.
 */
package com.valvidor.vocabbuilder.ui.quiz;

import javax.inject.Provider;

import quiz2.QuizPresenter;
import quiz2.QuizView;
import scheduling.SchedulerProvider;

public final class QuizPresenter_Factory<V extends QuizView, I extends QuizPresenter> implements Provider<QuizPresenterImpl<V, I>> {
  private final Provider<I> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableManagerProvider;

  public QuizPresenter_Factory(
      Provider<I> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableManagerProvider = disposableManagerProvider;
  }

  @Override
  public QuizPresenterImpl<V, I> get() {
    // Arguments go in the constructor's order: data manager, then scheduler provider, then
    // composite disposable.
    return new QuizPresenterImpl<V, I>(dataManagerProvider.get(), schedulerProvider.get(), disposableManagerProvider.get());
  }

  public static <V extends QuizView, I extends QuizPresenter> QuizPresenter_Factory<V, I> create(
      Provider<I> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableManagerProvider) {
    return new QuizPresenter_Factory<V, I>(dataManagerProvider, schedulerProvider, disposableManagerProvider);
  }
}

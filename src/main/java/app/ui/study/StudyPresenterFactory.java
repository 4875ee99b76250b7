/*
 * Provider that constructs a new StudyPresenter on every get call. Each time, it resolves the data
 * accessor, scheduler provider and CompositeDisposable from their providers.
 */
package app.ui.study;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

public final class StudyPresenterFactory<V extends StudyView, I extends PaketApi> implements Provider<StudyPresenter<V, I>> {
  private final Provider<I> serviceProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> disposableProvider;

  public StudyPresenterFactory(Provider<I> serviceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  public static <V extends StudyView, I extends PaketApi> StudyPresenterFactory<V, I> create(
      Provider<I> serviceProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new StudyPresenterFactory<V, I>(serviceProvider, schedulerProvider, disposableProvider);
  }

  @Override
  public StudyPresenter<V, I> get() {
    // Each presenter gets whatever CompositeDisposable its provider returns, so whether presenters
    // share one depends on that provider's binding.
    return new StudyPresenter<V, I>(serviceProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }
}

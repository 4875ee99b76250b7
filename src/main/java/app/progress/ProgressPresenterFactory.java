/*
 * Builds a new ProgressPresenter on each get call from three providers: one for the interactor,
 * one for the scheduler provider and one for the composite disposable.
 */
package app.progress;

import scheduling.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class ProgressPresenterFactory<V, I extends ProgressInteractorContract>
    implements Provider {
  private final Provider<I> interactorProvider;

  private final Provider<SchedulerProvider> dataProvider;

  private final Provider<CompositeDisposable> compositeProvider;

  public ProgressPresenterFactory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> dataProvider, Provider<CompositeDisposable> compositeProvider) {
    this.interactorProvider = interactorProvider;
    this.dataProvider = dataProvider;
    this.compositeProvider = compositeProvider;
  }

  /**
   * Generic static shorthand for the constructor; the call site fixes V and I.
   */
  public static <V, I extends ProgressInteractorContract> ProgressPresenterFactory<V, I> create(
      Provider<I> interactorProvider, Provider<SchedulerProvider> dataProvider,
      Provider<CompositeDisposable> compositeProvider) {
    return new ProgressPresenterFactory<V, I>(interactorProvider, dataProvider, compositeProvider);
  }

  /**
   * Values are pulled from the providers on each call, so nothing is cached between presenters.
   */
  @Override public ProgressPresenter<V, I> get() {
    return new ProgressPresenter<V, I>(interactorProvider.get(), dataProvider.get(),
        compositeProvider.get());
  }
}

/*
 * Builds HardWordsPresenter instances from three providers, keeping the view and interactor type
 * parameters so the presenter returned by get is typed to match; create only lets the caller's
 * types infer those parameters.
 */
package app.privafen;

import scheduling.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class HardWordsPresenterFactory<V extends HardWordsView, I extends HardWordsInteractorContract>
    implements Provider {
  private final Provider<I> interactorProvider;

  private final Provider<SchedulerProvider> dataProvider;

  private final Provider<CompositeDisposable> compositeProvider;

  public HardWordsPresenterFactory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> dataProvider, Provider<CompositeDisposable> compositeProvider) {
    this.interactorProvider = interactorProvider;
    this.dataProvider = dataProvider;
    this.compositeProvider = compositeProvider;
  }

  public static <V extends HardWordsView, I extends HardWordsInteractorContract> HardWordsPresenterFactory<V, I> create(
      Provider<I> interactorProvider, Provider<SchedulerProvider> dataProvider,
      Provider<CompositeDisposable> compositeProvider) {
    return new HardWordsPresenterFactory<V, I>(interactorProvider, dataProvider, compositeProvider);
  }

  /**
   * Every call makes a new presenter and asks each provider again; dataProvider supplies the
   * SchedulerProvider.
   */
  @Override public HardWordsPresenter<V, I> get() {
    return new HardWordsPresenter<V, I>(interactorProvider.get(), dataProvider.get(),
        compositeProvider.get());
  }
}

package app.privafen;

import scheduling.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class PrivaFenPresenterFactory<V extends PrivaFenView, I extends PrivaFenInteractorContract>
    implements Provider {
  private final Provider<I> interactorProvider;

  private final Provider<SchedulerProvider> dataProvider;

  private final Provider<CompositeDisposable> compositeProvider;

  public PrivaFenPresenterFactory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> dataProvider, Provider<CompositeDisposable> compositeProvider) {
    this.interactorProvider = interactorProvider;
    this.dataProvider = dataProvider;
    this.compositeProvider = compositeProvider;
  }

  public static <V extends PrivaFenView, I extends PrivaFenInteractorContract> PrivaFenPresenterFactory<V, I> create(
      Provider<I> interactorProvider, Provider<SchedulerProvider> dataProvider,
      Provider<CompositeDisposable> compositeProvider) {
    return new PrivaFenPresenterFactory<V, I>(interactorProvider, dataProvider, compositeProvider);
  }

  @Override public PrivaFenPresenter<V, I> get() {
    return new PrivaFenPresenter<V, I>(interactorProvider.get(), dataProvider.get(),
        compositeProvider.get());
  }
}

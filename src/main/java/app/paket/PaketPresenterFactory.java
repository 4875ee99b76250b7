/*
 * Supplies PaketPresenterImpl instances, reading an interactor, a SchedulerProvider and a
 * CompositeDisposable from three Providers each time get() is called. The type bounds tie the view
 * to PaketView and the interactor to PaketInteractor, which lets the presenter call loadPaket.
 */
package app.paket;

import scheduling.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PaketPresenterFactory<V extends PaketView, I extends PaketInteractor> implements Provider<PaketPresenterImpl<V, I>> {
  private final Provider<I> interactorProvider;

  /**
   * Field names don't match their types: this one supplies the SchedulerProvider, the next the
   * CompositeDisposable.
   */
  private final Provider<SchedulerProvider> dataManagerProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  public PaketPresenterFactory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends PaketView, I extends PaketInteractor> PaketPresenterFactory<V, I> create(
      Provider<I> interactorProvider, Provider<SchedulerProvider> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new PaketPresenterFactory<>(interactorProvider, dataManagerProvider, schedulerProvider);
  }

  /**
   * Creates a new presenter on every call. Whether the interactor or disposable is shared between
   * presenters depends on what the providers return.
   */
  @Override
  public PaketPresenterImpl<V, I> get() {
    return new PaketPresenterImpl<>(interactorProvider.get(), dataManagerProvider.get(), schedulerProvider.get());
  }
}

/*
 * Creates a HardWordPresenterImpl each time get is called, using the interactor, scheduler
 * provider and CompositeDisposable taken from the three providers passed at construction. The
 * providers are kept unresolved, so nothing is built until get runs, and every get call builds a
 * separate presenter.
 */
package feature.raltarix;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

public final class HardWordPresenterImplFactory<V extends HardWordView, I extends WordInteractor> implements Provider<HardWordPresenterImpl<V, I>> {
  private final Provider<I> interactorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  public HardWordPresenterImplFactory(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> subscriptionsProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static <V extends HardWordView, I extends WordInteractor> HardWordPresenterImplFactory<V, I> create(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> subscriptionsProvider) {
    return new HardWordPresenterImplFactory<V, I>(interactorProvider, schedulerProvider, subscriptionsProvider);
  }

  @Override
  public HardWordPresenterImpl<V, I> get() {
    // The arguments must stay in the presenter constructor's order: interactor, then schedulers,
    // then the disposable container.
    return new HardWordPresenterImpl<V, I>(interactorProvider.get(), schedulerProvider.get(), subscriptionsProvider.get());
  }
}

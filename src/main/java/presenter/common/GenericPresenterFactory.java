/*
 * Generic Provider that creates a new GenericPresenter on every get() call. It resolves its three
 * providers in constructor order: the data layer I, the scheduler provider and the disposable
 * container. The static create method is equivalent to calling the constructor.
 */
package presenter.common;

import scheduling.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GenericPresenterFactory<V, I extends DataView>
    implements Provider<GenericPresenter<V, I>> {
  private final Provider<I> presenter;

  /**
   * Despite its name, this supplies the SchedulerProvider passed as the presenter's second
   * argument.
   */
  private final Provider<SchedulerProvider> dataManager;

  /**
   * Supplies the CompositeDisposable passed as the third argument.
   */
  private final Provider<CompositeDisposable> navigator;

  public GenericPresenterFactory(Provider<I> presenter, Provider<SchedulerProvider> dataManager,
      Provider<CompositeDisposable> navigator) {
    this.presenter = presenter;
    this.dataManager = dataManager;
    this.navigator = navigator;
  }

  @Override
  public GenericPresenter<V, I> get() {
    return new GenericPresenter<>(presenter.get(), dataManager.get(), navigator.get());
  }

  public static <V, I extends DataView> GenericPresenterFactory<V, I> create(
      Provider<I> presenter, Provider<SchedulerProvider> dataManager,
      Provider<CompositeDisposable> navigator) {
    return new GenericPresenterFactory<>(presenter, dataManager, navigator);
  }
}

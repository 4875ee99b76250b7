/*
 * Generic Provider that creates a new ResetPasswordPresenter on every get() call. It pulls the
 * data layer, the scheduler provider and the disposable container from its three providers in that
 * order.
 */
package resetpassword;

import scheduling.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ResetPasswordPresenterFactory<V extends ResetPasswordScreen, I extends ResetPasswordPresenterContract>
    implements Provider<ResetPasswordPresenter<V, I>> {
  private final Provider<I> presenter;

  /**
   * Despite its name, this holds the SchedulerProvider provider, which supplies the presenter's
   * second argument.
   */
  private final Provider<SchedulerProvider> dataManager;

  /**
   * Holds the CompositeDisposable provider, which supplies the presenter's third argument.
   */
  private final Provider<CompositeDisposable> navigator;

  public ResetPasswordPresenterFactory(Provider<I> presenter,
      Provider<SchedulerProvider> dataManager, Provider<CompositeDisposable> navigator) {
    this.presenter = presenter;
    this.dataManager = dataManager;
    this.navigator = navigator;
  }

  @Override
  public ResetPasswordPresenter<V, I> get() {
    return new ResetPasswordPresenter<V, I>(presenter.get(),dataManager.get(),navigator.get());
  }

  public static <V extends ResetPasswordScreen, I extends ResetPasswordPresenterContract> ResetPasswordPresenterFactory<V, I> create(
      Provider<I> presenter, Provider<SchedulerProvider> dataManager,
      Provider<CompositeDisposable> navigator) {
    return new ResetPasswordPresenterFactory<V, I>(presenter, dataManager, navigator);
  }
}

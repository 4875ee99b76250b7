/*
 * Provider that assembles a LoginPresenter from three providers, for wiring that builds presenters
 * by hand. The static create and the public constructor are equivalent.
 */
package app.auth;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

public final class LoginPresenterFactory<V extends LoginMvpView, I extends AuthDataManager>
    implements Provider<LoginPresenter<V, I>> {
    private final Provider<I> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public LoginPresenterFactory(Provider<I> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  public static <V extends LoginMvpView, I extends AuthDataManager>
      LoginPresenterFactory<V, I> create(Provider<I> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new LoginPresenterFactory<V, I>(dataManagerProvider, schedulerProvider, disposablesProvider);
  }

  /**
   * Builds a new presenter on every call, pulling one data manager, scheduler provider and
   * CompositeDisposable each time. Whether those objects are shared between presenters depends
   * only on the providers passed in.
   */
  @Override
  public LoginPresenter<V, I> get() {
    return new LoginPresenter<V, I>(dataManagerProvider.get(), schedulerProvider.get(), disposablesProvider.get());
  }
}

/*
 * Provider that assembles a SocialPresenter from three providers. create and the constructor are
 * interchangeable.
 */
package app.social;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

public final class SocialPresenterFactory<V extends SocialMvpView, I extends SocialDataManager>
    implements Provider<SocialPresenter<V, I>> {
    private final Provider<I> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public SocialPresenterFactory(Provider<I> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  public static <V extends SocialMvpView, I extends SocialDataManager>
      SocialPresenterFactory<V, I> create(Provider<I> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new SocialPresenterFactory<>(dataManagerProvider, schedulerProvider, disposablesProvider);
  }

  /**
   * Builds a new presenter on each call with one fresh pull from every provider. Sharing of the
   * data manager, scheduler provider or CompositeDisposable depends only on the providers
   * supplied.
   */
  @Override
  public SocialPresenter<V, I> get() {
    return new SocialPresenter<V, I>(dataManagerProvider.get(), schedulerProvider.get(), disposablesProvider.get());
  }
}

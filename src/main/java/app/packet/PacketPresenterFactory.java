/*
 * Provider that assembles a PacketPresenter from three providers. create and the constructor are
 * interchangeable.
 */
package app.packet;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

public final class PacketPresenterFactory<V extends PacketMvpView, I extends PacketDataManager>
    implements Provider<PacketPresenter<V, I>> {
    private final Provider<I> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public PacketPresenterFactory(Provider<I> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  public static <V extends PacketMvpView, I extends PacketDataManager>
      PacketPresenterFactory<V, I> create(Provider<I> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new PacketPresenterFactory<V, I>(dataManagerProvider, schedulerProvider, disposablesProvider);
  }

  /**
   * Builds a new presenter on each call with a fresh pull from every provider. Any sharing of the
   * data manager, scheduler provider or CompositeDisposable comes from those providers, not from
   * this factory.
   */
  @Override
  public PacketPresenter<V, I> get() {
    return new PacketPresenter<V, I>(dataManagerProvider.get(), schedulerProvider.get(), disposablesProvider.get());
  }
}

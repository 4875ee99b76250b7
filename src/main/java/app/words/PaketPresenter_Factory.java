/*
 * Provider that builds a new PaketPresenter on each get call, pulling the data source, scheduler
 * provider and composite disposable from its three providers in constructor order. The constructor
 * and create only store the providers, so nothing is resolved until get.
 */
package app.words;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

public final class PaketPresenter_Factory<V extends PaketView, I extends WordDataSource> implements Provider<PaketPresenter<V, I>> {
  /**
   * Supplies the data source argument of type I.
   */
  private final Provider<I> presenterProvider;

  /**
   * Supplies the SchedulerProvider argument.
   */
  private final Provider<SchedulerProvider> paketRepoProvider;

  /**
   * Supplies the CompositeDisposable argument.
   */
  private final Provider<CompositeDisposable> prefsProvider;

  public PaketPresenter_Factory(Provider<I> presenterProvider,
      Provider<SchedulerProvider> paketRepoProvider, Provider<CompositeDisposable> prefsProvider) {
    this.presenterProvider = presenterProvider;
    this.paketRepoProvider = paketRepoProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PaketPresenter<V, I> get() {
    return new PaketPresenter<>(presenterProvider.get(), paketRepoProvider.get(), prefsProvider.get());
  }

  public static <V extends PaketView, I extends WordDataSource> PaketPresenter_Factory<V, I> create(
      Provider<I> presenterProvider, Provider<SchedulerProvider> paketRepoProvider,
      Provider<CompositeDisposable> prefsProvider) {
    return new PaketPresenter_Factory<>(presenterProvider, paketRepoProvider, prefsProvider);
  }
}

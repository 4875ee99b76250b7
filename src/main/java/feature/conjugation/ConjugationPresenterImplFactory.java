/*
 * Generic provider that creates a new ConjugationPresenterImpl on each get(), taking the
 * interactor, scheduler provider and disposable container from their providers at that moment.
 */
package feature.conjugation;

import javax.inject.Provider;

import app.mvp.BaseView;
import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

public final class ConjugationPresenterImplFactory<V extends BaseView, I extends ConjugationInteractor> implements Provider<ConjugationPresenterImpl<V, I>> {
  private final Provider<I> interactorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  public ConjugationPresenterImplFactory(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> subscriptionsProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static <V extends BaseView, I extends ConjugationInteractor> ConjugationPresenterImplFactory<V, I> create(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> subscriptionsProvider) {
    return new ConjugationPresenterImplFactory<V, I>(interactorProvider, schedulerProvider, subscriptionsProvider);
  }

  @Override
  public ConjugationPresenterImpl<V, I> get() {
    // Each call pulls a CompositeDisposable from its provider, so presenters share one only if
    // that provider returns the same instance.
    return new ConjugationPresenterImpl<V, I>(interactorProvider.get(), schedulerProvider.get(), subscriptionsProvider.get());
  }
}

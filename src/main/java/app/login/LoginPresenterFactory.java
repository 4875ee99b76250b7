/*
 * Builds a new LoginPresenter on each get call from three providers: one for the interactor, one
 * for the scheduler provider and one for the composite disposable.
 */
package app.login;

import scheduling.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class LoginPresenterFactory<V extends LoginView, I extends LoginInteractorContract>
    implements Provider {
  private final Provider<I> interactorProvider;

  private final Provider<SchedulerProvider> dataProvider;

  private final Provider<CompositeDisposable> compositeProvider;

  public LoginPresenterFactory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> dataProvider, Provider<CompositeDisposable> compositeProvider) {
    this.interactorProvider = interactorProvider;
    this.dataProvider = dataProvider;
    this.compositeProvider = compositeProvider;
  }

  /**
   * Generic static shorthand for the constructor; the call site fixes V and I.
   */
  public static <V extends LoginView, I extends LoginInteractorContract> LoginPresenterFactory<V, I> create(
      Provider<I> interactorProvider, Provider<SchedulerProvider> dataProvider,
      Provider<CompositeDisposable> compositeProvider) {
    return new LoginPresenterFactory<V, I>(interactorProvider, dataProvider, compositeProvider);
  }

  /**
   * Each call pulls values from all three providers, so two presenters share a disposable only if
   * that provider returns the same one.
   */
  @Override public LoginPresenter<V, I> get() {
    return new LoginPresenter<V, I>(interactorProvider.get(), dataProvider.get(),
        compositeProvider.get());
  }
}

/*
 * Each get() asks the interactor, scheduler and disposable providers for one value apiece and
 * passes them to a new presenter. Whether presenters share any of these objects depends on the
 * providers.
 */
package auth;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

/**
 * Builds a new RegisterPresenter on every get().
 */
public final class RegisterPresenterFactory<V extends AuthView, I extends ModelValue> implements Provider<RegisterPresenter<V, I>> {
    private final Provider<I> interactorProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public RegisterPresenterFactory(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public RegisterPresenter<V, I> get() {
        // The providers are called only here, never in the constructor. The argument order must
        // match RegisterPresenter's constructor.
        return new RegisterPresenter<V, I>(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }

    public static <V extends AuthView, I extends ModelValue> RegisterPresenterFactory<V, I> create(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        return new RegisterPresenterFactory<V, I>(interactorProvider, schedulerProvider, disposableProvider);
    }
}

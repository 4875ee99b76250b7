/*
 * javax.inject Provider that builds a new PaketPresenterImpl on every get call. The repository,
 * the SchedulerProvider and the CompositeDisposable are taken from the three providers it holds.
 * The static create method only wraps the constructor. The providers are consulted at get time,
 * not when the factory is constructed.
 */
package app.paket.presenter;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

public final class PaketPresenterFactory<V extends PaketView, I extends PaketRepository> implements Provider {
    private final Provider<I> modelProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> errorMessengerProvider;

    /**
     * errorMessengerProvider supplies the CompositeDisposable that becomes the presenter's third
     * constructor argument.
     */
    public PaketPresenterFactory(Provider<I> modelProvider, Provider<SchedulerProvider> schedulerProvider2, Provider<CompositeDisposable> errorMessengerProvider2) {
        this.modelProvider = modelProvider;
        this.schedulerProvider = schedulerProvider2;
        this.errorMessengerProvider = errorMessengerProvider2;
    }

    public static <V extends PaketView, I extends PaketRepository> PaketPresenterFactory<V, I> create(Provider<I> modelProvider2, Provider<SchedulerProvider> schedulerProvider2, Provider<CompositeDisposable> errorMessengerProvider2) {
        return new PaketPresenterFactory<>(modelProvider2, schedulerProvider2, errorMessengerProvider2);
    }

    @Override
    public PaketPresenterImpl<V, I> get() {
        // Every call asks each provider again, so whether presenters share a repository or a
        // disposable container depends on how those providers are scoped.
        return new PaketPresenterImpl<>(this.modelProvider.get(), this.schedulerProvider.get(), this.errorMessengerProvider.get());
    }
}

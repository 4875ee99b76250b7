/*
 * Provider that builds a new PurchasePresenter on every get, from three providers.
 */
package app.purchase;

import scheduling.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PurchasePresenterFactory<V, I extends PurchaseMvpView> implements Provider<PurchasePresenter<V, I>> {
    /**
     * Despite its name, this supplies the data manager I, the presenter's first constructor
     * argument.
     */
    private final Provider<I> viewProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Despite its name, this supplies the CompositeDisposable.
     */
    private final Provider<CompositeDisposable> dataManagerProvider;

    public PurchasePresenterFactory(Provider<I> viewProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> dataManagerProvider) {
        this.viewProvider = viewProvider;
        this.schedulerProvider = schedulerProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * A static shortcut for the constructor, with the same generic bounds and argument order.
     */
    public static <V, I extends PurchaseMvpView> PurchasePresenterFactory<V, I> create(Provider<I> viewProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> dataManagerProvider) {
        return new PurchasePresenterFactory<>(viewProvider, schedulerProvider, dataManagerProvider);
    }

    @Override
    public PurchasePresenter<V, I> get() {
        // Builds a fresh presenter on each call, with data manager, scheduler provider and
        // CompositeDisposable in constructor order.
        return new PurchasePresenter<>(viewProvider.get(), schedulerProvider.get(), dataManagerProvider.get());
    }
}

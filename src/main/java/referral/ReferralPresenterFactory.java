package referral;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

/**
 * Builds a new ReferralPresenterImpl on every get().
 */
public final class ReferralPresenterFactory<V, I extends ReferralView> implements Provider<ReferralPresenterImpl<V, I>> {
    private final Provider<I> interactorProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public ReferralPresenterFactory(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public ReferralPresenterImpl<V, I> get() {
        // The interactor goes first, as BasePresenter's constructor expects, ahead of the
        // scheduler provider and the disposable container.
        return new ReferralPresenterImpl<V, I>(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }

    /**
     * Static shortcut to the constructor; the caller fixes V and I, for example Object and
     * ReferralView in ProvideReferralPresenterFactory.
     */
    public static <V, I extends ReferralView> ReferralPresenterFactory<V, I> create(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        return new ReferralPresenterFactory<V, I>(interactorProvider, schedulerProvider, disposableProvider);
    }
}

/*
 * Provider that builds a new ProfilePresenter on every get, from three providers.
 */
package app.profile;

import scheduling.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfilePresenterFactory<V extends ProfileMvpView, I extends ProfileHelper> implements Provider<ProfilePresenter<V, I>> {
    /**
     * Despite its name, this supplies the data manager I, which becomes the presenter's first
     * constructor argument.
     */
    private final Provider<I> viewProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Despite its name, this supplies the CompositeDisposable. Arguments are passed in constructor
     * order.
     */
    private final Provider<CompositeDisposable> dataManagerProvider;

    public ProfilePresenterFactory(Provider<I> viewProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> dataManagerProvider) {
        this.viewProvider = viewProvider;
        this.schedulerProvider = schedulerProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * A static shortcut for the constructor, keeping the same generic bounds and argument order.
     */
    public static <V extends ProfileMvpView, I extends ProfileHelper> ProfilePresenterFactory<V, I> create(Provider<I> viewProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> dataManagerProvider) {
        return new ProfilePresenterFactory<>(viewProvider, schedulerProvider, dataManagerProvider);
    }

    @Override
    public ProfilePresenter<V, I> get() {
        // Builds a fresh presenter on each call, passing data manager, scheduler provider and
        // CompositeDisposable in constructor order.
        return new ProfilePresenter<>(viewProvider.get(), schedulerProvider.get(), dataManagerProvider.get());
    }
}

/*
 * Supplies HomePresenter instances for injection. Each get() call pulls one value from each of its
 * three providers and builds a new presenter, so no presenter is shared between calls.
 */
package app.presenter;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

public final class BasePresenterFactory<V extends AuthView, I extends HomeRepository> implements Provider {
    private final Provider<I> modelProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Despite its name, this provider yields a CompositeDisposable, which is passed as the
     * presenter's third argument.
     */
    private final Provider<CompositeDisposable> navigatorProvider;

    public BasePresenterFactory(Provider<I> modelProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> navigatorProvider) {
        this.modelProvider = modelProvider;
        this.schedulerProvider = schedulerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static factory equivalent to the constructor; the type parameters are inferred at the call
     * site.
     */
    public static <V extends AuthView, I extends HomeRepository> BasePresenterFactory<V,I> create(Provider<I> modelProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> navigatorProvider) {
        return new BasePresenterFactory<V, I>(modelProvider,schedulerProvider,navigatorProvider);
    }

    @Override
    public HomePresenter<V,I> get() {
        return new HomePresenter<V,I>(modelProvider.get(),schedulerProvider.get(),navigatorProvider.get());
    }
}

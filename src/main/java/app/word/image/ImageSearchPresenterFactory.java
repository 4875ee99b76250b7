/*
 * A Provider that builds an ImageSearchPresenterImpl from three providers: a data source, a
 * scheduler provider and a CompositeDisposable. The providers are queried on every get() call, so
 * each call returns a new presenter built from fresh provider values.
 */
package app.word.image;

import javax.inject.Provider;

import scheduling.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class ImageSearchPresenterFactory<V, I extends ImageSearchDataSource> implements Provider {

    private final Provider<I> dataSourceProvider;
    /**
     * Despite its name, this provider supplies the SchedulerProvider; appStateManagerProvider
     * supplies the CompositeDisposable.
     */
    private final Provider<SchedulerProvider> prefsProvider;
    private final Provider<CompositeDisposable> appStateManagerProvider;

    public ImageSearchPresenterFactory(Provider<I> dataSourceProvider,
                                       Provider<SchedulerProvider> prefsProvider,
                                       Provider<CompositeDisposable> appStateManagerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.prefsProvider = prefsProvider;
        this.appStateManagerProvider = appStateManagerProvider;
    }

    /**
     * Static shortcut for the constructor that lets the compiler infer the type arguments.
     */
    public static <V, I extends ImageSearchDataSource> ImageSearchPresenterFactory<V, I>
            create(Provider<I> dataSourceProvider,
                   Provider<SchedulerProvider> prefsProvider,
                   Provider<CompositeDisposable> appStateManagerProvider){
        return new ImageSearchPresenterFactory<V, I>(dataSourceProvider, prefsProvider, appStateManagerProvider);
    }

    /**
     * The argument order matches the presenter constructor: data source, scheduler provider, then
     * the disposable container.
     */
    @Override
    public ImageSearchPresenterImpl<V, I> get() {
        return new ImageSearchPresenterImpl<V, I>(
                dataSourceProvider.get(),
                prefsProvider.get(),
                appStateManagerProvider.get()
        );
    }
}

/*
 * Creates a new WordPresenter on every get call, calling each of three providers once: the first
 * supplies the data source I, and the others supply the scheduler provider and the disposable
 * container. create is a static shorthand that spells out the type arguments.
 */
package app.word;

import scheduling.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WordPresenterFactory<V extends WordView, I extends WordSource>
        implements Provider
{
    /**
     * Supplies the data source that becomes the presenter's first constructor argument.
     */
    private final Provider<I> presenterProvider;
    private final Provider<SchedulerProvider> schedulersProvider;
    private final Provider<CompositeDisposable> disposablesProvider;

    public WordPresenterFactory(Provider<I> presenterProvider,
                                Provider<SchedulerProvider> schedulersProvider,
                                Provider<CompositeDisposable> disposablesProvider)
    {
        this.presenterProvider = presenterProvider;
        this.schedulersProvider = schedulersProvider;
        this.disposablesProvider = disposablesProvider;
    }

    public static <V extends WordView, I extends WordSource> WordPresenterFactory<V, I> create(
            Provider<I > presenterProvider,
            Provider<SchedulerProvider> schedulersProvider,
            Provider<CompositeDisposable> disposablesProvider)
    {
        return new WordPresenterFactory<V, I>(
                presenterProvider,
                schedulersProvider,
                disposablesProvider);
    }

    @Override
    public WordPresenter<V, I> get()
    {
        return new WordPresenter<V, I>(
                presenterProvider.get(),
                schedulersProvider.get(),
                disposablesProvider.get());
    }
}

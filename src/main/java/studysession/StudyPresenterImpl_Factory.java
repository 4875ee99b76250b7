/*
 * Builds StudyPresenterImpl for dependency injection. It keeps one provider per constructor
 * argument, and each get call takes a value from all three providers and creates a new presenter,
 * so nothing is cached here.
 */
package studysession;

import scheduling.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StudyPresenterImpl_Factory<V extends StudyView, I extends StudyDataSource> implements Provider<StudyPresenterImpl<V, I>> {
    private final Provider<I> dataSourceProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public StudyPresenterImpl_Factory(Provider<I> dataSourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    /**
     * Forwards to the constructor and keeps the caller's type parameters.
     */
    public static <V extends StudyView, I extends StudyDataSource> StudyPresenterImpl_Factory<V, I> create(Provider<I> dataSourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        return new StudyPresenterImpl_Factory<V, I>(dataSourceProvider, schedulerProvider, disposableProvider);
    }

    @Override
    public StudyPresenterImpl<V, I> get() {
        // Whether the data source or the disposable container is shared between presenters depends
        // only on how these providers supply them.
        return new StudyPresenterImpl<V, I>(dataSourceProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }
}

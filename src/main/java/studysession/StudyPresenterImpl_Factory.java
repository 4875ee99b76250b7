package studysession;

import scheduling.SchedulerProvider;

import disposables.DisposableManager;

import javax.inject.Provider;

public final class StudyPresenterImpl_Factory<V extends StudyView, I extends StudyDataSource> implements Provider<StudyPresenterImpl<V, I>> {
    private final Provider<I> dataSourceProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<DisposableManager> disposableProvider;

    public StudyPresenterImpl_Factory(Provider<I> dataSourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<DisposableManager> disposableProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    public static <V extends StudyView, I extends StudyDataSource> StudyPresenterImpl_Factory<V, I> create(Provider<I> dataSourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<DisposableManager> disposableProvider) {
        return new StudyPresenterImpl_Factory<V, I>(dataSourceProvider, schedulerProvider, disposableProvider);
    }

    @Override
    public StudyPresenterImpl<V, I> get() {
        // Providers are read in constructor order on every call.
        return new StudyPresenterImpl<V, I>(dataSourceProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }
}

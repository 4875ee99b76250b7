/*
 * Creates StudyPresenterImpl objects from providers for the data source, the scheduler provider
 * and the composite disposable. Every get() resolves the three providers again and returns a new
 * presenter; the declared type is the implementation class, not the StudyPresenter interface.
 */
package ui.study;

import scheduling.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StudyPresenterFactory<V extends StudyView, I extends StudyDataSource> implements Provider<StudyPresenterImpl<V, I>> {

    /**
     * Supplies the model type I, which is bounded by StudyDataSource so the presenter can call
     * getPaket and getUnit.
     */
    private final Provider<I> studyDataSourceProvider;
    private final Provider<SchedulerProvider> schedulerProviderField;
    private final Provider<CompositeDisposable> disposableManagerProvider;

    public StudyPresenterFactory(Provider<I> studyDataSourceProvider,
                                 Provider<SchedulerProvider> schedulerProviderField,
                                 Provider<CompositeDisposable> disposableManagerProvider) {
        this.studyDataSourceProvider = studyDataSourceProvider;
        this.schedulerProviderField = schedulerProviderField;
        this.disposableManagerProvider = disposableManagerProvider;
    }

    @Override
    public StudyPresenterImpl<V, I> get() {
        // Order matches the presenter constructor: data source, scheduler provider, disposable
        // container.
        return new StudyPresenterImpl<>(studyDataSourceProvider.get(),
                schedulerProviderField.get(),
                disposableManagerProvider.get());
    }

    public static <V extends StudyView, I extends StudyDataSource> StudyPresenterFactory<V, I> create(Provider<I> studyDataSourceProvider,
                                                                                                      Provider<SchedulerProvider> schedulerProviderField,
                                                                                                      Provider<CompositeDisposable> disposableManagerProvider) {
        return new StudyPresenterFactory<>(studyDataSourceProvider,
                schedulerProviderField,
                disposableManagerProvider);
    }
}

/*
 * Builds a new StudyTimePresenter on each get() call by calling get() on each of its three
 * providers, so the presenter's data source, scheduler provider and disposable container are
 * whatever those providers return at that moment. The static create method only forwards its
 * arguments to the constructor, and the factory stores nothing but the providers, so it never
 * reuses a presenter between calls.
 */
package app.studytime;

import scheduling.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StudyTimePresenterFactory<V extends StudyTimeViewContract, I extends StudyTimeDataSource> implements Provider {
    private final Provider<I> studyTimeModelProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public StudyTimePresenterFactory(Provider<I> studyTimeModelProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        this.studyTimeModelProvider = studyTimeModelProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    public static <V extends StudyTimeViewContract, I extends StudyTimeDataSource> StudyTimePresenterFactory<V, I> create(Provider<I> studyTimeModelProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        return new StudyTimePresenterFactory<>(studyTimeModelProvider, schedulerProvider, disposableProvider);
    }

    @Override
    public StudyTimePresenter<V, I> get() {
        return new StudyTimePresenter<V, I>(studyTimeModelProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }
}

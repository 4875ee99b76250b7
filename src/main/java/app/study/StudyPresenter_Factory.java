/*
 * Provider that builds a StudyPresenter from three providers: the interactor, the scheduler
 * provider and the CompositeDisposable. Each get() call resolves all three again and constructs a
 * separate presenter.
 */
package app.study;

import scheduling.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StudyPresenter_Factory<V extends StudyView, I extends StudyInteractor> implements Provider<StudyPresenter<V, I>> {
    private final Provider<I> interactorProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public StudyPresenter_Factory(
        Provider<I> interactorProvider,
        Provider<SchedulerProvider> schedulerProvider,
        Provider<CompositeDisposable> compositeDisposableProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public StudyPresenter<V, I> get() {
        return new StudyPresenter<>(interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    public static <V extends StudyView, I extends StudyInteractor> StudyPresenter_Factory<V, I> create(
        Provider<I> interactorProvider,
        Provider<SchedulerProvider> schedulerProvider,
        Provider<CompositeDisposable> compositeDisposableProvider) {
        return new StudyPresenter_Factory<>(interactorProvider, schedulerProvider, compositeDisposableProvider);
    }
}

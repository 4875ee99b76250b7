package mvp;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

/**
 * Builds a new WeeklyQuizPresenter on every get().
 */
public final class WeeklyQuizPresenter_Factory<V extends WeeklyQuizView, I extends PremiumKeys> implements Provider<WeeklyQuizPresenter<V, I>> {
    private final Provider<I> interactorProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public WeeklyQuizPresenter_Factory(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public WeeklyQuizPresenter<V, I> get() {
        // Each presenter gets whatever the providers return now; the presenter's quizId stays
        // unset until loadQuiz is called.
        return new WeeklyQuizPresenter<V, I>(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }

    public static <V extends WeeklyQuizView, I extends PremiumKeys> WeeklyQuizPresenter_Factory<V, I> create(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        return new WeeklyQuizPresenter_Factory<V, I>(interactorProvider, schedulerProvider, disposableProvider);
    }
}

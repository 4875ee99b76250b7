/*
 * Static helper that builds a FeedbackPresenter from dependencies that are passed in directly,
 * without a Provider; each call returns a new presenter.
 */
package feedback;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

public final class FeedbackPresenterFactory {

    private FeedbackPresenterFactory() {
    }

    public static <V extends FeedbackMvpView, I extends FeedbackMvpInteractor> FeedbackPresenter<V, I> newInstance(I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposableManager) {
        return new FeedbackPresenter<V, I>(interactor, schedulerProvider, disposableManager);
    }
}

/*
 * Static helper that builds a new RatingPromptPresenter from a data manager, a scheduler provider
 * and a composite disposable; being in the same package lets it call the package-private injected
 * constructor.
 */
package app.rating;

import scheduling.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RatingPromptPresenterFactory<V extends RatingPromptMvpView,
        I extends RatingDataManager>
{
    public static <V extends RatingPromptMvpView, I extends RatingDataManager>
    RatingPromptPresenter<V, I> newInstance(
            I dataManager,
            SchedulerProvider schedulerProvider,
            CompositeDisposable disposableManager) {
        return new RatingPromptPresenter<>(dataManager, schedulerProvider, disposableManager);
    }
}

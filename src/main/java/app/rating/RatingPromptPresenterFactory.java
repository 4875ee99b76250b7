package app.rating;

import scheduling.SchedulerProvider;

import disposables.DisposableManager;

import javax.inject.Provider;

public final class RatingPromptPresenterFactory<V extends RatingPromptMvpView,
        I extends RatingDataManager>
{
    public static <V extends RatingPromptMvpView, I extends RatingDataManager>
    RatingPromptPresenter<V, I> newInstance(
            I dataManager,
            SchedulerProvider schedulerProvider,
            DisposableManager disposableManager) {
        return new RatingPromptPresenter<>(dataManager, schedulerProvider, disposableManager);
    }
}

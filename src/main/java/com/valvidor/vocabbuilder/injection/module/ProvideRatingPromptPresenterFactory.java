/*
 * Offers a static helper that passes an already built RatingPromptPresenter to
 * ActivityModule.provideStatsObservable and returns the result after a null check.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import app.rating.RatingDataManager;
import app.rating.RatingPromptMvpPresenter;
import app.rating.RatingPromptMvpView;
import app.rating.RatingPromptPresenter;

public final class ProvideRatingPromptPresenterFactory {
    /**
     * The presenter arrives as an instance, not a Provider, so no lookup is deferred. A null
     * module result throws NullPointerException.
     */
    public static RatingPromptMvpPresenter<RatingPromptMvpView, RatingDataManager> provide(ActivityModule module, RatingPromptPresenter<RatingPromptMvpView, RatingDataManager> provider) {
        return Preconditions.checkNotNull(module.provideStatsObservable(provider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}

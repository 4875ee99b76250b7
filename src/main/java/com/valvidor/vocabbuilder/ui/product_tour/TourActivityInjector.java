/*
 * Places the given progress presenter into the tour activity's presenter field, replacing whatever
 * that field held before.
 */
package com.valvidor.vocabbuilder.ui.product_tour;

import app.progress.ProgressInteractorContract;
import app.progress.ProgressPresenterContract;

public final class TourActivityInjector {
    public static void injectPresenter(TourActivity activity, ProgressPresenterContract<Object, ProgressInteractorContract> presenter) {
        activity.presenter = presenter;
    }
}

/*
 * Sets the presenter field on the activity directly, for use by dependency injection.
 */
package com.valvidor.vocabbuilder.ui.weekly_quiz;

import mvp.PremiumKeys;
import mvp.WeeklyQuizPresenter;
import mvp.WeeklyQuizView;

public final class WeeklyQuizInjector {
    public static void injectPresenter(WeeklyQuizActivity instance, WeeklyQuizPresenter<WeeklyQuizView, PremiumKeys> object) {
        instance.presenter = object;
    }
}

package com.valvidor.vocabbuilder.ui.other.hard_word_notification_dialog;

import feature.raltarix.RaltaRixPresenter;
import feature.raltarix.RaltaRixView;
import feature.raltarix.WordInteractor;

/**
 * Writes the presenter field directly, which works only while this class stays in the activity's
 * package.
 */
public final class RaltaRixNotificationInjector {
    public static void setPresenter(RaltaRixNotificationActivity activity, RaltaRixPresenter<RaltaRixView, WordInteractor> presenter2) {
        activity.presenter2 = presenter2;
    }
}

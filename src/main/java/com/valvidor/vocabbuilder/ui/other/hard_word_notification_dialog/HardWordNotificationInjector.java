/*
 * Sets the activity's presenter field directly, the same field onCreate expects injection to fill
 * before attachView.
 */
package com.valvidor.vocabbuilder.ui.other.hard_word_notification_dialog;

import feature.raltarix.HardWordPresenter;
import feature.raltarix.HardWordView;
import feature.raltarix.WordInteractor;

public final class HardWordNotificationInjector {
    public static void setPresenter(HardWordNotificationActivity activity, HardWordPresenter<HardWordView, WordInteractor> presenter2) {
        activity.presenter2 = presenter2;
    }
}

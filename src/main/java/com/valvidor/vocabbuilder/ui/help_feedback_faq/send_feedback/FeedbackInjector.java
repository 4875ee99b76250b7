/*
 * Static helper that sets FeedbackActivity's presenter field directly; it can reach the
 * package-private field because it sits in the same package.
 */
package com.valvidor.vocabbuilder.ui.help_feedback_faq.send_feedback;

import feedback.FeedbackMvpInteractor;
import feedback.FeedbackMvpPresenter;
import feedback.FeedbackMvpView;

public final class FeedbackInjector {

    public static void injectPresenter(FeedbackActivity instance, FeedbackMvpPresenter<FeedbackMvpView, FeedbackMvpInteractor> mPresenter) {
        instance.presenter = mPresenter;
    }

}

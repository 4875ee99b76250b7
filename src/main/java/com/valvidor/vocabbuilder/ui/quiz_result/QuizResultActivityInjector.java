/*
 * Sets an already built presenter into QuizResultActivity's package-visible presenter field, which
 * must happen before onCreate calls attachView.
 */
package com.valvidor.vocabbuilder.ui.quiz_result;

import app.packet.PacketDataManager;
import app.packet.PacketMvpPresenter;
import app.packet.PacketMvpView;

public final class QuizResultActivityInjector {
  public static void injectPresenter(QuizResultActivity activity,
      PacketMvpPresenter<PacketMvpView, PacketDataManager> presenter) {
    activity.presenter = presenter;
  }
}

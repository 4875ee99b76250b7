/*
 * Lets the injection code assign ProfileActivity's package-visible mastery presenter field
 * directly through a static method.
 */
package com.valvidor.vocabbuilder.ui.user.profile;

import app.mastery.MasteryDataSource;
import app.mastery.MasteryPresenterContract;
import app.mastery.MasteryView;

public final class ProfileInjector {
  public static void injectPresenter(ProfileActivity receiver,
      MasteryPresenterContract<MasteryView, MasteryDataSource> presenter) {
    receiver.presenter = presenter;
  }
}

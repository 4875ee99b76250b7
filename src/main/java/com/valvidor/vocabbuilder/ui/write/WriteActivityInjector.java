/*
 * Gives code outside WriteActivity one static method that stores a presenter in the activity's
 * package-visible presenter field.
 */
package com.valvidor.vocabbuilder.ui.write;

import app.write.WriteInteractor;
import app.write.WritePresenterContract;
import app.write.WriteView;

public final class WriteActivityInjector {

  public WriteActivityInjector() {
  }

  public static void setPresenter(
      WriteActivity instance, WritePresenterContract<WriteView, WriteInteractor> presenter) {
    instance.presenter = presenter;
  }
}

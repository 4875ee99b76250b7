/*
 * Gives code outside WriteResultActivity one static method that stores a PaketPresenter in the
 * activity's package-visible presenter field.
 */
package com.valvidor.vocabbuilder.ui.write.write_result;

import app.paket.PaketInteractor;
import app.paket.PaketPresenter;
import app.paket.PaketView;

public final class WriteResultActivityInjector {

  public WriteResultActivityInjector() {
  }

  public static void setPresenter(
      WriteResultActivity instance, PaketPresenter<PaketView, PaketInteractor> presenter) {
    instance.presenter = presenter;
  }
}

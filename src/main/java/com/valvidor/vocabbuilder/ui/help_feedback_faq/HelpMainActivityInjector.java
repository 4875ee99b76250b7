/*
 * Sets HelpMainActivity's package-private presenter field from outside the class, so an injector
 * can supply it without a constructor.
 */
package com.valvidor.vocabbuilder.ui.help_feedback_faq;

import presenter.common.DataView;
import presenter.common.GenericView;

public final class HelpMainActivityInjector {
  public static void setPresenter(HelpMainActivity instance,
      GenericView<Object, DataView> presenter) {
    instance.presenter = presenter;
  }
}

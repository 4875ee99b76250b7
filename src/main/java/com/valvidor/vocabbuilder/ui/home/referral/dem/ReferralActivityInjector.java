/*
 * Sets ReferralActivity's package-private presenter field directly, with no checks, for the
 * injection code.
 */
package com.valvidor.vocabbuilder.ui.home.referral.dem;

import referral.ReferralPresenter;
import referral.ReferralView;

public final class ReferralActivityInjector {
  public static void injectPresenter(ReferralActivity instance,
      ReferralPresenter<Object, ReferralView> presenter) {
    instance.presenter = presenter;
  }
}

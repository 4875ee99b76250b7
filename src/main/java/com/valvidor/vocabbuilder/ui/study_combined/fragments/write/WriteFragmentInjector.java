/*
 * Assigns WriteFragment's presenter field from outside, for a dependency-injection component to
 * supply it.
 */
package com.valvidor.vocabbuilder.ui.study_combined.fragments.write;

import app.mvp.BaseView;

import feature.conjugation.ConjugationInteractor;
import feature.conjugation.ConjugationPresenter;

public final class WriteFragmentInjector {
  public static void injectPresenter(WriteFragment instance,
      ConjugationPresenter<BaseView, ConjugationInteractor> presenter) {
    instance.presenter = presenter;
  }
}

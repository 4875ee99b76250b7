/*
 * Sets the activity's @Inject presenter field directly; being in the same package lets it reach
 * that package-private field.
 */
package com.valvidor.vocabbuilder.ui.test_result;

import ui.study.StudyDataSource;
import ui.study.StudyPresenter;
import ui.study.StudyView;

public final class TestResultInjector {
  public static void injectPresenter(TestResultActivity instance,
      StudyPresenter<StudyView, StudyDataSource> presenter) {
    instance.presenter = presenter;
  }
}

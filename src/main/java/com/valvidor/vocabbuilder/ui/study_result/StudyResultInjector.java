/*
 * Assigns StudyResultActivity's presenter field from outside, for a dependency-injection component
 * to supply it.
 */
package com.valvidor.vocabbuilder.ui.study_result;

import studysession.StudyDataSource;
import studysession.StudyPresenter;
import studysession.StudyView;

public final class StudyResultInjector {
  public static void injectPresenter(StudyResultActivity instance,
      StudyPresenter<StudyView, StudyDataSource> presenter) {
    instance.presenter = presenter;
  }
}

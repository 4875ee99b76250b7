/*
 * Stores the given presenter in the activity's presenter field, so this has to run before the
 * activity uses its presenter.
 */
package com.valvidor.vocabbuilder.ui.study_combined;

import app.study.StudyInteractor;
import app.study.StudyPresenterContract;
import app.study.StudyView;

public final class CombinedStudyActivityInjector {
  public static void inject(CombinedStudyActivity receiver,
      StudyPresenterContract<StudyView, StudyInteractor> presenter) {
    receiver.presenter = presenter;
  }
}

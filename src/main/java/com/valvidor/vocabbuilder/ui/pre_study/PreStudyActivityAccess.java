/*
 * Static setters that write a layout manager and a study presenter straight into a
 * PreStudyActivity's fields, so code outside the activity can replace either one.
 */
package com.valvidor.vocabbuilder.ui.pre_study;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.study.PaketApi;
import app.ui.study.StudyContract;
import app.ui.study.StudyView;

public final class PreStudyActivityAccess {
    public static void setLayoutManager(PreStudyActivity activity, LinearLayoutManager layoutManager) {
        activity.layoutManager = layoutManager;
    }

    public static void setPresenter(PreStudyActivity activity, StudyContract<StudyView, PaketApi> presenter) {
        activity.presenter = presenter;
    }
}

/*
 * Static setters that write a layout manager and a study-time presenter straight into a
 * ProgressFragment's package-visible fields, so code outside the fragment can supply both.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_progress;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.studytime.StudyTimeDataSource;
import app.studytime.StudyTimePresenterContract;
import app.studytime.StudyTimeViewContract;

public final class ProgressFragmentInjector
{
    public static void setLayoutManager(ProgressFragment fragment, LinearLayoutManager linearLayoutManager) {fragment.layoutManager = linearLayoutManager;}

    public static void setPresenter(ProgressFragment fragment, StudyTimePresenterContract<StudyTimeViewContract, StudyTimeDataSource> presenterContract) {fragment.presenter = presenterContract;}
}

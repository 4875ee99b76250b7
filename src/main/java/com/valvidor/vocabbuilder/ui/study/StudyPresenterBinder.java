/*
 * Sets a StudyActivity's presenter from outside by writing its presenter4 field directly.
 */
package com.valvidor.vocabbuilder.ui.study;

import wordfile.WordFileCallbackHolder;
import wordfile.WordFileSource;

public final class StudyPresenterBinder {
	public static void injectPresenter(StudyActivity studyActivity, StudyView<WordFileCallbackHolder, WordFileSource> presenter) {
		studyActivity.presenter4 = presenter;
	}
}

/*
 * Writes a rating presenter straight into RatingDialog's package-visible, @Inject-marked presenter
 * field from code outside the dialog.
 */
package com.valvidor.vocabbuilder.ui.home.rating_dialog;

import app.rating.RatingDataManager;
import app.rating.RatingPromptMvpPresenter;
import app.rating.RatingPromptMvpView;

public final class RatingDialogInjector {
	public static void setPresenter(RatingDialog ratingDialog, RatingPromptMvpPresenter<RatingPromptMvpView, RatingDataManager> ratingPromptMvpPresenter) {
		ratingDialog.presenter = ratingPromptMvpPresenter;
	}
}

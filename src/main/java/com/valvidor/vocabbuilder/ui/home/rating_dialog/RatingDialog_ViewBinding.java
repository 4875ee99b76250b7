/*
 * Connects a RatingDialog to its views. The constructor looks up ten views by id into the dialog's
 * fields and attaches debounced click listeners to four buttons, each of which calls one handler
 * method on the dialog. unbind nulls those ten fields, removes the four listeners and clears
 * target, and it throws IllegalStateException if called a second time.
 */
package com.valvidor.vocabbuilder.ui.home.rating_dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidor.vocabbuilder.R;

public class RatingDialog_ViewBinding implements Unbinder {
	private RatingDialog target;
	/**
	 * Views whose listeners were set, kept so unbind can detach them after the dialog's own fields
	 * have been nulled.
	 */
	private View submitView;
	private View laterView;
	private View playStoreView;
	/**
	 * btn_later_two has no field on the dialog, so this reference is the only way unbind can reach
	 * it.
	 */
	private View laterTwoView;

	public RatingDialog_ViewBinding(final RatingDialog ratingDialog, View source) {
		target = ratingDialog;
		ratingDialog.mMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mMessage'", EditText.class);
		// These two panels are bound as plain Views, with no cast, which matches their View-typed
		// fields.
		ratingDialog.mRatingMessageView = Utils.findRequiredView(source, R.id.view_rating_message, "field 'mRatingMessageView'");
		ratingDialog.mPlayStoreRatingView = Utils.findRequiredView(source, R.id.view_play_store_rating, "field 'mPlayStoreRatingView'");
		// Looked up once, cast into mSubmitButton and given a listener that forwards taps to
		// onSubmitClick; a missing id or a wrong type fails with the quoted description.
		View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitButton' and method 'onSubmitClick'");
		ratingDialog.mSubmitButton = Utils.castView(view, R.id.btn_submit, "field 'mSubmitButton'", Button.class);
		submitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				ratingDialog.onSubmitClick();
			}
		});

		view = Utils.findRequiredView(source, R.id.btn_later, "field 'mLaterButton' and method 'onLaterClick'");
		ratingDialog.mLaterButton = Utils.castView(view, R.id.btn_later, "field 'mLaterButton'", Button.class);
		this.laterView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				ratingDialog.onLaterClick();
			}
		});

		view = Utils.findRequiredView(source, R.id.btn_rate_on_play_store, "field 'btnRateOnPlaySore' and method 'onPlayStoreRateClick'");
		ratingDialog.btnRateOnPlaySore = Utils.castView(view, R.id.btn_rate_on_play_store, "field 'btnRateOnPlaySore'", Button.class);
		this.playStoreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				ratingDialog.onPlayStoreRateClick();
			}
		});

		ratingDialog.fiveStarsMessageTxt = Utils.findRequiredViewAsType(source, R.id.five_stars_message_txt, "field 'fiveStarsMessageTxt'", TextView.class);
		ratingDialog.fiveStarsPlayStoreMessage = Utils.findRequiredViewAsType(source, R.id.five_stars_play_store_message, "field 'fiveStarsPlayStoreMessage'", TextView.class);
		ratingDialog.lessStarsMessageTxt = Utils.findRequiredViewAsType(source, R.id.less_stars_message_txt, "field 'lessStarsMessageTxt'", TextView.class);
		ratingDialog.mImg = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'mImg'", ImageView.class);
		// Bound for its click only; the description names just the method because no field
		// receives this view.
		view = Utils.findRequiredView(source, R.id.btn_later_two, "method 'onLaterTwoClick'");
		this.laterTwoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				ratingDialog.onLaterTwoClick();
			}
		});
	}

	@Override
	public void unbind() {
		RatingDialog target = this.target;
		// target is null only after an earlier unbind, so a second call fails instead of touching
		// cleared views.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.mMessage = null;
		target.mRatingMessageView = null;
		target.mPlayStoreRatingView = null;
		target.mSubmitButton = null;
		target.mLaterButton = null;
		target.btnRateOnPlaySore = null;
		target.fiveStarsMessageTxt = null;
		target.fiveStarsPlayStoreMessage = null;
		target.lessStarsMessageTxt = null;
		target.mImg = null;
		// Detaching each listener releases the anonymous classes' captured reference to the
		// dialog.
		this.submitView.setOnClickListener(null);
		this.submitView = null;
		this.laterView.setOnClickListener(null);
		this.laterView = null;
		this.playStoreView.setOnClickListener(null);
		this.playStoreView = null;
		this.laterTwoView.setOnClickListener(null);
		this.laterTwoView = null;
	}
}

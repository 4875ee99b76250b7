/*
 * Connects a QuizActivity to the views of its layout. The constructor looks up each view by id
 * inside source, casts it and stores it in the activity's fields, and it wires a click on the word
 * area to showBottomSheetDialog. unbind undoes this by nulling the same fields and removing that
 * click listener, so it must run at most once and only after construction; a second call throws.
 */
package com.valvidor.vocabbuilder.ui.quiz;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.custom_view.NoSwipeViewPager;

public class QuizActivity_ViewBinding implements Unbinder {
  private QuizActivity target;

  /**
   * Kept only so unbind can detach the click listener set below, because the activity's own
   * showWordLayout field is nulled before that happens.
   */
  private View showWordLayoutView;

  public QuizActivity_ViewBinding(final QuizActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has another class,
    // so a layout change that drops or retypes one of these ids fails here, when the activity
    // binds.
    target.quizRootLayout = Utils.findRequiredViewAsType(source, R.id.QuizRootLayout, "field 'quizRootLayout'", ConstraintLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoSwipeViewPager.class);
    View view = Utils.findRequiredView(source, R.id.showWordLayout, "field 'showWordLayout' and method 'showBottomSheetDialog'");
    target.showWordLayout = Utils.castView(view, R.id.showWordLayout, "field 'showWordLayout'", ConstraintLayout.class);
    showWordLayoutView = view;
    // The debouncing listener drops a click that arrives while one is still being handled, so a
    // quick double tap opens the bottom sheet only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showBottomSheetDialog();
      }
    });
    target.devamEtBtn = Utils.findRequiredViewAsType(source, R.id.devam_et, "field 'devamEtBtn'", ImageView.class);
    target.imgCorrectAnimation = Utils.findRequiredViewAsType(source, R.id.img_correct_anim, "field 'imgCorrectAnimation'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.kelimeNo, "field 'progressText'", TextView.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    target.layFrameAdView = Utils.findRequiredViewAsType(source, R.id.lay_frame_adview, "field 'layFrameAdView'", FrameLayout.class);
    target.layInfoBottom = Utils.findRequiredViewAsType(source, R.id.container_info_bottom, "field 'layInfoBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuizActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at this check rather than
    // writing nulls into the activity a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quizRootLayout = null;
    target.mViewPager = null;
    target.showWordLayout = null;
    target.devamEtBtn = null;
    target.imgCorrectAnimation = null;
    target.progressBar = null;
    target.progressText = null;
    target.layoutBottomSheet = null;
    target.layFrameAdView = null;
    target.layInfoBottom = null;

    showWordLayoutView.setOnClickListener(null);
    showWordLayoutView = null;
  }
}

/*
 * Connects a TestActivity's view fields to the views found under a source view, and clears them
 * again later. The constructor looks up each view by id and fails if one is missing. It also
 * registers a debounced click listener on the show-word layout that calls the activity's
 * showBottomSheetDialog. unbind is meant to run once afterwards, to null every field and drop that
 * listener.
 */
package com.valvidor.vocabbuilder.ui.test;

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

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Kept only so unbind can detach the click listener that was set on this view.
   */
  private View showWordLayoutView;

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoSwipeViewPager.class);
    // Looked up untyped first because one view both fills showWordLayout and receives the click
    // listener; the description text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.showWordLayout, "field 'showWordLayout' and method 'showBottomSheetDialog'");
    target.showWordLayout = Utils.castView(view, R.id.showWordLayout, "field 'showWordLayout'", ConstraintLayout.class);
    showWordLayoutView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so repeated taps call
    // showBottomSheetDialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBottomSheetDialog();
      }
    });
    target.devamEtBtn = Utils.findRequiredViewAsType(source, R.id.devam_et, "field 'devamEtBtn'", ImageView.class);
    target.imgCorrectAnimation = Utils.findRequiredViewAsType(source, R.id.img_correct_anim, "field 'imgCorrectAnimation'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.kelimeNo, "field 'progressText'", TextView.class);
    target.testRootLayout = Utils.findRequiredViewAsType(source, R.id.TestRootLayout, "field 'testRootLayout'", ConstraintLayout.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    // Stored as a plain View, since no cast type is requested here, unlike most neighbouring
    // fields.
    target.dimBackgroundView = Utils.findRequiredView(source, R.id.view_dim_background, "field 'dimBackgroundView'");
    target.layFrameAdView = Utils.findRequiredViewAsType(source, R.id.lay_frame_adview, "field 'layFrameAdView'", FrameLayout.class);
    target.sozlukBottomSheetLayout = Utils.findRequiredView(source, R.id.sozluk_layout, "field 'sozlukBottomSheetLayout'");
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind fails fast instead of running again on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind hit the check above.
    this.target = null;

    target.mViewPager = null;
    target.showWordLayout = null;
    target.devamEtBtn = null;
    target.imgCorrectAnimation = null;
    target.progressBar = null;
    target.progressText = null;
    target.testRootLayout = null;
    target.layoutBottomSheet = null;
    target.dimBackgroundView = null;
    target.layFrameAdView = null;
    target.sozlukBottomSheetLayout = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity
    // through target.
    showWordLayoutView.setOnClickListener(null);
    showWordLayoutView = null;
  }
}

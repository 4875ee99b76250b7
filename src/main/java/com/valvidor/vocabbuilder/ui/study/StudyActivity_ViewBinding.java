/*
 * Fills the activity's eight view fields by looking up each id in the given root view, failing
 * through Utils if a required view is missing or of the wrong type. unbind sets every one of those
 * fields back to null and drops the reference to the activity, so the views can be freed.
 */
package com.valvidor.vocabbuilder.ui.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.custom_view.NoSwipeViewPager;

public class StudyActivity_ViewBinding implements Unbinder {
  private StudyActivity target;

  /**
   * Every lookup here is required, so a layout without one of these ids fails as soon as the
   * activity binds.
   */
  public StudyActivity_ViewBinding(StudyActivity target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.study_root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.kelimeNo, "field 'progressText'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoSwipeViewPager.class);
    target.sozlukBottomSheetLayout = Utils.findRequiredView(source, R.id.sozluk_layout, "field 'sozlukBottomSheetLayout'");
    target.dimBackgroundView = Utils.findRequiredView(source, R.id.view_dim_background, "field 'dimBackgroundView'");
    target.layFrameAdView = Utils.findRequiredViewAsType(source, R.id.lay_frame_adview, "field 'layFrameAdView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StudyActivity target = this.target;
    // A second call throws, because the first one already cleared target; unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so any later call hits the check above.
    this.target = null;

    target.rootLayout = null;
    target.progressText = null;
    target.progress = null;
    target.progressBar = null;
    target.mViewPager = null;
    target.sozlukBottomSheetLayout = null;
    target.dimBackgroundView = null;
    target.layFrameAdView = null;
  }
}

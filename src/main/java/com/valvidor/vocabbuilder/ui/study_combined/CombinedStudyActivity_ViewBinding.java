/*
 * Binds the combined study screen's views to CombinedStudyActivity fields and sends clicks on the
 * continue layout to onContinueBtnClicked. The constructor does all lookups at once, and unbind
 * undoes them: it clears the fields and removes the click listener, which holds a reference to the
 * activity.
 */
package com.valvidor.vocabbuilder.ui.study_combined;

import android.view.View;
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

public class CombinedStudyActivity_ViewBinding implements Unbinder {
  private CombinedStudyActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View layBtnGoOnView;

  public CombinedStudyActivity_ViewBinding(CombinedStudyActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoSwipeViewPager.class);
    target.imgCorrectAnimation = Utils.findRequiredViewAsType(source, R.id.img_correct_anim, "field 'imgCorrectAnimation'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.kelimeNo, "field 'progressText'", TextView.class);
    // Looked up once as a plain View so the same object can be cast for the field and also get the
    // listener; the description names both so a missing id reports both uses.
    View view = Utils.findRequiredView(source, R.id.lay_btn_go_on, "field 'layBtnGoOn' and method 'onContinueBtnClicked'");
    target.layBtnGoOn = Utils.castView(view, R.id.lay_btn_go_on, "field 'layBtnGoOn'", ConstraintLayout.class);
    layBtnGoOnView = view;
    // ButterKnife's debouncing listener drops further clicks until its posted re-enable runs on
    // the main thread, so a fast double tap calls onContinueBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueBtnClicked();
      }
    });
    // Bound without a type check; any view under sozluk_layout is accepted.
    target.sozlukBottomSheetLayout = Utils.findRequiredView(source, R.id.sozluk_layout, "field 'sozlukBottomSheetLayout'");
    target.layDictionary = Utils.findRequiredViewAsType(source, R.id.lay_dictionary, "field 'layDictionary'", LinearLayout.class);
    target.sozlukEng = Utils.findRequiredViewAsType(source, R.id.sozlukEng, "field 'sozlukEng'", TextView.class);
    target.sozlukTr = Utils.findRequiredViewAsType(source, R.id.sozlukTr, "field 'sozlukTr'", TextView.class);
    target.addToWords = Utils.findRequiredViewAsType(source, R.id.addToWords, "field 'addToWords'", ImageView.class);
  }

  @Override
  public void unbind() {
    CombinedStudyActivity target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.imgCorrectAnimation = null;
    target.progressBar = null;
    target.progressText = null;
    target.layBtnGoOn = null;
    target.sozlukBottomSheetLayout = null;
    target.layDictionary = null;
    target.sozlukEng = null;
    target.sozlukTr = null;
    target.addToWords = null;

    // Removing the listener drops the anonymous class's reference to the old activity;
    // layBtnGoOnView must still be set here, so this comes before nulling it.
    layBtnGoOnView.setOnClickListener(null);
    layBtnGoOnView = null;
  }
}

/*
 * Fills the adapter's bound view fields from a page's root view and sets them back to null on
 * unbind. Every lookup is required, so a layout that lacks one of the ids, or holds a view of a
 * different type, fails at bind time with the field named in the error. ButterKnife.bind in the
 * adapter creates one of these for each page it binds.
 */
package com.valvidor.vocabbuilder.ui.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

public class StudyPagerAdapter_ViewBinding implements Unbinder {
  private StudyPagerAdapter target;

  public StudyPagerAdapter_ViewBinding(StudyPagerAdapter target, View source) {
    this.target = target;

    target.kelimeExampleEng = Utils.findRequiredViewAsType(source, R.id.kelime_example_eng, "field 'kelimeExampleEng'", TextView.class);
    target.exampleTurkce = Utils.findRequiredViewAsType(source, R.id.example_turkce, "field 'exampleTurkce'", TextView.class);
    target.synonym1 = Utils.findRequiredViewAsType(source, R.id.synonym1, "field 'synonym1'", TextView.class);
    target.kelimeVeIng = Utils.findRequiredViewAsType(source, R.id.kelimeVeIng, "field 'kelimeVeIng'", TextView.class);
    target.seslendirEng = Utils.findRequiredViewAsType(source, R.id.seslendir_eng, "field 'seslendirEng'", AppCompatImageView.class);
    target.kelimeTr = Utils.findRequiredViewAsType(source, R.id.kelimeTr, "field 'kelimeTr'", TextView.class);
    target.kelimeResmi = Utils.findRequiredViewAsType(source, R.id.kelime_resmi, "field 'kelimeResmi'", ImageView.class);
    target.hataBildir = Utils.findRequiredViewAsType(source, R.id.hataBildir, "field 'hataBildir'", AppCompatImageView.class);
    target.zorKelimeEkleImg = Utils.findRequiredViewAsType(source, R.id.zorKelimeEkle, "field 'zorKelimeEkleImg'", AppCompatImageView.class);
    target.nextWordImg = Utils.findRequiredViewAsType(source, R.id.sonraki, "field 'nextWordImg'", ImageView.class);
    target.previousWordImg = Utils.findRequiredViewAsType(source, R.id.onceki, "field 'previousWordImg'", ImageView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    // dashedLine is looked up as a plain View, so a view of any type with this id is accepted.
    target.dashedLine = Utils.findRequiredView(source, R.id.line, "field 'dashedLine'");
  }

  @Override
  public void unbind() {
    StudyPagerAdapter target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the adapter's fields are cleared; the views themselves are left untouched.
    target.kelimeExampleEng = null;
    target.exampleTurkce = null;
    target.synonym1 = null;
    target.kelimeVeIng = null;
    target.seslendirEng = null;
    target.kelimeTr = null;
    target.kelimeResmi = null;
    target.hataBildir = null;
    target.zorKelimeEkleImg = null;
    target.nextWordImg = null;
    target.previousWordImg = null;
    target.imgLevel = null;
    target.dashedLine = null;
  }
}

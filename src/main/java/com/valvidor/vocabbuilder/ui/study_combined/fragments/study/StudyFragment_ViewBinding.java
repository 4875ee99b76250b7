/*
 * Fills the nine view fields by id from the inflated study layout, and unbind sets all of them
 * back to null. Each field must exist in the layout with the stated type, otherwise construction
 * fails.
 */
package com.valvidor.vocabbuilder.ui.study_combined.fragments.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or a view has another type, so a layout
    // change shows up here and not later as a null field.
    target.kelimeExampleEng = Utils.findRequiredViewAsType(source, R.id.kelime_example_eng, "field 'kelimeExampleEng'", TextView.class);
    target.exampleTurkce = Utils.findRequiredViewAsType(source, R.id.example_turkce, "field 'exampleTurkce'", TextView.class);
    target.synonym1 = Utils.findRequiredViewAsType(source, R.id.synonym1, "field 'synonym1'", TextView.class);
    target.kelimeVeIng = Utils.findRequiredViewAsType(source, R.id.kelimeVeIng, "field 'kelimeVeIng'", TextView.class);
    target.seslendirEng = Utils.findRequiredViewAsType(source, R.id.seslendir_eng, "field 'seslendirEng'", AppCompatImageView.class);
    target.kelimeTr = Utils.findRequiredViewAsType(source, R.id.kelimeTr, "field 'kelimeTr'", TextView.class);
    target.kelimeResmi = Utils.findRequiredViewAsType(source, R.id.kelime_resmi, "field 'kelimeResmi'", ImageView.class);
    target.hataBildir = Utils.findRequiredViewAsType(source, R.id.hataBildir, "field 'hataBildir'", AppCompatImageView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the views, which must not be used
    // after unbind.
    target.kelimeExampleEng = null;
    target.exampleTurkce = null;
    target.synonym1 = null;
    target.kelimeVeIng = null;
    target.seslendirEng = null;
    target.kelimeTr = null;
    target.kelimeResmi = null;
    target.hataBildir = null;
    target.imgLevel = null;
  }
}

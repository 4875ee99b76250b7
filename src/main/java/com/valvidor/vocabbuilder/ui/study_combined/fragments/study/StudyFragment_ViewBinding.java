package com.valvidor.vocabbuilder.ui.study_combined.fragments.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import binding.ViewFinder;

/**
 * Assigns the nine view fields of StudyFragment from the inflated layout by id, and unbind clears
 * them.
 */
public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  /**
   * Each lookup names its field, so a missing or mistyped view in the layout can be traced to one
   * field.
   */
  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    target.kelimeExampleEng = ViewFinder.find(source, R.id.kelime_example_eng, "field 'kelimeExampleEng'", TextView.class);
    target.exampleTurkce = ViewFinder.find(source, R.id.example_turkce, "field 'exampleTurkce'", TextView.class);
    target.synonym1 = ViewFinder.find(source, R.id.synonym1, "field 'synonym1'", TextView.class);
    target.kelimeVeIng = ViewFinder.find(source, R.id.kelimeVeIng, "field 'kelimeVeIng'", TextView.class);
    target.seslendirEng = ViewFinder.find(source, R.id.seslendir_eng, "field 'seslendirEng'", AppCompatImageView.class);
    target.kelimeTr = ViewFinder.find(source, R.id.kelimeTr, "field 'kelimeTr'", TextView.class);
    target.kelimeResmi = ViewFinder.find(source, R.id.kelime_resmi, "field 'kelimeResmi'", ImageView.class);
    target.hataBildir = ViewFinder.find(source, R.id.hataBildir, "field 'hataBildir'", AppCompatImageView.class);
    target.imgLevel = ViewFinder.find(source, R.id.img_level, "field 'imgLevel'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // Only the first unbind succeeds. target is cleared before the fields, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

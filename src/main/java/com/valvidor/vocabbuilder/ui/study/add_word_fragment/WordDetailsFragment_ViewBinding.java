/*
 * Connects WordDetailsFragment's ten view fields to the inflated layout by id, and clears them
 * again. The constructor finds each id in source and casts the view to the field's type.
 * Utils.findRequiredViewAsType fails when an id is missing or has another type, and names the
 * quoted field in its error. unbind nulls the same ten fields so the fragment keeps no views after
 * teardown.
 */
package com.valvidor.vocabbuilder.ui.study.add_word_fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class WordDetailsFragment_ViewBinding implements Unbinder {
  private WordDetailsFragment target;

  /**
   * Every id must exist in source's layout; a missing one stops construction, and later fields are
   * not assigned.
   */
  public WordDetailsFragment_ViewBinding(WordDetailsFragment target, View source) {
    this.target = target;

    target.spinnerPaket = Utils.findRequiredViewAsType(source, R.id.spinner_paket, "field 'spinnerPaket'", AppCompatSpinner.class);
    target.spinnerUnit = Utils.findRequiredViewAsType(source, R.id.spinner_unit, "field 'spinnerUnit'", Spinner.class);
    target.layAddWordInner = Utils.findRequiredViewAsType(source, R.id.lay_add_word_inner, "field 'layAddWordInner'", LinearLayout.class);
    target.layNoConnection = Utils.findRequiredViewAsType(source, R.id.lay_no_connection, "field 'layNoConnection'", LinearLayout.class);
    target.progressWordDetails = Utils.findRequiredViewAsType(source, R.id.progress_word_details, "field 'progressWordDetails'", ProgressBar.class);
    target.kelimeEngEdt = Utils.findRequiredViewAsType(source, R.id.kelimeEng, "field 'kelimeEngEdt'", EditText.class);
    target.kelimeTurEdt = Utils.findRequiredViewAsType(source, R.id.kelimeTur, "field 'kelimeTurEdt'", EditText.class);
    target.exampleSentenceEdt = Utils.findRequiredViewAsType(source, R.id.exampleSentence, "field 'exampleSentenceEdt'", EditText.class);
    target.exampleSentenceTrEdt = Utils.findRequiredViewAsType(source, R.id.exampleSentenceTr, "field 'exampleSentenceTrEdt'", EditText.class);
    target.btnKaydet = Utils.findRequiredViewAsType(source, R.id.btn_kaydet, "field 'btnKaydet'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes unbind work only once; a second call throws
    // IllegalStateException.
    WordDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerPaket = null;
    target.spinnerUnit = null;
    target.layAddWordInner = null;
    target.layNoConnection = null;
    target.progressWordDetails = null;
    target.kelimeEngEdt = null;
    target.kelimeTurEdt = null;
    target.exampleSentenceEdt = null;
    target.exampleSentenceTrEdt = null;
    target.btnKaydet = null;
  }
}

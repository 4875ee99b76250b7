/*
 * Binds the dialog's views by id when constructed and clears them in unbind. Each lookup checks
 * that the view exists and has the expected type, then writes it straight into the dialog's
 * package-private fields. unbind drops the target and nulls every field, and it can succeed only
 * once.
 */
package com.valvidor.vocabbuilder.ui.study.add_word_dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class AddWordDialog_ViewBinding implements Unbinder {
  private AddWordDialog target;

  public AddWordDialog_ViewBinding(AddWordDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.spinnerPaket = Utils.findRequiredViewAsType(source, R.id.spinner_paket, "field 'spinnerPaket'", AppCompatSpinner.class);
    target.spinnerUnit = Utils.findRequiredViewAsType(source, R.id.spinner_unit, "field 'spinnerUnit'", Spinner.class);
    target.progressCumleGetir = Utils.findRequiredViewAsType(source, R.id.progressCumleGetir, "field 'progressCumleGetir'", ProgressBar.class);
    target.kelimeEngEdt = Utils.findRequiredViewAsType(source, R.id.kelimeEng, "field 'kelimeEngEdt'", EditText.class);
    target.kelimeTurEdt = Utils.findRequiredViewAsType(source, R.id.kelimeTur, "field 'kelimeTurEdt'", EditText.class);
    target.exampleSentenceEdt = Utils.findRequiredViewAsType(source, R.id.exampleSentence, "field 'exampleSentenceEdt'", EditText.class);
    target.exampleSentenceTrEdt = Utils.findRequiredViewAsType(source, R.id.exampleSentenceTr, "field 'exampleSentenceTrEdt'", EditText.class);
    target.btnKaydet = Utils.findRequiredViewAsType(source, R.id.btn_kaydet, "field 'btnKaydet'", Button.class);
  }

  @Override
  public void unbind() {
    AddWordDialog target = this.target;
    // A second unbind throws because the first one cleared target; the fields are then nulled so
    // the dialog holds no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerPaket = null;
    target.spinnerUnit = null;
    target.progressCumleGetir = null;
    target.kelimeEngEdt = null;
    target.kelimeTurEdt = null;
    target.exampleSentenceEdt = null;
    target.exampleSentenceTrEdt = null;
    target.btnKaydet = null;
  }
}

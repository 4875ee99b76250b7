/*
 * Binds the paket spinner, unit spinner and save button of an AddWordFromSearchFragment to views
 * found by id in the given layout, and nulls them on unbind. Lookup fails if a view is absent or
 * of another type. unbind may run only once: a repeat call throws because the stored target is
 * already null.
 */
package com.valvidor.vocabbuilder.ui.other.search_word.add_word_fromsearch_fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class AddWordFromSearchFragment_ViewBinding implements Unbinder {
  private AddWordFromSearchFragment target;

  public AddWordFromSearchFragment_ViewBinding(AddWordFromSearchFragment target, View source) {
    this.target = target;

    target.spinnerPaket = Utils.findRequiredViewAsType(source, R.id.spinner_paket, "field 'spinnerPaket'", AppCompatSpinner.class);
    target.spinnerUnit = Utils.findRequiredViewAsType(source, R.id.spinner_unit, "field 'spinnerUnit'", Spinner.class);
    target.btnKaydet = Utils.findRequiredViewAsType(source, R.id.btn_kaydet, "field 'btnKaydet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddWordFromSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerPaket = null;
    target.spinnerUnit = null;
    target.btnKaydet = null;
  }
}

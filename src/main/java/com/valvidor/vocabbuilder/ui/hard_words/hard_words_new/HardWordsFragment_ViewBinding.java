/*
 * Connects HardWordsFragment's three view fields to views found by id in the given root view, and
 * clears them again on unbind. Each lookup is required, so a missing or mistyped view fails when
 * binding. unbind may run only once, because the second call finds target null and throws.
 */
package com.valvidor.vocabbuilder.ui.hard_words.hard_words_new;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class HardWordsFragment_ViewBinding implements Unbinder {
  private HardWordsFragment target;

  public HardWordsFragment_ViewBinding(HardWordsFragment target, View source) {
    this.target = target;

    target.kelimeYokLayout = Utils.findRequiredViewAsType(source, R.id.kelime_yok_layout, "field 'kelimeYokLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HardWordsFragment target = this.target;
    // target is nulled first, so any later unbind call lands on this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kelimeYokLayout = null;
    target.recyclerView = null;
    target.layoutBottomSheet = null;
  }
}

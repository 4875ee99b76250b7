/*
 * Fills the hard-words activity's three view fields with views looked up by id under the given
 * source view, and clears them again on unbind. The source must already hold the inflated layout.
 * findRequiredViewAsType throws if an id is missing or its view has another type.
 */
package com.valvidor.vocabbuilder.ui.hard_words;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

public class HardWordsActivity_ViewBinding implements Unbinder {
  private HardWordsActivity target;

  public HardWordsActivity_ViewBinding(HardWordsActivity target, View source) {
    this.target = target;

    target.kelimeYokLayout = Utils.findRequiredViewAsType(source, R.id.kelime_yok_layout, "field 'kelimeYokLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HardWordsActivity target = this.target;
    // Unbinding works only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity no longer references its views, so it must not touch them
    // after unbind.
    target.kelimeYokLayout = null;
    target.recyclerView = null;
    target.layoutBottomSheet = null;
  }
}

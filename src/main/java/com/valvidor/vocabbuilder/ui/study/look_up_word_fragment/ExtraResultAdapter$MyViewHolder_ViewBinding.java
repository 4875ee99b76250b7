/*
 * Connects the six view fields of an ExtraResultAdapter row holder to the row's inflated layout by
 * id, and clears them again. Each lookup fails if the id is missing or the view has another type.
 * unbind nulls the same six fields and clears holder first, so a second call throws
 * IllegalStateException.
 */
package com.valvidor.vocabbuilder.ui.study.look_up_word_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class ExtraResultAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExtraResultAdapter.MyViewHolder holder;

  public ExtraResultAdapter$MyViewHolder_ViewBinding(ExtraResultAdapter.MyViewHolder holder,
      View source) {
    this.holder = holder;

    holder.txtEngDef = Utils.findRequiredViewAsType(source, R.id.txt_eng_def, "field 'txtEngDef'", TextView.class);
    holder.txtTrDef = Utils.findRequiredViewAsType(source, R.id.txt_tr_def, "field 'txtTrDef'", TextView.class);
    holder.txtExampleSentence = Utils.findRequiredViewAsType(source, R.id.txt_example_sentence, "field 'txtExampleSentence'", TextView.class);
    holder.layMoreResult = Utils.findRequiredViewAsType(source, R.id.lay_more_result, "field 'layMoreResult'", ConstraintLayout.class);
    holder.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    holder.addToWords = Utils.findRequiredViewAsType(source, R.id.add_to_words, "field 'addToWords'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExtraResultAdapter.MyViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.txtEngDef = null;
    holder.txtTrDef = null;
    holder.txtExampleSentence = null;
    holder.layMoreResult = null;
    holder.txtNumber = null;
    holder.addToWords = null;
  }
}

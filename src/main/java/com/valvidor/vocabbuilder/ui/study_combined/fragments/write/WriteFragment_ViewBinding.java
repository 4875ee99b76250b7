/*
 * Looks up WriteFragment's three bound views by id in the given layout and stores them in its
 * fields; a missing id or wrong type fails with the field name in the message. unbind nulls those
 * fields and the target, so a second call throws IllegalStateException.
 */
package com.valvidor.vocabbuilder.ui.study_combined.fragments.write;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class WriteFragment_ViewBinding implements Unbinder {
  private WriteFragment target;

  public WriteFragment_ViewBinding(WriteFragment target, View source) {
    this.target = target;

    target.soruMaddesi = Utils.findRequiredViewAsType(source, R.id.soru_maddesi, "field 'soruMaddesi'", TextView.class);
    target.txtTepeText = Utils.findRequiredViewAsType(source, R.id.txt_tepe_text, "field 'txtTepeText'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    WriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soruMaddesi = null;
    target.txtTepeText = null;
    target.imgLevel = null;
  }
}

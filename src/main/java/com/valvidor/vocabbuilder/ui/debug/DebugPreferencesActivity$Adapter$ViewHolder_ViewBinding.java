/*
 * Binds the seven view fields of the preference row holder to views found by id in the row layout,
 * and clears them again on unbind. The constructor looks up each view and fails if any id is
 * missing or has the wrong class. Unbind may run only once, because it nulls the stored target and
 * a second call throws.
 */
package com.valvidor.vocabbuilder.ui.debug;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class DebugPreferencesActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private DebugPreferencesActivity.Adapter.ViewHolder target;

  /**
   * Called through ButterKnife.bind with the inflated row as source. Each lookup casts to the
   * declared field type, so every layout id must resolve to that widget class.
   */
  public DebugPreferencesActivity$Adapter$ViewHolder_ViewBinding(DebugPreferencesActivity.Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.prefKeyTxt = Utils.findRequiredViewAsType(source, R.id.prefKeyTxt, "field 'prefKeyTxt'", TextView.class);
    target.txtPreviousVersion = Utils.findRequiredViewAsType(source, R.id.txt_previous_version, "field 'txtPreviousVersion'", TextView.class);
    target.imgRestore = Utils.findRequiredViewAsType(source, R.id.img_restore, "field 'imgRestore'", AppCompatImageView.class);
    target.imgRemove = Utils.findRequiredViewAsType(source, R.id.img_remove, "field 'imgRemove'", AppCompatImageView.class);
    target.layPreviousVersion = Utils.findRequiredViewAsType(source, R.id.lay_previous_version, "field 'layPreviousVersion'", ConstraintLayout.class);
    target.prefValueEdt = Utils.findRequiredViewAsType(source, R.id.prefValueEdt, "field 'prefValueEdt'", EditText.class);
    target.saveImg = Utils.findRequiredViewAsType(source, R.id.saveImg, "field 'saveImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DebugPreferencesActivity.Adapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prefKeyTxt = null;
    target.txtPreviousVersion = null;
    target.imgRestore = null;
    target.imgRemove = null;
    target.layPreviousVersion = null;
    target.prefValueEdt = null;
    target.saveImg = null;
  }
}

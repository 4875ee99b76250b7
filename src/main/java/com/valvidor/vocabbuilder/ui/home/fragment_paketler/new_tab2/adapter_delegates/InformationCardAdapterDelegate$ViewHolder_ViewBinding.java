/*
 * Binds seven required views of an information card row to its view holder's fields and clears
 * them again on unbind, using the same required-lookup and single-unbind pattern as the fragment
 * binding.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.adapter_delegates;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class InformationCardAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  private InformationCardAdapterDelegate.ViewHolder target;

  public InformationCardAdapterDelegate$ViewHolder_ViewBinding(InformationCardAdapterDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // Both image slots share one view type, so only the ids decide which field gets which view; a
    // layout that swapped the two ids would still bind without error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", AppCompatImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.btnMain = Utils.findRequiredViewAsType(source, R.id.btn_main, "field 'btnMain'", Button.class);
    target.btnSecondary = Utils.findRequiredViewAsType(source, R.id.btn_secondary, "field 'btnSecondary'", Button.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", AppCompatImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  public void unbind() {
    InformationCardAdapterDelegate.ViewHolder target = this.target;
    // Clearing the stored holder before nulling the fields makes any later unbind on this object
    // throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.message = null;
    target.title = null;
    target.btnMain = null;
    target.btnSecondary = null;
    target.imgClose = null;
    target.card = null;
  }
}

/*
 * Binds nine required views of a package row to PaketAdapterDelegate's view holder and nulls them
 * on unbind. Each lookup names its field in the failure message, so a missing or wrongly typed
 * view in the row layout fails at holder creation with that field named.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.adapter_delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PaketAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  private PaketAdapterDelegate.ViewHolder target;

  public PaketAdapterDelegate$ViewHolder_ViewBinding(PaketAdapterDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.paketBaslik = Utils.findRequiredViewAsType(source, R.id.paketAdi, "field 'paketBaslik'", TextView.class);
    target.paketOgrenmeDurumu = Utils.findRequiredViewAsType(source, R.id.paketOgrenmeDurumu, "field 'paketOgrenmeDurumu'", TextView.class);
    target.calismayaBaslaBtn = Utils.findRequiredViewAsType(source, R.id.calismayaBaslaBtn, "field 'calismayaBaslaBtn'", TextView.class);
    // The package image must be a CircleImageView, since the delegate later sets its fill color,
    // which a plain ImageView does not offer.
    target.paketGorselImg = Utils.findRequiredViewAsType(source, R.id.paketGorsel, "field 'paketGorselImg'", CircleImageView.class);
    target.paketLayout = Utils.findRequiredViewAsType(source, R.id.paketLayout, "field 'paketLayout'", ConstraintLayout.class);
    // The id button1 is bound to popUpBtn, so renaming it in either the layout or the holder needs
    // the other changed to match.
    target.popUpBtn = Utils.findRequiredViewAsType(source, R.id.button1, "field 'popUpBtn'", ImageView.class);
    target.downloadForOfflineImg = Utils.findRequiredViewAsType(source, R.id.download_for_offline_img, "field 'downloadForOfflineImg'", ImageView.class);
    target.imgUserPackage = Utils.findRequiredViewAsType(source, R.id.img_user_package, "field 'imgUserPackage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PaketAdapterDelegate.ViewHolder target = this.target;
    // Throws on a second call because the holder reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paketBaslik = null;
    target.paketOgrenmeDurumu = null;
    target.calismayaBaslaBtn = null;
    target.paketGorselImg = null;
    target.paketLayout = null;
    target.popUpBtn = null;
    target.downloadForOfflineImg = null;
    target.imgUserPackage = null;
    target.progressBar = null;
  }
}

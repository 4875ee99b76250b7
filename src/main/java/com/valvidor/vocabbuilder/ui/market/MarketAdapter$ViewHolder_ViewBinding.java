/*
 * Binds the eight views of one market row to MarketAdapter.ViewHolder's fields by id and clears
 * them again on unbind. The constructor runs when ViewHolder calls ButterKnife.bind on its
 * itemView.
 */
package com.valvidor.vocabbuilder.ui.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MarketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarketAdapter.ViewHolder target;

  /**
   * Each lookup throws when inflate_market_paket lacks the id or holds a different view type.
   * paketGorsel must be a CircleImageView and paketLayout a ConstraintLayout.
   */
  public MarketAdapter$ViewHolder_ViewBinding(MarketAdapter.ViewHolder target, View source) {
    this.target = target;

    target.paketAdTxt = Utils.findRequiredViewAsType(source, R.id.paketAdi, "field 'paketAdTxt'", TextView.class);
    target.paketAciklamaTxt = Utils.findRequiredViewAsType(source, R.id.paketAciklama, "field 'paketAciklamaTxt'", TextView.class);
    target.paketBilgiTxt = Utils.findRequiredViewAsType(source, R.id.paketBilgi, "field 'paketBilgiTxt'", TextView.class);
    target.paketAlBtn = Utils.findRequiredViewAsType(source, R.id.paketAl, "field 'paketAlBtn'", TextView.class);
    target.forOnlyPremiumUsersTag = Utils.findRequiredViewAsType(source, R.id.forOnlyPremiumUsersTag, "field 'forOnlyPremiumUsersTag'", TextView.class);
    target.paketGorselImg = Utils.findRequiredViewAsType(source, R.id.paketGorsel, "field 'paketGorselImg'", CircleImageView.class);
    target.paketLayout = Utils.findRequiredViewAsType(source, R.id.paketLayout, "field 'paketLayout'", ConstraintLayout.class);
    target.examTagsLayout = Utils.findRequiredViewAsType(source, R.id.examTagsLayout, "field 'examTagsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MarketAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw the IllegalStateException above.
    this.target = null;

    // Only the references are dropped; listeners and images already set on the views stay as they
    // are.
    target.paketAdTxt = null;
    target.paketAciklamaTxt = null;
    target.paketBilgiTxt = null;
    target.paketAlBtn = null;
    target.forOnlyPremiumUsersTag = null;
    target.paketGorselImg = null;
    target.paketLayout = null;
    target.examTagsLayout = null;
  }
}

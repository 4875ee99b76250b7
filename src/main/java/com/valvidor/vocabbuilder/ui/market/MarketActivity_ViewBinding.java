/*
 * Holds the view bindings for MarketActivity. The constructor finds six required views in the
 * source view by id and stores them in the activity's fields, and unbind nulls the same six
 * fields.
 */
package com.valvidor.vocabbuilder.ui.market;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class MarketActivity_ViewBinding implements Unbinder {
  private MarketActivity target;

  /**
   * Each lookup throws if the id is missing from the layout or the view has a different type, so
   * the layout must contain all six views.
   */
  public MarketActivity_ViewBinding(MarketActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutNoConnection = Utils.findRequiredViewAsType(source, R.id.layout_no_connection, "field 'layoutNoConnection'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layMsgChoosePaketTxt = Utils.findRequiredViewAsType(source, R.id.lay_msg_choose_paket, "field 'layMsgChoosePaketTxt'", LinearLayout.class);
    target.layBackground = Utils.findRequiredViewAsType(source, R.id.layBackground, "field 'layBackground'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MarketActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.layoutNoConnection = null;
    target.mRecyclerView = null;
    target.layMsgChoosePaketTxt = null;
    target.layBackground = null;
    target.mToolbar = null;
  }
}

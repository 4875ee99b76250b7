/*
 * Finds eight required views in a fragment's inflated layout and assigns each, cast to its
 * expected type, to the matching fragment field; unbind later sets those same fields to null. The
 * binding keeps its own reference to the fragment, which is how a repeated unbind is detected.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_paketler;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.github.clans.fab.FloatingActionMenu;
import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class PaketlerFragment_ViewBinding implements Unbinder {
  private PaketlerFragment target;

  public PaketlerFragment_ViewBinding(PaketlerFragment target, View source) {
    this.target = target;

    // Each required lookup fails at once with an exception when the id is absent or the view has
    // another type, so a layout mismatch surfaces at binding time rather than on first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.menuMultipleActions = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'menuMultipleActions'", FloatingActionMenu.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.paketYokLayout = Utils.findRequiredViewAsType(source, R.id.paket_yok_layout, "field 'paketYokLayout'", RelativeLayout.class);
    target.hiddenViewForTooltipFab = Utils.findRequiredView(source, R.id.hidden_view, "field 'hiddenViewForTooltipFab'");
    target.layDiscount = Utils.findRequiredView(source, R.id.lay_discount, "field 'layDiscount'");
    target.txtRemainingTime = Utils.findRequiredViewAsType(source, R.id.txt_remaining_time, "field 'txtRemainingTime'", TextView.class);
    target.txtDiscountMsg = Utils.findRequiredViewAsType(source, R.id.txt_discount_msg, "field 'txtDiscountMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    PaketlerFragment target = this.target;
    // A second call finds the reference already cleared and throws, so every binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.menuMultipleActions = null;
    target.mSwipeRefreshLayout = null;
    target.paketYokLayout = null;
    target.hiddenViewForTooltipFab = null;
    target.layDiscount = null;
    target.txtRemainingTime = null;
    target.txtDiscountMsg = null;
  }
}

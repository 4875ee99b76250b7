/*
 * Keeps the unit list as one flat DisplayItem list that starts with a PaketHeaderItem for the
 * package and continues with the units in their given order, so unit i sits at index i+1. View
 * types, holder creation and binding are all handed to an AdapterDelegatesManager that holds a
 * unit delegate and a header delegate. Removing a row takes it out at once, records it in
 * removedItems and offers an undo through a Snackbar. UnitsActivity reads removedItems when it
 * pauses and deletes those units.
 */
package com.valvidor.vocabbuilder.ui.unit.delegate;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

import model.DisplayItem;
import theme.ThemeHelper;

public class UnitAdapter extends RecyclerView.Adapter {

    private final Context context;
    private AdapterDelegatesManager<List<DisplayItem>> delegateManager;
    private List<DisplayItem> items;
    /**
     * Rows that were removed and not restored by undo; package-visible so the activity can read
     * them in onPause.
     */
    ArrayList<DisplayItem> removedItems;

    UnitAdapter(Context context, Activity activity, List<Unit> items, Paket paket, boolean isSubscriptionValid
            , boolean lockingEnabled, UnitAdapterDelegate.ItemActionListener listener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.items.add(new PaketHeaderItem(paket));
        this.items.addAll(items);
        this.removedItems = new ArrayList<>();
        this.delegateManager = new AdapterDelegatesManager<>();
        this.delegateManager.addDelegate(new UnitAdapterDelegate(activity, this.context, paket, isSubscriptionValid,
                lockingEnabled, listener)).addDelegate(new HeaderAdapterDelegate(activity, this.context, listener));
    }


    /**
     * Puts an undone row back at the index it had when removed. If that index is one of the last
     * two rows, the list scrolls to the end so the restored row is visible; with 10 rows after
     * insertion, index 8 is greater than 7, so the list scrolls to index 9.
     */
    private void restoreItem(int position, DisplayItem item, RecyclerView recyclerView, View viewParent) {
        this.items.add(position, item);
        notifyItemInserted(position);
        if (position > (getItemCount() - 3)) {
            recyclerView.scrollToPosition(getItemCount() - 1);
        }

        this.removedItems.remove(item);
    }

    public void removeItem(final RecyclerView.ViewHolder unitAdapterViewHolder, RecyclerView recyclerView) {
        // Read before the row is removed, so the undo lambda captures the index the row had at
        // removal time.
        final int bindingAdapterPosition = unitAdapterViewHolder.getBindingAdapterPosition();
        final DisplayItem item = this.items.get(bindingAdapterPosition);
        UnitAdapter unitAdapter = this;   //for use in lambda

        Snackbar.make(recyclerView, "Ünite silindi", 4000)
                .setAction("GERİ AL", (view) -> {
                    unitAdapter.restoreItem(bindingAdapterPosition, item, recyclerView, view);
                })
                .show();
        this.items.remove(bindingAdapterPosition);
        notifyItemRemoved(bindingAdapterPosition);

        this.removedItems.add(item);
    }

    void updateItems(List<Unit> unitList, Paket paket) {
        if (this.items != null) {
            this.items.clear();
            this.items.add(new PaketHeaderItem(paket));
            this.items.addAll(unitList);
        } else {
            this.items.add(new PaketHeaderItem(paket));
            this.items.addAll(unitList);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {

        return this.delegateManager.getItemViewType(this.items, position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        this.delegateManager.onBindViewHolder(this.items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Resources.Theme theme = this.context.getTheme();
        ThemeHelper themeHelper = new ThemeHelper(context);
        // Applies the selected theme's style to the context before each holder is inflated, so new
        // rows resolve attributes from that theme.
        theme.applyStyle(themeHelper.getSelectedTheme().getStyleRes(), true);

        return this.delegateManager.onCreateViewHolder(parent, viewType);

    }


}

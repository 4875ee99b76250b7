/*
 * Renders InformationCard items in a shared display list: the adapter asks isForViewType for each
 * position, calls onCreateViewHolder to inflate the card layout for a new holder, and calls
 * onBindViewHolder to fill it from the item. Colors, texts, icons and button visibility all come
 * from item getters. Button and card taps go to the item's own listeners, while the close icon
 * goes to the shared PaketActionListener together with the card's adapter position.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.adapter_delegates;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.objects.InformationCard;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import model.DisplayItem;

import java.util.List;

public class InformationCardAdapterDelegate extends AdapterDelegate<List<DisplayItem>> {

    private final LayoutInflater inflater;
    private final PaketAdapterDelegate.PaketActionListener listener;
    private Activity activity;

    /**
     * The position is read at click time, not bind time, so it reflects later moves; it can be
     * RecyclerView.NO_POSITION if the holder is no longer bound.
     */
    private void onCloseClicked(final ViewHolder holder, final InformationCard item, View view) {
        listener.onCardAction(holder.getAdapterPosition(), item);
    }

    public InformationCardAdapterDelegate(Activity activity, PaketAdapterDelegate.PaketActionListener listener) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.inflate_card_information, parent, false));
    }

    @Override
    public boolean isForViewType(List<DisplayItem> items, int position) {
        return items.get(position) instanceof InformationCard;
    }

    @Override
    public void onBindViewHolder(List<DisplayItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final ViewHolder infoHolder = (ViewHolder) holder;
        final InformationCard item = (InformationCard) items.get(position);

        item.getDismissListener();
        // Holders are recycled, so the card's listener is cleared first; otherwise a
        // non-dismissible card would keep the click listener of whatever item last used this
        // holder.
        infoHolder.card.setOnClickListener(null);

        if (item.isDismissible()) {
            infoHolder.card.setOnClickListener(item.getClickListener());
        }

        infoHolder.btnMain.setOnClickListener(item.getClickListener());

        // The value from getIconRes is used as a color resource id for the title, the message,
        // both buttons and the close icon tint.
        infoHolder.title.setTextColor(activity.getResources().getColor(item.getIconRes()));
        infoHolder.message.setTextColor(activity.getResources().getColor(item.getIconRes()));
        infoHolder.btnMain.setTextColor(activity.getResources().getColor(item.getIconRes()));
        infoHolder.btnSecondary.setTextColor(activity.getResources().getColor(item.getIconRes()));

        infoHolder.imgClose.setColorFilter(ContextCompat.getColor(activity, item.getIconRes()), PorterDuff.Mode.SRC_IN);

        infoHolder.card.setCardBackgroundColor(activity.getResources().getColor(item.getSortOrder()));

        // Zero means no tint; clearing the filter in that case stops a reused holder from keeping
        // the previous card's tint.
        if (item.getPriority() != 0)
            infoHolder.img.setColorFilter(ContextCompat.getColor(activity, item.getPriority()), PorterDuff.Mode.SRC_IN);
        else
            infoHolder.img.clearColorFilter();

        if (!item.isCloseable()) {
            infoHolder.imgClose.setVisibility(View.GONE);
        } else {
            infoHolder.imgClose.setVisibility(View.VISIBLE);
        }

        infoHolder.imgClose.setOnClickListener(v -> onCloseClicked(infoHolder, item, v));

        // Each optional part is hidden when its value is null and shown otherwise; both branches
        // set visibility because a reused holder may carry the opposite state.
        if (item.getImageUrl() == null) {
            infoHolder.btnMain.setVisibility(View.GONE);
        } else {
            infoHolder.btnMain.setVisibility(View.VISIBLE);
            infoHolder.btnMain.setText(item.getImageUrl());
        }

        if (item.getButtonText() == null) {
            infoHolder.btnSecondary.setVisibility(View.GONE);
        } else {
            infoHolder.btnSecondary.setVisibility(View.VISIBLE);
            infoHolder.btnSecondary.setText(item.getButtonText());
            // The secondary button gets a new listener only when it is shown; when hidden it may
            // keep an older one, but a gone view receives no taps.
            infoHolder.btnSecondary.setOnClickListener(item.getActionListener());
        }

        if (item.getMessage() == null) {
            infoHolder.message.setVisibility(View.GONE);
        } else {
            infoHolder.message.setVisibility(View.VISIBLE);
            // The message is parsed as HTML, so markup in it is rendered rather than shown
            // literally.
            infoHolder.message.setText(Html.fromHtml(item.getMessage()));
        }

        if (item.getTitle() == null) {
            infoHolder.title.setVisibility(View.GONE);
        } else {
            infoHolder.title.setVisibility(View.VISIBLE);
            infoHolder.title.setText(item.getTitle());
        }

        // Zero hides the image; any other value is passed to setImageResource and so must be a
        // drawable resource id.
        if (item.getMaxShowCount() == 0) {
            infoHolder.img.setVisibility(View.GONE);
        } else {
            infoHolder.img.setVisibility(View.VISIBLE);
            infoHolder.img.setImageResource(item.getMaxShowCount());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img) AppCompatImageView img;
        @BindView(R.id.message) TextView message;
        @BindView(R.id.title) TextView title;
        @BindView(R.id.btn_main) Button btnMain;
        @BindView(R.id.btn_secondary) Button btnSecondary;
        @BindView(R.id.img_close) AppCompatImageView imgClose;
        @BindView(R.id.card) CardView card;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

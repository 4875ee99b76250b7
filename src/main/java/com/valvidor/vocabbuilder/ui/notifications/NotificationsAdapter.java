/*
 * RecyclerView adapter for notification rows: it inflates a row layout, and each holder fills
 * itself in setPosition from the entity at that index. Rows show the notification's HTML text, a
 * fixed icon and a formatted date, and they alternate backgrounds unless the entity is unseen.
 * Taps go to the listener registered through setListener, and removeItem and updateItems change
 * the shared items list in place before notifying the view.
 */
package com.valvidor.vocabbuilder.ui.notifications;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.alarm.DateUtils;

import app.mvp.PositionViewHolder;

import app.notifications.NotificationEntity;

import java.util.List;

class NotificationsAdapter extends RecyclerView.Adapter<PositionViewHolder> {

    /**
     * Held by reference, not copied; removeItem and updateItems change this same list object.
     */
    private List<NotificationEntity> items;
    private Context context;
    private OnNotificationClickListener listener;

    NotificationsAdapter(List<NotificationEntity> items, Context context) {
        this.items = items;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(PositionViewHolder positionViewHolder, final int position) {
        // All binding work is done in the holder's setPosition.
        positionViewHolder.setPosition(position);
    }

    @Override
    public PositionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.inflate_notifications, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public interface OnNotificationClickListener {
        void onNotificationClick(NotificationEntity itemsDto, int position);
    }

    public void setListener(OnNotificationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A different list has its entries copied into the current one, so the adapter keeps its
     * original list object: with items A and newItems B, A is cleared and refilled with B's
     * entries. Passing the same list, or having no list yet, simply adopts newItems.
     */
    public void updateItems(List<NotificationEntity> newItems) {
        if (items != null && items != newItems) {
            items.clear();
            items.addAll(newItems);

        } else {
            items = newItems;
        }
        // Redraws every row, since the change above is not tracked per item.
        notifyDataSetChanged();
    }


    class ViewHolder extends PositionViewHolder {
        @BindView(R.id.notificationText)
        TextView notificationText;
        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.txt_date)
        TextView notificationDateTxt;
        @BindView(R.id.notificationLayout)
        ConstraintLayout notificationLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * setListener must have been called before any row is tapped.
         */
        private void onItemClick(NotificationEntity wordEntity, int position, View view) {
            listener.onNotificationClick(wordEntity, position);
        }

        @Override
        public void setPosition(int position) {
            super.setPosition(position);

            NotificationEntity wordEntity = items.get(position);

            notificationText.setText(Html.fromHtml(wordEntity.getNotificationText()));

            img.setImageResource(R.drawable.duyuru);

            // Odd rows get the light background and even rows the white one; an unseen entity
            // overrides both below.
            if (position % 2 == 1)
                notificationLayout.setBackgroundColor(context.getResources().getColor(R.color.genelArkaPlanAcik));
            else
                notificationLayout.setBackgroundColor(context.getResources().getColor(R.color.genelArkaPlanWhite));

            if (!wordEntity.isSeen())
                notificationLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryLightExtra));

            notificationDateTxt.setText(DateUtils.formatDate(wordEntity.getDate()));

            // The position captured here is the one from the last bind of this row.
            notificationLayout.setOnClickListener(v -> onItemClick(wordEntity, position, v));
        }
    }
}

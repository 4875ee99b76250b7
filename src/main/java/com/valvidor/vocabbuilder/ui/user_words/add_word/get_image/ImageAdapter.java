/*
 * Shows web image results. Each cell loads its URL with Picasso, sized to fit its ImageView. A
 * click reports the image and position to the listener, then toggles a check icon. The check state
 * is kept per position in a set rather than in the holder, so a recycled holder shows the right
 * icon when it is bound again.
 */
package com.valvidor.vocabbuilder.ui.user_words.add_word.get_image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter for Images RecyclerView
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private LayoutInflater inflater;
    private List<ResponseObjects.ImageFormWeb> images;
    private Context context;

    // notified when an image is clicked
    private ImageSelectionListener listener;

    // positions whose check icon is shown
    private Set<Integer> checkedPositions = new HashSet<>();

    ImageAdapter(Context context, List<ResponseObjects.ImageFormWeb> images) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.images = images;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listview_item_image, parent, false);
        return new ImageViewHolder(view);
    }

    /**
     * listener is null until setListener, so it must be set before rows are clickable. The check
     * state is kept per position in checkedPositions.
     */
    private void onItemClicked(int position, ImageViewHolder holder, View view) {

        // The listener is told first, then the state flips. A first click on a cell checks it; a
        // second click unchecks it.
        listener.onImageSelected(images.get(position), position);
        if (holder.checkIcon.getVisibility() == View.GONE) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            checkedPositions.add(position);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
            checkedPositions.remove(position);
        }
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {

        // fit() waits for the ImageView to be measured and scales the download to that size.
        Picasso.with(context)
                .load(images.get(position).getUrl())
                .fit()
                .into(holder.image);

        // Reset on every bind, because a recycled holder still shows the icon state of the row it
        // last displayed.
        holder.checkIcon.setVisibility(checkedPositions.contains(position) ? View.VISIBLE : View.GONE);


        // Capturing the bound position works here because this adapter never adds or removes
        // items, so positions do not shift.
        holder.image.setOnClickListener(view -> onItemClicked(position, holder, view));
    }

    void setListener(ImageSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Implemented by GetImageActivity, which returns the chosen image to its caller.
     */
    public interface ImageSelectionListener {
        void onImageSelected(ResponseObjects.ImageFormWeb image, int position);
    }

    /**
     * Holds the image view and the check icon view for one grid cell.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView checkIcon;

        ImageViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            checkIcon = itemView.findViewById(R.id.imgCheck);


        }

    }
}

/*
 * Renders Paket items in the shared display list and turns taps on a row into PaketActionListener
 * calls. Binding fills the title, learning progress and image: user packages get a fixed icon
 * filled with a color chosen by rank, and other packages load a remote image through Picasso. A
 * download icon appears only when offline mode is on and the package's images are still missing,
 * and every tap handler checks for a null listener before forwarding.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.adapter_delegates;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.objects.InformationCard;

import de.hdodenhof.circleimageview.CircleImageView;

import app.mvp.PositionViewHolder;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import model.DisplayItem;

import timber.log.Timber;

import java.util.List;
import java.util.Random;

public class PaketAdapterDelegate extends AdapterDelegate<List<DisplayItem>> {

    private Activity activity;
    private LayoutInflater inflater;
    private PaketActionListener listener;
    /**
     * Fixed at construction; when false, the offline download icon is hidden for every row.
     */
    private boolean offlineEnabled;

    public PaketAdapterDelegate(Activity activity, PaketActionListener listener, boolean offlineEnabled) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this.listener = listener;
        this.offlineEnabled = offlineEnabled;
    }

    /**
     * Creates a new Random on each call and picks one uniform index; an empty array makes nextInt
     * throw IllegalArgumentException.
     */
    private static String pickRandom(String[] array) {
        int rnd = new Random().nextInt(array.length);
        return array[rnd];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.inflate_paket, parent, false));
    }

    @Override
    public boolean isForViewType(List<DisplayItem> items, int position) {
        return items.get(position) instanceof Paket;
    }

    @Override
    public void onBindViewHolder(List<DisplayItem> items, int position,
            RecyclerView.ViewHolder holder,
            List<Object> payloads) {

        final ViewHolder wordHolder = (ViewHolder) holder;
        final Paket item = (Paket) items.get(position);

        // Stores the holder's adapter position on the item so it can be located later; the value
        // is refreshed on every bind.
        item.setPositionOnList(wordHolder.getAdapterPosition());

        if (offlineEnabled) {

            // The icon shows only when the item has images, its download is not marked complete,
            // and AppUtils finds no stored images for this package id; every other case hides it.
            if (!item.isPictureDownloadCompleted() && item.getHasImage()) {
                if (!AppUtils.hasWordImages(activity, item.getPaketId())) {
                    wordHolder.downloadForOfflineImg.setVisibility(View.VISIBLE);
                } else {
                    wordHolder.downloadForOfflineImg.setVisibility(View.GONE);
                }
            } else {
                wordHolder.downloadForOfflineImg.setVisibility(View.GONE);
            }
        } else {
            wordHolder.downloadForOfflineImg.setVisibility(View.GONE);
        }

        wordHolder.paketBaslik.setText(item.getPaketTitle());

        // Determinate mode is set so the bar reflects the max and progress below instead of
        // spinning.
        wordHolder.progressBar.setIndeterminate(false);
        wordHolder.progressBar.setVisibility(View.VISIBLE);
        if (item.getPaketType().equals("user")) {
            wordHolder.imgUserPackage.setVisibility(View.VISIBLE);
            wordHolder.paketGorselImg.setImageResource(R.drawable.ic_content_last);

            String[] colors = activity.getResources().getStringArray(R.array.unit_colors);
            String COLOR;
            Timber.i("RANK: " + item.getRank());

            // Rank is one-based: with five colors, rank 3 picks colors[2], while rank 6 or higher
            // falls back to a random entry.
            if (colors.length > item.getRank()-1)
                COLOR = colors[item.getRank()-1];
            else
                COLOR = pickRandom(colors);


            // Each entry must be a string that Color.parseColor accepts, such as a #RRGGBB hex
            // value, or parsing throws.
            wordHolder.paketGorselImg.setFillColor(Color.parseColor(COLOR));
        }
        else {
            wordHolder.imgUserPackage.setVisibility(View.GONE);
            // The image file name from the item is appended to a fixed base address; the
            // placeholder shows while loading and replaces the image if loading fails.
            String curUrl = "https://www.wordpacks.example/data/paketFotolar/" + item.getPaketGorsel();
            Picasso.with(wordHolder.progressBar.getContext())
                    .load(curUrl)
                    .placeholder(R.drawable.placeholder2)
                    .error(R.drawable.placeholder2)
                    .into(wordHolder.paketGorselImg);
        }
        // Max is set before progress because ProgressBar clamps progress to the current max; with
        // 40 words and 10 learned, the bar is a quarter full and the text reads 40 then 10.
        wordHolder.progressBar.setMax(item.getTotalWordCount());
        wordHolder.progressBar.setProgress(item.getLearnedWordCount());
        wordHolder.paketOgrenmeDurumu.setText
                (item.getTotalWordCount() + " kelimeden " + item.getLearnedWordCount() + " tanesi öğrenildi.");

        // Listeners are reattached on each bind with lambdas capturing this row's item, so a
        // recycled holder never reports the previous package; tapping the row and tapping the
        // start button both select it.
        wordHolder.paketLayout.setOnClickListener(v -> onPaketClicked(item, v));
        wordHolder.calismayaBaslaBtn.setOnClickListener(v -> onStartStudyClicked(item, v));
        wordHolder.popUpBtn.setOnClickListener(v -> onPopUpClicked(item, v));
        wordHolder.downloadForOfflineImg.setOnLongClickListener(v -> onDownloadLongClicked(v));
        wordHolder.downloadForOfflineImg.setOnClickListener(v -> onDownloadClicked(item, v));

    }

    private void onPaketClicked(Paket item, View view) {
        if (listener != null) {
            listener.onPaketSelected(item);
        }
    }

    private boolean onDownloadLongClicked(View view) {
        if (listener != null) {
            listener.showMessage2("Çevrimdışı çalışma için verileri indir");
        }
        // Returning true consumes the long press, so the click listener does not fire on release.
        return true;
    }

    private void onDownloadClicked(Paket item, View view) {
        if (listener != null) {
            listener.onDownloadRequested(item);
        }
    }

    private void onStartStudyClicked(Paket paket, View view) {
        if (listener != null) {
            listener.onPaketSelected(paket);
        }
    }

    private void onPopUpClicked(Paket paket, View view) {
        if (listener != null) {
            listener.onPopUpMenu(view, paket);
        }
    }

    static class ViewHolder extends PositionViewHolder {
        @BindView(R.id.paketAdi) TextView paketBaslik;
        @BindView(R.id.paketOgrenmeDurumu) TextView paketOgrenmeDurumu;
        @BindView(R.id.calismayaBaslaBtn) TextView calismayaBaslaBtn;
        @BindView(R.id.paketGorsel) CircleImageView paketGorselImg;
        @BindView(R.id.paketLayout) ConstraintLayout paketLayout;
        @BindView(R.id.button1) ImageView popUpBtn;
        @BindView(R.id.download_for_offline_img) ImageView downloadForOfflineImg;
        @BindView(R.id.img_user_package) ImageView imgUserPackage;
        @BindView(R.id.progressBar) ProgressBar progressBar;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared by both delegates: onCardAction comes from the information card close icon, and the
     * rest come from package rows.
     */
    public interface PaketActionListener {
        void onCardAction(int position, InformationCard item);

        void onDownloadRequested(Paket paket);

        void showMessage2(String msg);

        void onPopUpMenu(View v, Paket paket);

        void onPaketSelected(Paket paket);
    }

}

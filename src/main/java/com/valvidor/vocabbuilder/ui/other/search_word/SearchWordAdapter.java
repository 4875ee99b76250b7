package com.valvidor.vocabbuilder.ui.other.search_word;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import de.hdodenhof.circleimageview.CircleImageView;

import app.mvp.PositionViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows search results; each row can open the word for study or pass it to the activity to be
 * added to one of the user's pakets.
 */
public class SearchWordAdapter extends RecyclerView.Adapter<PositionViewHolder> {
    private final SearchWordActivity activity;
    private List<Word> words;

    class ViewHolder extends PositionViewHolder {

        @BindView(R.id.layout)
        ConstraintLayout rootLayout;

        @BindView(R.id.txt_eng)
        TextView txtEng;

        @BindView(R.id.txt_tr)
        TextView txtTr;

        @BindView(R.id.txt_paket_title)
        TextView txtPaketTitle;

        @BindView(R.id.btn_img_add_to_words)
        ImageView btnAddToWords;

        @BindView(R.id.img_word)
        CircleImageView imgWord;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called when the ViewHolder is bound to the data. Sets up the views with data from the word at the given position.
         *
         * @param position the position of the item in the adapter's data set
         */
        @Override
        public void setPosition(int position) {
            super.setPosition(position);

            // Listeners are set again on every bind so that a recycled holder always acts on the
            // word now shown, not the one it held before.
            Word word = words.get(position);

            /*
             * The following block of code sets up the Views with data from the word.
             */
            txtEng.setText(word.getEng());
            txtTr.setText(word.getTr());
            txtPaketTitle.setText(String.valueOf(word.getPaketTitle()));

            /*
             * The following block of code determines what color the Paket title should be.
             */
            int color;
            // Paket ids 2 to 8, 25 and 30 each get their own tint. Every other id, including user
            // pakets above 100, falls back to color21.
            switch ((int) word.getPaketId()) {
                case 2 -> color = R.color.color1;
                case 3 -> color = R.color.color18;
                case 4 -> color = R.color.color11;
                case 5 -> color = R.color.color4;
                case 6 -> color = R.color.color5;
                case 7 -> color = R.color.color6;
                case 8 -> color = R.color.color17;
                case 25 -> color = R.color.color8;
                case 30 -> color = R.color.color26;
                default -> color = R.color.color21;
            }

            /*
             * If the Word's paket id is greater than 100, a person icon is shown next to the Paket title.
             */
            if (word.getPaketId() > 100L) {
                txtPaketTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_person_24, 0, 0, 0);
            } else {
                txtPaketTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            /*
             * Sets onClickListeners for the views.
             */
            btnAddToWords.setOnClickListener(v -> onAddClicked(word, v));
            // Because true is returned, the click listener does not also run when the press is
            // released.
            btnAddToWords.setOnLongClickListener(this::onAddLongClicked);
            rootLayout.setOnClickListener(v -> onRootClicked(word, v));

            /*
             * Tints the background of the Paket title TextView.
             */
            txtPaketTitle.getBackground().setColorFilter(activity.getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);

            /*
             * Loads the Word's image from local storage if the paket's images are present, otherwise from the server.
             */
            String imgUrl = "https://vocab-data.example/data/" + word.getPaketId() + "/" + word.getImage() + ".vocab";
            if (AppUtils.hasWordImages(activity.context, word.getPaketId())) {
                Picasso.with(activity.context).load(new File(AppUtils.getWordImagePath(activity, word))).error(R.drawable.ic_placeholder).resize(128, 128).into(imgWord);
            } else {
                Picasso.with(activity.context).load(imgUrl).error(R.drawable.ic_placeholder).resize(128, 128).into(imgWord);
            }

            /*
             * Sets the layout background color depending on whether the position is odd or even.
             */
            if (position % 2 == 1) {
                rootLayout.setBackgroundColor(activity.getResources().getColor(R.color.genelArkaPlanAcik));
            } else {
                rootLayout.setBackgroundColor(activity.getResources().getColor(R.color.genelArkaPlanWhite));
            }
        }

        /**
         * Passes the selected word to the activity so it can be added to one of the user's pakets.
         *
         * @param word The selected word.
         * @param v    The view that was clicked.
         */
        private void onAddClicked(Word word, View v) {
            activity.showAddWordSheet(word);
        }

        /**
         * This method is called when the add button is long clicked.
         * It shows a message in the activity that tells the user to add the word to one of their own pakets.
         *
         * @param v The view that was clicked.
         * @return true, so the long click is consumed.
         */
        private boolean onAddLongClicked(View v) {
            activity.showMessage("Kelimeyi kendi paketlerinizden birisine ekleyin.");
            return true;
        }

        /**
         * Passes the selected word to the activity.
         * It is called when the user clicks on the root layout of the word view.
         *
         * @param word     The selected word.
         * @param rootView The root view that was clicked.
         */
        private void onRootClicked(Word word, View rootView) {
            activity.openPreStudy(word);
        }
    }

    SearchWordAdapter(SearchWordActivity activity) {
        this.activity = activity;

        words = new ArrayList<>();
    }

    @Override
    public PositionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = inflater.inflate(R.layout.inflate_search_word, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PositionViewHolder holder, int position) {
        holder.setPosition(position);
    }

    void clearWords() {
        this.words = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * This method is used to set the list of words that will be displayed by the SearchWordAdapter.
     * <p>
     * If the words field is not null, it will be cleared and the list of words passed as the argument will be added to it.
     * If the words field is null, the words field will be set to the list of words passed as the argument.
     * Finally, notifyDataSetChanged() is called to notify the RecyclerView that the underlying data has changed.
     *
     * @param words The list of words that will be displayed by the SearchWordAdapter.
     */
    void setWords(List<Word> words) {
        // The adapter keeps its own list and copies the given words into it, so later changes to
        // the caller's list are not shown until setWords is called again.
        if (this.words != null) {
            this.words.clear();
            this.words.addAll(words);
        } else {
            this.words = words;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Never null after construction, because the constructor and clearWords both assign a new
        // list.
        return words.size();
    }
}

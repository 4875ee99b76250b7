/*
 * Binds each HardWord into a row showing the English and Tr text, the wrong-answer count and an
 * image. The image comes from a local file when the word's pack has downloaded images and from a
 * remote path otherwise. Tapping a row forwards the Word to the WordClickListener set by the
 * activity. Tapping the remove icon takes the row out at once, records it in removedWords and
 * offers undo through a Snackbar; the activity deletes whatever is left in removedWords when it
 * pauses. updateWords swaps in a freshly loaded list.
 */
package com.valvidor.vocabbuilder.ui.hard_words;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HardWordsAdapter extends RecyclerView.Adapter<HardWordsAdapter.MyViewHolder>{

    private List<HardWord> words;
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Public because the activity reads it in onPause. An item is added when its row is removed
     * and taken out again when that removal is undone.
     */
    public ArrayList<HardWord> removedWords;

    public HardWordsAdapter(List<HardWord> words, Context context, RecyclerView recyclerView){
        this.words = words;
        this.context = context;
        this.recyclerView = recyclerView;
        this.removedWords = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        Word word = words.get(i).getWord();
        holder.favoriEngTxt.setText(word.getEng());
        holder.favoriTurTxt.setText(word.getTr());
        holder.wrongAnswersTxt.setText(String.valueOf(word.getYanlisSayisi()));
        holder.imgRemoveWord.setOnClickListener(v -> onRemoveClick(holder, v));

        // Rows alternate between two backgrounds by position: odd rows get the light colour and
        // even rows the white one. The range notifications in removeWord and undoRemove rebind
        // later rows so the stripes stay in order after a shift.
        if (i % 2 == 1) {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.genelArkaPlanAcik));
        } else {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.genelArkaPlanWhite));
        }

        String kelimeResim = "https://images.example/data/" + word.getPaketId() + "/" + word.getImage() + ".vocab";

        // The local file wins whenever the pack's images are present, and both branches fall back
        // to the same placeholder on error.
        if (AppUtils.hasWordImages(context, word.getPaketId())){
            Picasso.with(context)
                    .load(new File(AppUtils.getWordImagePath(context, word)))
                    .error(R.drawable.ic_placeholder)
                    .resize(128, 128)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(holder.kelimeResmi);
        } else {
            Picasso.with(context)
                    .load(kelimeResim)
                    .error(R.drawable.ic_placeholder)
                    .resize(128, 128)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(holder.kelimeResmi);
        }
        holder.layout.setOnClickListener(v -> onItemClick(word, v));
    }

    private void onItemClick(Word word, View ignored){
        // clickListener is only set by setWordClickListener, which the activity calls after each
        // load.
        clickListener.showWord(word);
    }


    @Override
    public HardWordsAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.inflate_hard_word, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.favoriEngTxt)
        TextView favoriEngTxt;

        @BindView(R.id.favoriTurTxt)
        TextView favoriTurTxt;

        @BindView(R.id.txt_wrong_answers)
        TextView wrongAnswersTxt;

        @BindView(R.id.imgFavKelime)
        CircleImageView kelimeResmi;

        @BindView(R.id.layout)
        ConstraintLayout layout;

        @BindView(R.id.img_remove_word)
        AppCompatImageView imgRemoveWord;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void onRemoveClick(MyViewHolder viewHolder, View ignored){
        removeWord(viewHolder, recyclerView);
    }

    public void removeWord(RecyclerView.ViewHolder viewHolder, RecyclerView recyclerView) {

        // The position is read at click time rather than captured at bind time, because earlier
        // removals may have shifted this row.
        final int position = viewHolder.getBindingAdapterPosition();
        // The holder may already be detached while its removal is animating
        if (position == RecyclerView.NO_POSITION) return;
        // The item is captured before removal so undo can put the same object back at the same
        // index.
        final HardWord softDeletedItem = words.get(position);

        Snackbar.make(recyclerView, "Kelime zor kelimelerden çıkarıldı.", 4000)
                .setAction("GERİ AL", v -> undoRemove(position, softDeletedItem, recyclerView, v))
                .show();
        words.remove(position);
        notifyItemRemoved(position);
        // For example, removing index 3 from 10 items leaves 9 and rebinds from index 3 onward, so
        // the stripe colours shift to match.
        notifyItemRangeChanged(position, words.size());
        removedWords.add(softDeletedItem);
    }

    private void undoRemove(int position, HardWord softDeletedItem, RecyclerView recyclerView, View ignored){
        words.add(position, softDeletedItem);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, words.size());
        if (position == 0 ) recyclerView.scrollToPosition(position);
        // The list is scrolled to its end when the restored row is among the last five. With 10
        // items after undo, positions 5 to 9 satisfy position > 4, which scrolls to index 9.
        if (position > getItemCount() - 6) recyclerView.scrollToPosition(getItemCount()-1);
        removedWords.remove(softDeletedItem);
    }

    /**
     * When a list is already held it is cleared and refilled in place, so the list object the
     * activity passed on FIRST_LOAD stays the one the adapter uses. Otherwise the new list is
     * adopted as it is.
     */
    public void updateWords(List<HardWord> hardWords){
        if(this.words!=null){
            this.words.clear();
            this.words.addAll(hardWords);
        } else {
            this.words = hardWords;
        }
        notifyDataSetChanged();
    }

    public interface WordClickListener{
        void showWord(Word word);
    }

    //Activity  tarafından set edilecek listener
    private WordClickListener clickListener;

    public void setWordClickListener(WordClickListener clickListener){
        this.clickListener = clickListener;
    }
}

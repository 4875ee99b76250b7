/*
 * Shows the words of one package as a list that supports undoing a delete. onCreateViewHolder
 * inflates a row, and onBindViewHolder hands the position to the row holder. The holder's
 * setPosition fills the text, level icon, hard-word marker, image and click handlers from the
 * shared words list. Removing a word takes it out of words, records it in removedWords and shows a
 * snackbar. The snackbar's undo action puts the word back at the same index and drops it from
 * removedWords. The row listener must be set before rows are clicked, since open and edit call it
 * directly.
 */
package com.valvidor.vocabbuilder.ui.pre_study;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.alarm.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.PositionViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PreStudyAdapter extends RecyclerView.Adapter<PositionViewHolder> {
    private List<Word> words;
    private Paket paket;
    private WordActionListener listener;
    private Context context;

    /**
     * Words that were deleted and not yet restored; removeWord adds to this list and restoreWord
     * takes the word back out.
     */
    public ArrayList<Word> removedWords;
    private RecyclerView recyclerView;


    /**
     * Keeps the given list itself, not a copy, so a later updateWords also changes the caller's
     * list.
     */
    PreStudyAdapter(List<Word> words, Paket paket, Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.removedWords= new ArrayList<>();
        this.words = words;
        this.paket = paket;
        this.context = context;
    }

    /**
     * Puts word back at the index it had when it was removed, then scrolls so the restored row is
     * visible if it is near either end.
     */
    private void restoreWord(int pos, Word word, RecyclerView recyclerView2, View view) {
        Log.e("#DEBUG adapter pos:", pos + "");
        Log.e("#DEBUG list.size:", words.size() + "");
        words.add(pos, word);
        notifyItemInserted(pos);
        // Rows after pos shift by one, and each row's background depends on whether its index is
        // odd or even, so those rows are rebound too.
        notifyItemRangeChanged(pos, words.size());

        // Recyclerview otomatik scroll çalışıyor.
        if (pos == 0)
            recyclerView2.scrollToPosition(pos);
        // A word restored into the last five rows scrolls the list to the end. With 20 items after
        // insertion, pos 15 is greater than 14, so the list scrolls to index 19.
        if (pos > getItemCount() - 6)
            recyclerView2.scrollToPosition(getItemCount() - 1);

        removedWords.remove(word);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(PositionViewHolder holder, int position) {
        // All binding work happens in the holder's setPosition.
        holder.setPosition(position);
    }

    @Override
    public PositionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_pre_study, parent, false);
        return new ViewHolder(view);
    }

    public void removeWord(RecyclerView.ViewHolder viewHolder, RecyclerView recyclerView) {

        // NO_POSITION means the holder is no longer tied to an item, so nothing is removed.
        int pos = viewHolder.getBindingAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        Word word = this.words.get(pos);

        // The undo action captures pos and word at this point; the 4000 ms duration is passed as a
        // plain int.
        Snackbar snackbar = Snackbar.make(recyclerView, "Kelime silindi", 4000)
                .setAction("GERİ AL", (view) -> {
                    restoreWord(pos, word, recyclerView, view);
                });


        snackbar.show();
        words.remove(pos);
        notifyItemRemoved(pos);
        // Same rebinding as in restoreWord: rows after pos move up one place and swap between odd
        // and even backgrounds.
        notifyItemRangeChanged(pos, words.size());

        removedWords.add(word);
    }

    /**
     * Refills the existing list in place when there is one; newWords itself is taken over only
     * when the list is null.
     */
    void updateWords(List<Word> newWords) {
        if (words != null) {
            words.clear();
            words.addAll(newWords);
        } else {
            words = newWords;
        }
        notifyDataSetChanged();
    }


    public void setListener(WordActionListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike updateWords, this always switches to a fresh copy, so later edits here no longer
     * touch the caller's list.
     */
    void replaceWords(List<Word> works) {
        words = new ArrayList<>();
        words.addAll(works);
        notifyDataSetChanged();
    }


    /**
     * Callback for row taps and edit taps; setListener must be called before either can fire.
     */
    public interface WordActionListener {
        void onEditWord(Word word);

        void onOpenWord(Word word);

    }

    class ViewHolder extends PositionViewHolder {
        @BindView(R.id.kelime_eng)
        TextView kelimeEng;
        @BindView(R.id.kelime_tur)
        TextView kelimeTur;

        @BindView(R.id.ogrenmeSeviyeGorsel)
        AppCompatImageView ogrenmeSeviyeGorsel;
        @BindView(R.id.edit_word_img)
        AppCompatImageView imgEditWord;
        @BindView(R.id.img_remove_word)
        AppCompatImageView imgRemoveWord;

        @BindView(R.id.layout)
        ConstraintLayout layout;
        @BindView(R.id.hard_word)
        AppCompatImageView hard_word;
        @BindView(R.id.img_word)
        CircleImageView imgWord;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        private void openWord(Word word, View o) {
            listener.onOpenWord(word);
        }

        private void editWord(Word word, View o) {
           listener.onEditWord(word);
        }

        /**
         * Goes through the adapter's removeWord with the RecyclerView given to the constructor,
         * which the snackbar attaches to.
         */
        private void onRemoveClicked(View view) {
            PreStudyAdapter.this.removeWord(this, recyclerView);
        }

        @Override
        public void setPosition(final int pos) {
            super.setPosition(pos);
            Word word = words.get(pos);

            // Odd rows get the light background and even rows get white. Rows stay alternating
            // after inserts and removals only because later rows are rebound.
            if(pos%2 == 1) {
                layout.setBackgroundColor(context.getResources().getColor(R.color.genelArkaPlanAcik));
            }else {
                layout.setBackgroundColor(context.getResources().getColor(R.color.genelArkaPlanWhite));
            }

            // Listeners are replaced on every bind because holders are reused for other words.
            layout.setOnClickListener((o1) -> {
                openWord(word, o1);
            });


            kelimeEng.setText(word.getEng());
            kelimeTur.setText(word.getTr());





            if (word.isHardWord()) {
                hard_word.setVisibility(View.VISIBLE);
            } else {
                hard_word.setVisibility(View.GONE);
            }

            // BABY and STUDY show grey icons, and LEARN shows the study icon in the accent colour.
            // BRAIN shows a green brain icon with green word text, and every other level resets
            // the text colour.
            Word.Level level = word.getLevel();


            if (level==Word.Level.BABY){
                ogrenmeSeviyeGorsel.setImageResource(R.drawable.ic_baby_1);
                ogrenmeSeviyeGorsel.setColorFilter(ContextCompat.getColor(context, R.color.semi_gray),android.graphics.PorterDuff.Mode.SRC_IN);
            }
            else if (level==Word.Level.STUDY){
                ogrenmeSeviyeGorsel.setImageResource(R.drawable.ic_study_1);
                ogrenmeSeviyeGorsel.setColorFilter(ContextCompat.getColor(context, R.color.semi_gray),android.graphics.PorterDuff.Mode.SRC_IN);
            }
            else if (level==Word.Level.LEARN){
                ogrenmeSeviyeGorsel.setImageResource(R.drawable.ic_study_1);
                ogrenmeSeviyeGorsel.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryAccent),android.graphics.PorterDuff.Mode.SRC_IN);
            }

            if (level==Word.Level.BRAIN){
                kelimeEng.setTextColor(context.getResources().getColor(R.color.yesil));
                ogrenmeSeviyeGorsel.setImageResource(R.drawable.ic_brain_1);
                ogrenmeSeviyeGorsel.setColorFilter(ContextCompat.getColor(context, R.color.yesil),android.graphics.PorterDuff.Mode.SRC_IN);
            }else {
                kelimeEng.setTextColor(context.getResources().getColor(R.color.textColor1));
            }



            // Only packages of type "user" let words be edited or deleted; all other packages hide
            // both buttons.
            if (paket.getPaketType().equals("user")) {
                imgEditWord.setOnClickListener((o1) -> {
                    editWord(word, o1);
                });
                imgRemoveWord.setOnClickListener(this::onRemoveClicked);
            }else {
                imgEditWord.setVisibility(View.GONE);
                imgRemoveWord.setVisibility(View.GONE);
            }

            String url = "https://images.example/data/" + word.getPaketId() + "/" +word.getImage()+".vocab";
            // Loads the local image file when the package's images are on the device, and the
            // built URL otherwise. Both paths show a placeholder while loading or on error, and
            // scale the image to 128 by 128.
            if (AppUtils.hasWordImages(PreStudyAdapter.this.context, word.getPaketId())) {
                Picasso.with(context).load(new File(AppUtils.getWordImagePath(context, word))).error(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_placeholder, context.getTheme())).placeholder(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_placeholder, context.getTheme())).resize(128, 128).into(imgWord);
            } else {
                Picasso.with(context).load(url).error(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_placeholder, context.getTheme())).placeholder(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_placeholder, context.getTheme())).resize(128, 128).into(imgWord);
            }


        }



    }
}

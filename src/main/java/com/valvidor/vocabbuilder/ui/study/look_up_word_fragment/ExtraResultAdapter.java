/*
 * RecyclerView adapter that lists a dictionary lookup's translations except the first, numbers the
 * rows from 1 and passes a tap on a row's add icon to an OnWordAddListener. The constructor takes
 * the response's translation list and removes its first item. Adapter position 0 is therefore the
 * response's second translation, and getItemCount and onBindViewHolder both read that shortened
 * list. The detailed flag, fixed at construction, chooses between showing both texts and a lighter
 * single-text row.
 */
package com.valvidor.vocabbuilder.ui.study.look_up_word_fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;

import java.util.ArrayList;
import java.util.List;

public class ExtraResultAdapter extends RecyclerView.Adapter<ExtraResultAdapter.MyViewHolder> {
    public ArrayList<HardWord> hardWords;

    private Context context;
    private RecyclerView recyclerView;
    private ResponseObjects.WordLookupResponse dictionaryResult;
    private List<ResponseObjects.WordLookupResponse.TranslationItem> moreResults;
    private ExtraResultAdapter.OnWordAddListener listener;
    private boolean detailed;


    /**
     * The translations list must hold at least one item for remove(0).
     */
    public ExtraResultAdapter(ResponseObjects.WordLookupResponse dictionaryResult, Context context, RecyclerView recyclerView, boolean detailed) {
        this.dictionaryResult = dictionaryResult;
        this.moreResults = dictionaryResult.getTranslations();
        this.detailed = detailed;
        // the first translation is not listed among the extra results
        moreResults.remove(0);
        this.context = context;
        this.recyclerView = recyclerView;
        hardWords = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_dictionary_more_result, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        ResponseObjects.WordLookupResponse.TranslationItem item = moreResults.get(position);

        // Bullet-prefixed English goes into txtTrDef and the trimmed Turkish into txtEngDef.
        holder.txtTrDef.setText(String.format("‣ %s", item.getEnglish()));
        holder.txtEngDef.setText(String.format("%s", item.getTurkish().trim()));
        // Without detail, the Turkish line uses a light sans-serif face and the English line is
        // hidden. Because detailed never changes, recycled rows never need these undone.
        if (!detailed) {
            holder.txtEngDef.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            holder.txtTrDef.setVisibility(View.GONE);
        }
        // Reset to VISIBLE on every bind because a recycled holder may still be GONE from an
        // earlier row.
        holder.txtExampleSentence.setVisibility(View.VISIBLE);
        if (item.getFirstExampleSentence() != null)
            holder.txtExampleSentence.setText((CharSequence) item.getExampleSentences().get(0));
        else
            holder.txtExampleSentence.setVisibility(View.GONE);
        // Numbers start at 1, e.g. adapter position 0, the second translation of the response,
        // shows "1".
        holder.txtNumber.setText(String.valueOf(position + 1));

        // setOnWordAddListener must be called before a tap, since the click hands the item
        // straight to listener.
        holder.addToWords.setOnClickListener(v -> onAddToWordsClicked(item, v));

    }

    private void onAddToWordsClicked(ResponseObjects.WordLookupResponse.TranslationItem item, View view) {
        listener.onWordAdd(item);
    }

    public void setOnWordAddListener(ExtraResultAdapter.OnWordAddListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return moreResults.size();
    }

    public interface OnWordAddListener {
        void onWordAdd(ResponseObjects.WordLookupResponse.TranslationItem item);
    }





    /**
     * Views are bound in the constructor, and the returned Unbinder is not kept.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_eng_def)
        TextView txtEngDef;
        @BindView(R.id.txt_tr_def)
        TextView txtTrDef;
        @BindView(R.id.txt_example_sentence)
        TextView txtExampleSentence;
        @BindView(R.id.lay_more_result)
        ConstraintLayout layMoreResult;
        @BindView(R.id.txt_number)
        TextView txtNumber;
        @BindView(R.id.add_to_words)
        ImageView addToWords;


        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}

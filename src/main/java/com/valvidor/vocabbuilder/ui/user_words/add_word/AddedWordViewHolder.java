/*
 * Fills one row of the added-word list from an AddWordObject. The row shows a duplicate warning,
 * two texts and a circular thumbnail loaded from a local file. The adapter creates the holder,
 * calls bind for each position and attaches its own click listener to removeButton.
 */
package com.valvidor.vocabbuilder.ui.user_words.add_word;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.squareup.picasso.Picasso;
import com.valvidor.vocabbuilder.R;

import app.alarm.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class AddedWordViewHolder extends RecyclerView.ViewHolder {

    private TextView engText, turText, duplicateWarning;
    private CircleImageView image;
    /**
     * Package-private so the adapter can set the remove click listener on it.
     */
    ImageView removeButton;

    public AddedWordViewHolder(View itemView) {
        super(itemView);
        itemView.setClickable(true);
        engText = itemView.findViewById(R.id.kelime_eng);
        turText = itemView.findViewById(R.id.kelime_tur);
        image = itemView.findViewById(R.id.kelimeResim);
        removeButton = itemView.findViewById(R.id.removeKelime);
        duplicateWarning = itemView.findViewById(R.id.txt_duplicate_word_warning);
    }

    public void bind(AddWordObject wordObject, Context context){
        // Both branches are needed because holders are recycled. Without the GONE branch, a row
        // that once showed a duplicate would keep its warning when reused for a non-duplicate
        // word.
        if (wordObject.isDuplicate()){
            duplicateWarning.setVisibility(View.VISIBLE);
        }else {
            duplicateWarning.setVisibility(View.GONE);
        }
        engText.setText(wordObject.getEng());
        turText.setText(wordObject.getTr());

        // Loads the file at the path AppUtils.getWordImagePath builds for this word. The same
        // vector placeholder is shown while loading and again if the load fails. The bitmap is
        // scaled to 128 by 128 pixels before it is put into the circular view.
        Picasso.with(context)
                .load(new File(AppUtils.getWordImagePath(context, wordObject)))
                .placeholder(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_placeholder, context.getTheme()))
                .error(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_placeholder, context.getTheme()))
                .resize(128, 128)
                .into(image);
    }

}

/*
 * Builds one tappable letter tile for the writing quiz. The letter constructor inflates the tile
 * layout into this LinearLayout and shows the letter. disable and enable change the enabled state
 * and the tile background together. An identifier can be stored alongside the tile for callers to
 * read back.
 */
package com.valvidor.vocabbuilder.ui.write;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;

public class LetterLayout extends LinearLayout {
     private Context context;
     String identifier;
     LayoutInflater inflater;
     ImageView imageView;
     TextView textView;
     private String letter;

    public LetterLayout(Context context, String letter) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.letter = letter;
        initView();
    }

     public void initView() {
        // Inflating with this as the root attaches the layout's views as children of this tile, so
        // rootView is this same object.
        View rootView = inflater.inflate(R.layout.inflate_write_letter, this);
        textView = rootView.findViewById(R.id.txt_letter);
        textView.setText(this.letter);

        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        setLayoutParams(new LayoutParams(-1, -2));

        ButterKnife.bind(this, rootView);
    }
    /**
     * Only the letter constructor inflates the tile, so after this one textView stays unset and
     * disable and enable cannot be called.
     */
    public LetterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disable() {
        setEnabled(false);
        getTextView().setBackgroundResource(R.drawable.writing_letter_bg_disabled);
    }

    void enable() {
        setEnabled(true);
        getTextView().setBackgroundResource(R.drawable.writing_letter_bg_normal);
    }

    public String getIdentifier() {
        return identifier;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}

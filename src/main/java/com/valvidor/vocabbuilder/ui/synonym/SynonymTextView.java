/*
 * A text view that styles itself while being constructed: full-width layout params at a fixed
 * height from resources, margins, the normal synonym background, white centred text, and 5 dp
 * padding. The pager adapter casts each column child to this type and swaps its background as
 * picks are judged.
 */
package com.valvidor.vocabbuilder.ui.synonym;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.valvidor.vocabbuilder.R;

public class SynonymTextView extends AppCompatTextView {

    /**
     * Set only by the programmatic constructor; views built from XML keep false and get the
     * smaller text size.
     */
    private boolean large;

    public SynonymTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public SynonymTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    /**
     * large is assigned before applyStyle because applyStyle reads it to pick 18 or 16 sp.
     */
    public SynonymTextView(Context context, boolean large) {
        super(context);
        this.large = large;
        applyStyle();
    }

    private void applyStyle(){
        int height = (int) getResources().getDimension(R.dimen.synonym_textview_height);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        // These margins are raw pixels, not scaled by density as the padding below is.
        layoutParams.setMargins(30,30,30,0);
        setLayoutParams(layoutParams);
        setBackgroundResource(R.drawable.synonym_normal);
        this.setTextColor(getResources().getColor(R.color.white));
        setGravity(Gravity.CENTER);
        setTextSize(large ? 18 : 16);
        // 5dp padding on every side
        int dp5 = (int) (5 * this.getResources().getDisplayMetrics().density);
        setPadding(dp5,dp5,dp5,dp5);
    }




}

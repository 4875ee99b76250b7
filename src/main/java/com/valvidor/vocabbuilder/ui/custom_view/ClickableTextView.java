/*
 * Adds nothing to AppCompatTextView: both constructors pass their arguments straight to the
 * superclass, so it behaves as a plain text view that layouts can name.
 */
package com.valvidor.vocabbuilder.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;

public class ClickableTextView extends androidx.appcompat.widget.AppCompatTextView {

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

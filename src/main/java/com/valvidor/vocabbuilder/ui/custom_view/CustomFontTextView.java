/*
 * A text view that, in either constructor and after the superclass has applied its XML attributes,
 * hands itself, the context and the attribute set to FontHelper.apply.
 */
package com.valvidor.vocabbuilder.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import util.FontHelper;

public class CustomFontTextView extends androidx.appcompat.widget.AppCompatTextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        FontHelper.apply(this, context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        FontHelper.apply(this, context, attrs);
    }
}

/*
 * A text view that sets one fixed asset font in both constructors, loading it through
 * TypefaceCache.loadTypeface by its path.
 */
package com.valvidor.vocabbuilder.ui.custom_view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import app.alarm.TypefaceCache;

public class CustomTextView extends androidx.appcompat.widget.AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyFont(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyFont(context);
    }

    private void applyFont(Context context) {
        // Every instance gets this same font. It is set after super has run, so it replaces any
        // typeface chosen through layout attributes.
        String fontName = "fonts/tw-cent.otf";
        Typeface typeface = TypefaceCache.loadTypeface(fontName, context);
        setTypeface(typeface);
    }
}

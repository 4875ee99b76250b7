/*
 * A RecyclerView whose measured height is capped: every measure pass discards the incoming height
 * spec and substitutes an AT_MOST spec.
 */
package com.valvidor.vocabbuilder.ui.custom_view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {
    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The cap is 3000 divided by the system display density. At density 2.0 the list gets at
        // most 1500 pixels; at 3.0, at most 1000.
        int deviceHeight = (int) (3000 / Resources.getSystem().getDisplayMetrics().density);
        super.onMeasure(widthSpec,
                        MeasureSpec.makeMeasureSpec(deviceHeight, MeasureSpec.AT_MOST));
    }
}

/*
 * A ViewPager that, when the parent does not fix its height, sizes itself to its tallest page plus
 * its top or bottom decor views and vertical padding. The first such pass measures each non-decor
 * child at the pager's width with unlimited height and keeps the maximum. Later passes reuse
 * maxChildHeight and decorHeight without measuring again. An EXACTLY height spec is passed through
 * unchanged.
 */
package com.valvidor.vocabbuilder.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {

    private int parentWidthSpec;

    private int maxChildHeight = 0;

    private int decorHeight = 0;

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Saved for measureChildHeight, which derives each child's width spec from it.
        parentWidthSpec = widthMeasureSpec;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
            // Once any page has measured taller than zero, pages added or resized later no longer
            // change the pager's height.
            if (maxChildHeight == 0) {
                decorHeight = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    LayoutParams childLayoutParams = (LayoutParams) child.getLayoutParams();
                    if (childLayoutParams != null) {
                        if (childLayoutParams.isDecor) {
                            int vgrav = childLayoutParams.gravity
                                    & Gravity.VERTICAL_GRAVITY_MASK;
                            boolean isDecor =
                                    vgrav == Gravity.TOP || vgrav == Gravity.BOTTOM;
                            if (isDecor) {
                                decorHeight += child.getMeasuredHeight();
                            }
                        } else {
                            maxChildHeight = Math.max(maxChildHeight, measureChildHeight(child));
                        }
                    }
                }
            }

            // For example, pages of 300 and 420px, a 48px top decor and 8px padding on each side
            // give an EXACTLY spec of 420 + 48 + 8 + 8 = 484.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    maxChildHeight + decorHeight + getPaddingBottom() + getPaddingTop(),
                    MeasureSpec.EXACTLY
            );
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int measureChildHeight(View child) {
        child.measure(
                ViewGroup.getChildMeasureSpec(
                        parentWidthSpec,
                        getPaddingLeft() + getPaddingRight(),
                        child.getLayoutParams().width
                ),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        );
        return child.getMeasuredHeight();
    }
}

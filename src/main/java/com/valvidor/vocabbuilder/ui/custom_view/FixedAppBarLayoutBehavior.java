/*
 * An AppBarLayout behavior whose drag callback always refuses, so touch drags on the app bar
 * itself never move it; everything else is inherited from AppBarLayout.Behavior.
 */
package com.valvidor.vocabbuilder.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class FixedAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixedAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });
    }
}

/*
 * A CoordinatorLayout behavior that hides a FloatingActionButton when vertical nested scrolling
 * consumes downward distance and shows it again on upward distance. onStartNestedScroll opts in to
 * vertical scrolls. onNestedScroll then compares the sign of the consumed vertical delta with the
 * button's current visibility.
 */
package com.valvidor.vocabbuilder.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabAutoHiding extends FloatingActionButton.Behavior {
    public FabAutoHiding(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
            FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Ensure we react to vertical scrolling
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton fab,
            View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, fab, target, dxConsumed, dyConsumed, dxUnconsumed,
                             dyUnconsumed);
        if (dyConsumed > 0 && fab.getVisibility() == View.VISIBLE) {
            // User scrolled down and the FAB is currently visible -> hide the FAB
            fab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton hiddenFab) {
                    super.onHidden(hiddenFab);
                    // CoordinatorLayout skips GONE children when it dispatches nested scrolls.
                    // Switching the hidden button to INVISIBLE keeps this behavior receiving the
                    // upward scroll that shows it again.
                    hiddenFab.setVisibility(View.INVISIBLE);
                }
            });
        } else if (dyConsumed < 0 && fab.getVisibility() != View.VISIBLE) {
            // User scrolled up and the FAB is currently not visible -> show the FAB
            fab.show();
        }
    }
}

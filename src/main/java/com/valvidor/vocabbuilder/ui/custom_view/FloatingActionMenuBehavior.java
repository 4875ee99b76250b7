/*
 * Coordinates a FloatingActionMenu with vertical scrolling and with snackbars in a
 * CoordinatorLayout. Downward consumed scroll hides the menu and upward scroll shows it. A
 * dependency on every Snackbar.SnackbarLayout makes the layout call onDependentViewChanged as a
 * snackbar moves. The menu is then shifted up by the overlap. lastTranslation holds the last
 * applied offset between calls, so unchanged offsets are skipped.
 */
package com.valvidor.vocabbuilder.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class FloatingActionMenuBehavior extends CoordinatorLayout.Behavior {

    private float lastTranslation;

    public FloatingActionMenuBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
            View directTargetChild, View target, int axes) {
        // Purely vertical scrolls are accepted here; any other axes fall back to the base class
        // decision.
        return (axes == ViewCompat.SCROLL_AXIS_VERTICAL)
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target,
                                             axes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target,
            int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                             dyUnconsumed);

        FloatingActionMenu fam = (FloatingActionMenu) child;
        // Checking the hidden state first keeps repeated scroll events from restarting the same
        // hide or show animation.
        if (dyConsumed > 0 && !fam.isMenuHidden()) {
            fam.hideMenu(true);
        } else if (dyConsumed < 0 && fam.isMenuHidden()) {
            fam.showMenu(true);
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (child instanceof FloatingActionMenu && dependency instanceof Snackbar.SnackbarLayout) {
            updateTranslation(parent, child, dependency);
        }
        // Returning false tells CoordinatorLayout that layout did not change the child's size or
        // position; the move is done with translation instead.
        return false;
    }

    private float computeTranslation(CoordinatorLayout parent, View child) {
        float minOffset = 0.0f;
        final List<View> dependencies = parent.getDependencies(child);
        for (int i = 0, z = dependencies.size(); i < z; i++) {
            final View view = dependencies.get(i);
            if (view instanceof Snackbar.SnackbarLayout && parent.doViewsOverlap(child, view)) {
                // Only overlapping snackbars count, and the most negative offset wins. A 144px
                // snackbar at translation 0 gives 0 - 144 = -144, lifting the menu by the
                // snackbar's full height. Mid-slide at translation 48 it gives -96. With no
                // overlap the result stays 0.
                minOffset = Math.min(minOffset, ViewCompat.getTranslationY(view) - view.getHeight());
            }
        }
        return minOffset;
    }

    private void updateTranslation(CoordinatorLayout parent, View child, View dependency) {
        final float translationY = computeTranslation(parent, child);
        if (translationY != lastTranslation) {
            // Cancelling first stops a running animation from later overwriting the new offset.
            ViewCompat.animate(child).cancel();
            // Animate only when the offset changes by a whole snackbar height
            if (Math.abs(translationY - lastTranslation) == (float) dependency.getHeight()) {
                ViewCompat.animate(child).translationY(translationY).setListener(null);
            } else {
                // Intermediate offsets, such as -96 while a 144px snackbar is still sliding, are
                // applied at once, so the menu follows the snackbar frame by frame.
                ViewCompat.setTranslationY(child, translationY);
            }
            lastTranslation = translationY;
        }
    }
}

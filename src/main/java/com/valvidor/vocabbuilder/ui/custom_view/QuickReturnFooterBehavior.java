/*
 * Slides a footer view off the bottom when content scrolls down past the footer's height, and
 * brings it back when content scrolls up. onNestedPreScroll adds vertical deltas to scrollOffset,
 * resetting it when the direction flips. It starts a 200 ms hide or show translation once a
 * threshold is crossed. visibilityState records the running animation, and shouldHide and
 * shouldShow combine it with the view's visibility. A second start of an animation already under
 * way is skipped, but a show may reverse a hide in progress.
 */
package com.valvidor.vocabbuilder.ui.custom_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class QuickReturnFooterBehavior extends CoordinatorLayout.Behavior<View> {

    private static final Interpolator interpolator = new FastOutSlowInInterpolator();

    private static final int STATE_NONE = 0;

    private static final int STATE_HIDING = 1;

    private static final int STATE_SHOWING = 2;

    private int scrollOffset;

    private int visibilityState = STATE_NONE;

    public QuickReturnFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
            View directTargetChild, View target, int nestedScrollAxes) {
        // The bitwise test accepts any scroll whose axes include the vertical one.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target,
            int dx, int dy, int[] consumed) {
        // Example: after scrolling down to an offset of 30, a move of dy -5 resets it to 0 and
        // then to -5. The first upward move therefore already goes below 0 and can show the
        // footer.
        if ((dy > 0 && scrollOffset < 0) || (dy < 0 && scrollOffset > 0)) {
            scrollOffset = 0;
        }
        // Nothing is written into consumed, so the scrolling view still receives the full delta.
        scrollOffset += dy;

        // With a 120px footer, the hide starts once downward moves since the last reversal add up
        // past 120.
        if (scrollOffset > child.getHeight() && !shouldShow(child)) {
            animateHide(child);
        } else if (scrollOffset < 0 && !shouldHide(child)){
            animateShow(child);
        }
    }

    private boolean shouldHide(View footer) {
        return footer.getVisibility() == View.VISIBLE
                ? visibilityState != STATE_HIDING : visibilityState == STATE_SHOWING;
    }

    private boolean shouldShow(View footer) {
        return footer.getVisibility() == View.VISIBLE
                ? visibilityState == STATE_HIDING : visibilityState != STATE_SHOWING;
    }

    private void animateHide(View footer) {
        footer.animate().cancel();
        footer.animate()
                .translationY(footer.getHeight())
                .setInterpolator(interpolator)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {

                    private boolean cancelled = false;

                    @Override
                    public void onAnimationStart(Animator animation) {
                        visibilityState = STATE_HIDING;
                        cancelled = false;
                        // Setting VISIBLE keeps the footer drawn while it slides out.
                        footer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        visibilityState = STATE_NONE;
                        // Only a hide that finishes uncancelled makes the footer INVISIBLE. When
                        // animateShow cancels it midway, the footer stays visible and slides back.
                        if (!cancelled) {
                            footer.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    private void animateShow(View footer) {
        footer.animate().cancel();
        footer.animate()
                .translationY(0)
                .setInterpolator(interpolator)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        visibilityState = STATE_SHOWING;
                        footer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        visibilityState = STATE_NONE;
                    }
                });
    }
}

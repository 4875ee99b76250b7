/*
 * A ViewPager whose touch paging stays off until setPagingEnabled(true) and can then be limited to
 * one swipe direction. Both touch entry points pass an event to the superclass only when paging is
 * enabled and isSwipeAllowed accepts it. isSwipeAllowed records the x position of each ACTION_DOWN
 * so later moves can be compared with it. At construction, reflection swaps the pager's private
 * scroller for one whose page animation length setScrollDuration can change.
 */
package com.valvidor.vocabbuilder.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NoSwipeViewPager extends ViewPager {

    /**
     * Null until setAllowedSwipeDirection is called. Null matches none of the checks in
     * isSwipeAllowed, so every event is allowed, as with all, while down positions are still
     * recorded.
     */
    private SwipeDirection swipeDirection;

    private float downX;
    private boolean pagingEnabled = false;

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        replaceScroller();
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (this.swipeDirection == SwipeDirection.all) {
            return true;
        }

        if (this.swipeDirection == SwipeDirection.none) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                float diffX = event.getX() - downX;
                // A positive difference means the finger moved right. For example, down at 100 and
                // a move at 160 gives 60, which is refused under right and allowed under left.
                if (diffX > 0 && this.swipeDirection == SwipeDirection.right) {
                    return false;
                }
                if (diffX < 0 && this.swipeDirection == SwipeDirection.left) {
                    return false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return true;
    }

    private DurationScroller scroller = null;

    // Swaps the pager's internal scroller for one with an adjustable duration
    private void replaceScroller() {
        try {
            // Any failure here is logged and leaves scroller null.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);

            this.scroller = new DurationScroller(this.getContext(), new DecelerateInterpolator());
            scroller.set(this, this.scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Because && binds tighter than ?:, isSwipeAllowed runs before pagingEnabled is checked,
        // so downX is updated even while paging is disabled.
        return isSwipeAllowed(event) && this.pagingEnabled ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && this.pagingEnabled ? super.onTouchEvent(event) : false;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.swipeDirection = direction;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    /**
     * Has no effect unless replaceScroller has set scroller.
     */
    public void setScrollDuration(int millis) {
        if (this.scroller != null) {
            this.scroller.setDuration(millis);
        }
    }

    private class DurationScroller extends Scroller {

        /**
         * 250 ms applies until setScrollDuration changes it. Both startScroll overloads ignore the
         * caller's duration and use this field.
         */
        private int duration = 250;

        public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        void setDuration(int millis) {
            this.duration = millis;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }

    public enum SwipeDirection {
        all, left, right, none;
    }
}

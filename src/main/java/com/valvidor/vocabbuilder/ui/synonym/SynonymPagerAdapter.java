/*
 * Serves prebuilt page layouts to a ViewPager and runs a matching game on them. Each page has a
 * words column and an options column of SynonymTextViews. A tap records one of two selection slots
 * and disables the tapped column, so the second pick must come from the other column. After 750 ms
 * the two view ids are compared: on a match the page progress advances and, 500 ms later, the
 * listener hears of a page change or completion; on a mismatch both picks shake and are cleared
 * after 500 ms. Selection and progress live in adapter fields shared by all pages, and setListener
 * must be called before any pick is judged.
 */
package com.valvidor.vocabbuilder.ui.synonym;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.valvidor.vocabbuilder.R;

import java.util.ArrayList;

public class SynonymPagerAdapter extends PagerAdapter {

    private PagerListener listener;

    /**
     * Ids of the first and second picks, where 0 marks an empty slot.
     */
    private int firstId = 0;
    private int secondId = 0;
    /**
     * The views behind firstId and secondId, whose backgrounds and animations are changed once the
     * pair is judged.
     */
    private TextView firstSelected;
    private TextView secondSelected;
    /**
     * wordIndex counts matched pairs on the current page, and pageIndex counts pages fully
     * matched.
     */
    private int wordIndex = 0;
    private int pageIndex = 0;
    private int pageCount;
    private Context context;
    /**
     * These hold the columns of the most recently instantiated page until a click replaces one
     * with the tapped view's parent; both are re-enabled after every verdict.
     */
    private LinearLayout wordsLayout;
    private LinearLayout optionsLayout;
    private Animation shakeAnimation;
    private Animation bounceAnimation;
    /**
     * Page roots indexed by position, each with its words column at child 0 and its options column
     * at child 1.
     */
    private ArrayList<LinearLayout> pages;

    /**
     * getCount reports pageCount, while goToNextPage compares against pages.size(), so the two
     * counts should agree.
     */
    SynonymPagerAdapter(Context c, ArrayList<LinearLayout> pages, int pageCount) {
        context = c;
        this.pageCount = pageCount;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Each page is wrapped in a freshly inflated layout. The page is first detached from any
        // earlier wrapper, because a view with a parent makes addView throw IllegalStateException.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.activity_synonym, container, false);
        ViewGroup parent = (ViewGroup) pages.get(position).getParent();
        if (parent != null) {
            parent.removeView(pages.get(position));
        }
        LinearLayout tableLayout = pages.get(position);

        wordsLayout = (LinearLayout) tableLayout.getChildAt(0);
        optionsLayout = (LinearLayout) tableLayout.getChildAt(1);

        // Assumes both columns have the same number of children and that every child is a
        // SynonymTextView; otherwise the cast or getChildAt fails.
        for (int i = 0; i < wordsLayout.getChildCount(); i++) {

            SynonymTextView wordsTextView = (SynonymTextView) wordsLayout.getChildAt(i);
            wordsTextView.setOnClickListener(view -> onOptionClicked(view));

            SynonymTextView optionsTextView = (SynonymTextView) optionsLayout.getChildAt(i);
            optionsTextView.setOnClickListener(view -> onOptionClicked(view));
        }

        layout.addView(tableLayout);
        container.addView(layout);

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the wrapper leaves the pager; the page stays inside it until the next
        // instantiateItem detaches it.
        container.removeView((View) object);
    }

    /**
     * Animations are reloaded on every click so the later verdict methods have them ready.
     */
    private void onOptionClicked(View v) {
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        LinearLayout parent = (LinearLayout) v.getParent();

        if (parent.getId() == R.id.wordsLayout) {
            wordsLayout = parent;
        } else {
            optionsLayout = parent;
        }
        setLayoutEnabled(parent, false);

        v.setEnabled(false);

        // The first tap fills the first slot and any later tap fills the second. The check is
        // scheduled only once both ids are non-zero.
        if (firstId == 0) {
            firstId = v.getId();
            firstSelected = (SynonymTextView) v;
        } else {
            secondSelected = (SynonymTextView) v;
            secondId = v.getId();
        }
        v.setBackgroundResource(R.drawable.synonym_select);
        if (firstId != 0 && secondId != 0) {
            // The delay leaves the selection highlight visible before the verdict is shown.
            new Handler().postDelayed(() -> checkAnswer(), 750);
        }
    }

    /**
     * Toggles each child and, for children that are ViewGroups, their direct children: two levels
     * deep and no further.
     */
    private void setLayoutEnabled(LinearLayout layout, boolean isEnabled) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            view.setEnabled(isEnabled);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int j = 0; j < viewGroup.getChildCount(); j++) {
                    viewGroup.getChildAt(j).setEnabled(isEnabled);
                }
            }
        }
    }

    /**
     * The listener is told first; the 500 ms delay lets the shake play before the backgrounds are
     * restored.
     */
    private void showWrongAnswer() {

        listener.onWrongAnswer();

        if (firstSelected != null) {
            firstSelected.setBackgroundResource(R.drawable.synonym_wrong);
        }
        if (secondSelected != null) {
            secondSelected.setBackgroundResource(R.drawable.synonym_wrong);
        }
        if (firstSelected != null) {
            firstSelected.startAnimation(shakeAnimation);
        }
        if (secondSelected != null) {
            secondSelected.startAnimation(shakeAnimation);
        }

        new Handler().postDelayed(() -> resetSelection(), 500);
    }

    /**
     * Example: on a page of 4 words, the fourth match takes wordIndex to 4, so it resets to 0 and
     * pageIndex becomes 1. Matched views are made non-clickable so that re-enabling the columns
     * cannot let them be picked again. Selection state is cleared at once, while the page step
     * runs after the delay.
     */
    private void showCorrectAnswer() {

        listener.onCorrectAnswer();

        // once every pair on the current page is matched, advance to the next page
        wordIndex++;
        if (wordIndex == wordsLayout.getChildCount()) {
            pageIndex++;
            wordIndex = 0;
        }
        new Handler().postDelayed(() -> goToNextPage(), 500);

        if (firstSelected != null) {
            firstSelected.startAnimation(bounceAnimation);
        }
        if (secondSelected != null) {
            secondSelected.startAnimation(bounceAnimation);
        }
        if (firstSelected != null) {
            firstSelected.setBackgroundResource(R.drawable.synonym_correct);
            firstSelected.setClickable(false);
        }
        if (secondSelected != null) {
            secondSelected.setBackgroundResource(R.drawable.synonym_correct);
            secondSelected.setClickable(false);
        }

        firstId = 0;
        secondId = 0;
        firstSelected = null;
        secondSelected = null;
        setLayoutEnabled(wordsLayout, true);
        setLayoutEnabled(optionsLayout, true);
    }

    /**
     * A pair counts as correct only when the two tapped views carry the same id.
     */
    private void checkAnswer() {
        if (firstId == secondId) {
            showCorrectAnswer();
        } else {
            showWrongAnswer();
        }
    }

    /**
     * Returns both picks to the normal background and frees both columns for the next attempt.
     */
    private void resetSelection() {
        if (firstSelected != null) {
            firstSelected.setBackgroundResource(R.drawable.synonym_normal);
        }
        if (secondSelected != null) {
            secondSelected.setBackgroundResource(R.drawable.synonym_normal);
        }

        firstId = 0;
        secondId = 0;
        firstSelected = null;
        secondSelected = null;
        setLayoutEnabled(wordsLayout, true);
        setLayoutEnabled(optionsLayout, true);
    }

    public void setListener(PagerListener listener) {
        this.listener = listener;
    }

    /**
     * This runs after every match, so onPageChanged may repeat the same index when the page is not
     * finished. Example: with 3 pages, the last match leaves pageIndex at 3, which calls
     * onAllPagesCompleted.
     */
    private void goToNextPage() {
        if (pageIndex < pages.size()) {
            listener.onPageChanged(pageIndex);
        } else {
            listener.onAllPagesCompleted();
        }
    }

    public interface PagerListener {
        void onWrongAnswer();

        void onPageChanged(int pageIndex);

        void onCorrectAnswer();

        void onAllPagesCompleted();
    }


}

/*
 * Shows each question of a Test as one ViewPager page, built from a layout holding the question
 * text and that question's own option views. Clicking an option marks it, disables the item's
 * options and notifies the callback. After a 500 ms timer it records the choice on the TestState
 * and reports it. All answer traffic goes back to the activity only through the QuestionCallback
 * given to setListener.
 */
package com.valvidor.vocabbuilder.ui.test;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.test.models.Test;
import com.valvidor.vocabbuilder.ui.test.models.TestOption;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.test.model.TestState;

import app.alarm.ListUtils;

public class TestPagerAdapter extends PagerAdapter {

    private Context context;
    private List<TestState> items = new ArrayList<>();
    private TestActivity.QuestionCallback listener;

    TestPagerAdapter(Context context, Test test) {
        this.context = context;
        this.items = test.getItems();
    }

    /**
     * Must be set before the first page is built, because instantiateItem and the click path call
     * the listener without a null check.
     */
    void setListener(TestActivity.QuestionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, so the page is added to the container explicitly below and
        // returned as its key object.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.view_pager_item_test, container, false);

        final TestState item = items.get(position);

        TextView tvQuestion = layout.findViewById(R.id.soru_maddesi);
        ViewGroup optionsContainer = layout.findViewById(R.id.cumleQuizLayout);

        tvQuestion.setText(Html.fromHtml(item.getQuestion()));
        // Gives the callback the question view together with the question text passed through
        // ListUtils.cleanSentence.
        listener.onWordClicked(tvQuestion, ListUtils.cleanSentence(item.getQuestion()));

        // Options are reused views; detach them from a previous page first
        if (item.getOptions().get(0).getParent() != null) {
            ((ViewGroup) item.getOptions().get(0).getParent()).removeAllViews();
        }

        // Each click handler captures this page's item and question view, so an answer is recorded
        // against the question it belongs to.
        for (final TestOption option : item.getOptions()) {
            option.setOnClickListener(view -> onOptionClick(item, tvQuestion, view));
            optionsContainer.addView(option);
        }

        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page layout itself as the key object.
        return view == object;
    }

    private void onOptionClick(TestState item, TextView tvQuestion, View option) {
        selectOption(option, item, tvQuestion);
    }

    /**
     * Runs on the main thread once the timer fires; on a wrong answer the question text is swapped
     * for the sentence stored as the given answer.
     */
    private void onDelayedAnswer(TestState item,View option, TextView tvQuestion, Long aLong) throws Exception {
        item.selectOption((TestOption) option);
        listener.onAnswered(item, tvQuestion);

        if (!item.isCorrect())
            tvQuestion.setText(Html.fromHtml(item.getGivenAnswer()));
    }

    private void selectOption(final View option, TestState item, final TextView view) {

        ((TestOption) option).showSelected();
        item.disableOptions();
        listener.onQuestionShown();

        // The 500 ms delay is counted on the io scheduler, but delivery is moved to the main
        // thread because onDelayedAnswer changes views.
        final Disposable disposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onDelayedAnswer(item, option, view, aLong));
        // The pending answer is dropped once the option leaves the window.
        option.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener removes itself, so it acts at most once for this selection.
                v.removeOnAttachStateChangeListener(this);
                disposable.dispose();
            }
        });
    }
}

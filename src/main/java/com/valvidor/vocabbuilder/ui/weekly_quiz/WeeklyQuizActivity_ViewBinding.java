/*
 * Butter Knife binding for WeeklyQuizActivity: the constructor looks up the four required views by
 * id, casts them and stores them in the activity's fields. unbind sets those fields back to null
 * and can run only once.
 */
package com.valvidor.vocabbuilder.ui.weekly_quiz;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

public class WeeklyQuizActivity_ViewBinding implements Unbinder {
    private WeeklyQuizActivity activity;

    public WeeklyQuizActivity_ViewBinding(WeeklyQuizActivity target, View source) {
        this.activity = target;
        // Each lookup requires the view to exist with the given type; the quoted field name is
        // used in the error.
        target.progress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.progressQuiz = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_weekly_quiz, "field 'progressQuiz'", ProgressBar.class);
        target.mViewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.soruNo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.soruNo, "field 'soruNo'", TextView.class);
    }

    @Override
    public void unbind() {
        WeeklyQuizActivity target = this.activity;
        // A second unbind finds the activity reference already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.progress = null;
        target.progressQuiz = null;
        target.mViewPager = null;
        target.soruNo = null;
    }
}

/*
 * Turns each StudyItem into the fragment for its type, giving every fragment the item's word and
 * the shared callback. BasePagerAdapter holds the item list and passes each item with its position
 * to getItem.
 */
package com.valvidor.vocabbuilder.ui.study_combined;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import adapter.BasePagerAdapter;

import app.study.StudyListView;

import testquiz.TestFragment;

import com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz.QuizFragment;
import com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz_reverse.QuizReverseFragment;
import com.valvidor.vocabbuilder.ui.study_combined.fragments.study.StudyFragment;
import com.valvidor.vocabbuilder.ui.study_combined.fragments.write.WriteFragment;

import java.util.List;

class StudyPagerAdapter extends BasePagerAdapter<StudyItem> {
    /**
     * Read at fragment creation, so setCallback has to be called before the pager asks for items,
     * otherwise fragments receive null.
     */
    private StudyListView callback;

    public StudyPagerAdapter(FragmentManager fm, List<StudyItem> quizes) {
        super(fm, quizes);
    }

    void setCallback(StudyListView callback) {
        this.callback = callback;
    }

    @Override
    public Fragment getItem(StudyItem item, int position) {
        Fragment f;
        switch (item.getType()) {

            case STUDY:
                f = StudyFragment.newInstance(item.getWord(), callback);
                return f;
            case QUIZ:
                f = QuizFragment.newInstance(item.getWord(), callback);
                return f;
            case REVERSE_QUIZ:
                f = QuizReverseFragment.newInstance(item.getWord(), callback);
                return f;
            case TEST:
                f = TestFragment.newInstance(item.getWord(), callback);
                return f;
            case WRITE:
                f = WriteFragment.newInstance(item.getWord(), callback);
                return f;
            // NONE reports a message through the callback and yields no fragment, so the callback
            // must be set for this case too.
            case NONE:
                callback.showMessage("NONE dönüyor");
                return null;
            // Any type not matched above falls back to the study page.
            default:
                return StudyFragment.newInstance(item.getWord(), callback);
        }
    }
}

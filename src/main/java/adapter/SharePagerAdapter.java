/*
 * Gives a fragment-state pager four fixed pages, each a share card fragment built for the same
 * word and activity that the adapter holds. The pager reads the page count from getCount and asks
 * getItem for each page it needs.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.other.share.FirstFragment;
import com.valvidor.vocabbuilder.ui.other.share.ForthFragment;
import com.valvidor.vocabbuilder.ui.other.share.SecondFragment;
import com.valvidor.vocabbuilder.ui.other.share.ShareInstagramActivity;
import com.valvidor.vocabbuilder.ui.other.share.ThirdFragment;

/**
 * The four share card designs for one word, in order.
 */
public class SharePagerAdapter extends FragmentStatePagerAdapter {
    private final ShareInstagramActivity activity;
    private final Word word;

    public SharePagerAdapter(FragmentManager fm, ShareInstagramActivity activity, Word word) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed, and
        // pages kept off screen stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.word = word;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0, 1 and 2 fall to the default branch, so position 3 gets the
        // fourth design, as would any out-of-range value.
        switch (position) {
            case 0:
                return FirstFragment.newInstance(activity, word);
            case 1:
                return SecondFragment.newInstance(activity, word);
            case 2:
                return ThirdFragment.newInstance(activity, word);
            default:
                return ForthFragment.newInstance(activity, word);
        }
    }

    @Override
    public int getCount() {
        // Must match the number of cases in getItem; a larger count would add pages that repeat
        // the fourth design.
        return 4;
    }
}

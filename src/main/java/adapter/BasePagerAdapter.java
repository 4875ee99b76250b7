package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per item of a list that can grow; subclasses build the page for an item.
 */
public abstract class BasePagerAdapter<T> extends FragmentStatePagerAdapter {
    private final List<T> items;

    public BasePagerAdapter(FragmentManager fm, List<T> items) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A copy, so pages added here do not change the caller's list (often a subList).
        this.items = new ArrayList<>(items);
    }

    public abstract Fragment getItem(T item, int position);

    @Override
    public Fragment getItem(int position) {
        return getItem(items.get(position), position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }
}

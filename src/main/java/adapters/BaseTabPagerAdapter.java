/*
 * Serves a fixed list of BaseFragment instances as ViewPager pages, with page position matching
 * list index.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import fragments.BaseFragment;

/** One tab page per fragment, in list order. */
public class BaseTabPagerAdapter extends FragmentStatePagerAdapter {
    private final List<BaseFragment> fragments;

    public BaseTabPagerAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments) {
        // Only the page on screen is moved to resumed; neighbouring pages are held at most at
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself rather than building a new fragment per call.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

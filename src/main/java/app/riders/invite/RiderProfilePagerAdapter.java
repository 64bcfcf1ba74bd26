/*
 * Pages rider profile fragments. It remembers which fragment is on screen and, when the shown
 * position changes, passes that fragment's root view to the RiderProfileViewPager as its header.
 * setPrimaryItem keeps currentFragment and currentPosition updated, and getCurrentFragment exposes
 * the fragment.
 */
package app.riders.invite;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galletor.reprime.ui.riderprofile.viewpager.RiderProfileViewPager;

import java.util.List;

import fragments.BaseFragment;
import adapters.BaseTabPagerAdapter;

public class RiderProfilePagerAdapter extends BaseTabPagerAdapter {

    /**
     * -1 matches no real page, so the first setPrimaryItem call always tries to set the header.
     */
    private int currentPosition = -1;

    private Fragment currentFragment;


    public RiderProfilePagerAdapter(FragmentManager supportFragmentManager, List<BaseFragment> collect) {
        super(supportFragmentManager, collect);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (getCurrentFragment() != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
        /*
         * Hand the view of the newly shown page to the pager once per position change.
         */

        if (position != currentPosition) {
            Fragment bf = (Fragment) object;
            // The container must be a RiderProfileViewPager, or this cast throws.
            RiderProfileViewPager pager = (RiderProfileViewPager) container;

            // currentPosition advances only once the fragment has a view, so a page whose view is
            // not yet created is tried again on the next call for that position.
            if (bf != null && bf.getView() != null) {
                currentPosition = position;
                pager.setHeaderView(bf.getView());

            }
        }
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}

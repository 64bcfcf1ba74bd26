/*
 * Supplies the two pages of a ViewPager2 tab set: position 0 is a CategoryFragment and position 1
 * a SavedLocationsFragment, each created new when the pager asks for it.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.navigation2.CategoryFragment
import app.navigation2.SavedLocationsFragment

class PlaceTabsAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> CategoryFragment()
        1 -> SavedLocationsFragment()
        else -> CategoryFragment()
    }

}

/*
 * Supplies the two pages of a ViewPager2 permissions screen: page 0 is MandatoryPermissions and
 * page 1 is OptionalPermissions. Every createFragment call builds a new fragment. Any position
 * other than 1 falls back to the mandatory page, though getItemCount limits positions to 0 and 1.
 */
package app.permissions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galletor.reprime.ui.home.navigation.permissionmanagement.MandatoryPermissions
import com.galletor.reprime.ui.home.navigation.permissionmanagement.OptionalPermissions

class PermissionPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MandatoryPermissions()
            1 -> OptionalPermissions()
            else -> MandatoryPermissions()
        }
    }
}

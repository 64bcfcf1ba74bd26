/*
 * Robolectric tests of the place search opened from the navigation tab's title text. One types a
 * query into SearchFragment, waits for exactly one result, lays out the list so a row exists,
 * picks it and checks that the pick is stored as a recent location. The other opens search, backs
 * out and checks that the bottom bar stays visible while moving to the Service tab and back to
 * Navigation.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.NavigationHomeFragmentBinding
import app.picture.RecentRouteLocationManager
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.screen
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rk.Host

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    @Before
    fun host() = Host.start()

    @Test
    fun typedTextListsPlacesAndAChosenOneBecomesRecent() {
        val host = NavigationTab.open()
        DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(host.screen().requireView())!!.titleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.screen() as SearchFragment
        // onTextChanged is called directly with TextWatcher arguments: text "Cubbon", start 0,
        // before 0 and count 6, the six letters added.
        fragment.onTextChanged("Cubbon", 0, 0, 6)
        val results = fragment.requireView().findViewById<RecyclerView>(R.id.rv_search_results)
        Host.await { results.adapter?.itemCount == 1 }
        // A RecyclerView creates no children until measured and laid out, so getChildAt(0) needs
        // this 1000 by 2000 layout first.
        results.measure(0, 0); results.layout(0, 0, 1000, 2000)
        results.getChildAt(0).performClick()
        // The recent list is awaited before its contents are checked; it must hold only the one
        // chosen place, Cubbon Park.
        Host.await { RecentRouteLocationManager.getRecentLocationList(fragment.requireContext()).isNotEmpty() }
        assertEquals(listOf("Cubbon Park"),
            RecentRouteLocationManager.getRecentLocationList(fragment.requireContext()).map { it.primaryText })
    }

    @Test
    fun afterSearchAndBackTheTabBarStaysOnTheServiceTabAndLeadsBack() {
        val host = NavigationTab.open()
        val activity = host.requireActivity()
        touch(DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(host.screen().requireView())!!.titleText)
        // One back press leaves search for the tab's home before the bar is used.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = activity.findViewById<View>(R.id.home_bottom_navigation)
        touch(bar.findViewById(2)) // Service
        assertEquals(View.VISIBLE, bar.visibility)
        touch(bar.findViewById(0)) // Navigation
        // Touching item 0 brings back the navigation tab's root fragment, tagged tab_0.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("tab_0") is NavigationRootFragment)
        assertEquals(View.VISIBLE, bar.visibility)
    }
}

package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.NavigationHomeFragmentBinding
import app.picture.RecentRouteLocationManager
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.screen
import org.junit.Assert.assertEquals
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
        fragment.onTextChanged("Cubbon", 0, 0, 6)
        val results = fragment.requireView().findViewById<RecyclerView>(R.id.rv_search_results)
        Host.await { results.adapter?.itemCount == 1 }
        results.measure(0, 0); results.layout(0, 0, 1000, 2000)
        results.getChildAt(0).performClick()
        Host.await { RecentRouteLocationManager.getRecentLocationList(fragment.requireContext()).isNotEmpty() }
        assertEquals(listOf("Cubbon Park"),
            RecentRouteLocationManager.getRecentLocationList(fragment.requireContext()).map { it.primaryText })
    }
}

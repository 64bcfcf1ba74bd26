package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import analytics.AppUtils
import app.adapters.SearchResultAdapter
import app.config.AppConfig
import app.picture.RecentRouteLocationManager
import com.galletor.reprime.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    @Test
    fun typedTextListsPlacesAndAChosenOneBecomesRecent() {
        AppUtils.setConfig(Gson().fromJson("{\"tbtURL\":\"http://localhost/\",\"apiKey\":\"places-key\"}", AppConfig::class.java))
        val fragment = NavTabHost.open(R.id.SearchFragment) as SearchFragment
        fragment.onTextChanged("Cubbon", 0, 0, 6)
        shadowOf(Looper.getMainLooper()).idle()
        val results = fragment.requireView().findViewById<RecyclerView>(R.id.rv_search_results)
        assertEquals(1, results.adapter!!.itemCount)
        results.measure(0, 0); results.layout(0, 0, 1000, 2000)
        results.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Cubbon Park"),
            RecentRouteLocationManager.getRecentLocationList(fragment.requireContext()).map { it.primaryText })
    }
}

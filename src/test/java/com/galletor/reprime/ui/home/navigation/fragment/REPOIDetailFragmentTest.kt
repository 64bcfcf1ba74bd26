package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import analytics.AppUtils
import app.config.AppConfig
import app.picture.RecentRouteLocationManager
import com.galletor.reprime.R
import com.google.gson.Gson
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.viewmodel2.NavigationViewModel2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class REPOIDetailFragmentTest {

    private fun open(): REPOIDetailFragment {
        AppUtils.setConfig(Gson().fromJson("{\"tbtURL\":\"http://localhost/\",\"apiKey\":\"places-key\"}", AppConfig::class.java))
        val args = Bundle().apply { putString("placeId", "place-cubbon-park") }
        val fragment = NavTabHost.open(R.id.REPOIDetailFragment, args) as REPOIDetailFragment
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun showsThePlaceDetails() {
        val view = open().requireView()
        assertEquals("Kasturba Road, Bengaluru, Karnataka, India",
            view.findViewById<TextView>(R.id.txt_re_poi_address).text.toString())
        assertEquals("4.6", view.findViewById<TextView>(R.id.txt_rating_no).text.toString())
    }

    @Test
    fun saveStoresThePlaceUnderItsName() {
        val fragment = open()
        fragment.showSaveSheet(fragment.requireView())
        fragment.onSaveLocationClicked(fragment.requireView())
        val saved = RecentRouteLocationManager.getSavedLocationList(fragment.requireContext())
        assertEquals(listOf("Cubbon Park"), saved.map { it.name })
        assertEquals("place-cubbon-park", saved[0].placeId)
    }

    @Test
    fun directionsPlanARouteToThePlace() {
        val fragment = open()
        val host = fragment.parentFragment as NavHostFragment
        val plan = ViewModelProvider(fragment.requireActivity())[NavigationViewModel2::class.java]
        fragment.onDirectionClicked(fragment.requireView())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is RouteFragment)
        assertEquals("Cubbon Park", plan.places.last().name)
    }
}

/*
 * Robolectric tests of the place detail screen reached from the navigation tab's home. Each test
 * opens it through the private open helper, which navigates with the place id and waits for the
 * address, and then checks one of three things: the shown details, the save flow, or the
 * directions flow. Host.start runs before every test. The main looper is idled after each click or
 * navigation so that queued UI work has run before the assertions.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Looper
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.RePoiDetailBinding
import app.navigation2.HomeFragmentDirections
import app.picture.RecentRouteLocationManager
import app.viewmodel2.NavigationViewModel2
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rk.Host

@RunWith(RobolectricTestRunner::class)
class REPOIDetailFragmentTest {

    @Before
    fun host() = Host.start()

    /** The detail of a place of the home screen's list, loaded from the places service. */
    private fun open(): REPOIDetailFragment {
        val host = NavigationTab.open()
        host.navController.navigate(HomeFragmentDirections.actionToRepoiDetailFragment("place-cubbon-park", null))
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.screen() as REPOIDetailFragment
        val address = fragment.requireView().findViewById<TextView>(R.id.txt_re_poi_address)
        // The address text is empty until the details arrive, so it serves as the readiness
        // signal; asserting before this condition holds would read blank views.
        Host.await { address.text.isNotEmpty() }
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
        val binding = DataBindingUtil.getBinding<RePoiDetailBinding>(fragment.requireView())!!
        // The button only opens the save sheet. onSaveLocationClicked is then called directly with
        // the root view to confirm, and the success sheet must be shown before the stored list is
        // read.
        binding.confirmButton.performClick() // Save location
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.saveLocationBottomSheet.root.isShown)
        fragment.onSaveLocationClicked(fragment.requireView())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.successfulSaveBottomSheet.root.isShown)
        // Exactly one entry is expected in the stored list, named after the place and keeping its
        // id.
        val saved = RecentRouteLocationManager.getSavedLocationList(fragment.requireContext())
        assertEquals(listOf("Cubbon Park"), saved.map { it.name })
        assertEquals("place-cubbon-park", saved[0].placeId)
    }

    @Test
    fun directionsPlanARouteToThePlace() {
        val fragment = open()
        val host = fragment.parentFragment as androidx.navigation.fragment.NavHostFragment
        // The view model is scoped to the activity, so it is the instance the route screen shares;
        // its last place must be the detail's place.
        val plan = ViewModelProvider(fragment.requireActivity())[NavigationViewModel2::class.java]
        fragment.onDirectionClicked(fragment.requireView())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.screen() is RouteFragment)
        assertEquals("Cubbon Park", plan.places.last().name)
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.screen() is NavigationHomeFragment)
    }
}

/*
 * Robolectric tests of the route settings screen reached from the navigation tab. Each test starts
 * the test host, opens the tab through NavigationTab, navigates with the tab's NavController and
 * drains the main looper before checking which fragment is on screen. One checks that a loading
 * dialog raised by the settings screen is dismissed after NavigationTab.moveTo feeds a position.
 * The other enters through a planned route's settings icon and walks the back stack out again.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Bundle
import android.os.Looper
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.screen
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.touch
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rk.Host

@RunWith(RobolectricTestRunner::class)
class RouteSettingsFragmentTest {

    @Before
    fun host() = Host.start()

    @Test
    fun theLoaderClosesOnceTheCountryIsLookedUp() {
        val host = NavigationTab.open()
        // Dialogs already shown by the tab are counted first, so the checks below look only at
        // dialogs opened after navigating to settings.
        val shownBefore = ShadowDialog.getShownDialogs().size
        host.navController.navigate(R.id.RouteSettingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        NavigationTab.moveTo(12.9716, 77.5946)
        assertTrue(host.screen() is RouteSettingsFragment)
        // At least one new dialog must have appeared, and drop(shownBefore) then skips the older
        // ones so none of the new ones may still be showing.
        assertTrue(ShadowDialog.getShownDialogs().size > shownBefore)
        assertTrue(ShadowDialog.getShownDialogs().drop(shownBefore).none { it.isShowing })
    }

    @Test
    fun theSettingsIconOfAPlannedRouteOpensSettingsAndBackReturns() {
        val host = NavigationTab.open()
        host.navController.navigate(R.id.RouteFragment, Bundle().apply {
            // Two places go in under the "places" key: a bare first place and a named destination
            // with coordinates.
            putParcelableArray("places", arrayOf(Place.builder().setId("").build(),
                Place.builder().setId("end").setName("Nandi Hills").setLatLng(LatLng(13.3702, 77.6835)).build()))
        })
        // A full second of looper time lets delayed work on the route screen run before its
        // settings icon is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        touch(host.screen().requireView().findViewById(R.id.route_options))
        assertTrue(host.screen() is RouteSettingsFragment)
        val back = host.requireActivity().onBackPressedDispatcher
        // Each back press pops one screen: settings returns to the route screen, and the next
        // press returns from the route to the tab's home.
        back.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.screen() is RouteFragment)
        back.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.screen() is NavigationHomeFragment)
    }
}

package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Bundle
import android.os.Looper
import app.picture.RecentRouteLocationManager
import app.places.SearchMode
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.screen
import com.galletor.reprime.ui.settings.activity.DashSession
import com.galletor.reprime.ui.userdatavalidation.SignedInRider
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.places.api.model.Place
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import places3.PlaceSearchResult
import rk.Host

/** The rider, guided on the navigation tab with the dash connected, picks a place from a list the dash shows. */
@RunWith(RobolectricTestRunner::class)
class DashPlacePickTest {
    private val app = REApplication.getInstance()

    @Before
    fun host() {
        Host.start()
        SignedInRider.signIn("9100000140")
    }

    @After
    fun close() {
        DashSession.close()
    }

    /** Guidance to Cubbon Park, started from the route screen of the tab. */
    private fun guided(): Navigator {
        DashSession.connect()
        val tab = NavigationTab.open()
        tab.navController.navigate(R.id.RouteFragment, Bundle().apply {
            putParcelableArray("places", arrayOf(Place.builder().setId("").build(),
                Place.builder().setId("place-cubbon-park").setName("Cubbon Park").build()))
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (tab.screen() as RouteFragment).let { it.onStartNavigationClick(it.requireView()) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val navigator = (tab.requireParentFragment() as NavigationRootFragment).navigator
        assertEquals("Cubbon Park", navigator.currentRouteSegment.destinationWaypoint.title)
        return navigator
    }

    @Test
    fun recentPlacePickedOnTheDashIsWhereTheGuidanceGoes() {
        RecentRouteLocationManager.addRecentLocation(PlaceSearchResult("place-nandi-hills", "Nandi Hills", "", "", null, null), app)
        val navigator = guided()
        // The rider picks the first slot (00) of the recent places (1E).
        Host.dash.unit.press("09030002001E")
        Host.await { navigator.currentRouteSegment?.destinationWaypoint?.title == "Nandi Hills" }
    }

    @Test
    fun quickAccessPlacePickedOnTheDashIsWhereTheGuidanceGoes() {
        RecentRouteLocationManager.saveQuickAccessPois(listOf(
            Location("Home", null, null, null, false, null, "place-cubbon-park", SearchMode.SINGLE),
            Location("Nandi Hills", null, null, null, false, null, "place-nandi-hills", SearchMode.SINGLE)), app)
        val navigator = guided()
        // The second slot (01) of the quick access places (14).
        Host.dash.unit.press("090300020114")
        Host.await { navigator.currentRouteSegment?.destinationWaypoint?.title == "Nandi Hills" }
    }
}

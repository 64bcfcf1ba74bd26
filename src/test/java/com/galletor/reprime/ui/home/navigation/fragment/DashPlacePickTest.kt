package com.galletor.reprime.ui.home.navigation.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.telephony.TelephonyManager
import app.picture.RecentRouteLocationManager
import app.places.SearchMode
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.models.response.common.ModelStoreHolder
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.screen
import com.galletor.reprime.ui.settings.activity.DashSession
import com.galletor.reprime.ui.userdatavalidation.SignedInRider
import com.google.android.libraries.navigation.Navigator
import dash.tlvsOf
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

/**
 * The rider, guided on the navigation tab with the dash connected, picks a place from a list the dash shows; a call the
 * phone takes meanwhile shows on the dash.
 */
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

    @Test
    fun placesAlongTheWayPickedOnTheDashAreWhereTheGuidanceGoes() {
        val navigator = guided()
        val listed = ModelStoreHolder.getModelStore().poiAlongTheWayItemList
        // The dash asks for the RE workshops (AA, 0C) and, once they are listed, the rider picks the first, the nearest.
        Host.dash.unit.press("09030002AA0C")
        Host.await { listed.isNotEmpty() }
        Host.dash.unit.press("09030002000C")
        Host.await { navigator.currentRouteSegment?.destinationWaypoint?.title == "RE Workshop Indiranagar" }
        // Gas stations (0A) come from the nearby search, as the POI list finds them.
        Host.dash.unit.press("09030002AA0A")
        Host.await { listed.firstOrNull()?.name == "MG Road Fuel Station" }
        Host.dash.unit.press("09030002000A")
        Host.await { navigator.currentRouteSegment?.destinationWaypoint?.title == "MG Road Fuel Station" }
    }

    @Test
    fun incomingCallShowsTheCallerOnTheDash() {
        guided()
        // With the call log permission the system sends the state twice, here first the copy without the number.
        val ringing = Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
        app.sendBroadcast(Intent(ringing))
        app.sendBroadcast(ringing.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "9876543210"))
        shadowOf(Looper.getMainLooper()).idle()
        // No contact has the number: the dash shows the number (0522, as text ending in 00).
        val caller = "0522000B" + "9876543210".toByteArray().joinToString("") { "%02X".format(it) } + "00"
        while (tlvsOf(Host.dash.receive()).none { it == caller }) Unit
    }
}

/*
 * Rides guided navigation from start to finish: a route with stops is planned, Start is tapped,
 * and simulated GPS fixes move the rider along it. host() grants fine location, enables the GPS
 * provider and gives the first fix. at() advances the main looper by two seconds before each new
 * fix and idles afterwards so that listeners run. guide() opens the route screen through the tab's
 * NavHostFragment and starts guidance, and navigator() fetches the turn-by-turn Navigator so its
 * current segment can be read. The tests cover a stop added mid-ride, the dash-connected bar and
 * footer with projection and Wi-Fi loss, and a full ride to the trip summary.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import analytics.AppUtils
import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.InfotainmentDeviceBinding
import app.binding.ManageDevicesBinding
import app.binding.NavigationFragmentBinding
import app.viewmodel2.MapViewModel
import app.viewmodel2.NavigationViewModel
import app.wifi2.WifiConnector
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import com.galletor.reprime.ui.home.navigation.activity.ManageDeviceActivity
import com.galletor.reprime.ui.home.navigation.connectionflow.ApiServiceFactory
import com.galletor.reprime.ui.home.navigation.connectionflow.ClusterInfo
import com.galletor.reprime.ui.home.navigation.connectionflow.DeviceProvisionApi
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.back
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.screen
import com.galletor.reprime.ui.home.navigation.activity.NavigationSummaryActivity
import com.galletor.reprime.ui.settings.activity.DashSession
import com.galletor.reprime.ui.userdatavalidation.SignedInRider
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.places.api.model.Place
import dash.tlvsOf
import java.time.Duration
import media.EncodedFrame
import media.MediaEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import vehicle.SecureVehicleStore

@RunWith(RobolectricTestRunner::class)
class NavigationFragmentTest {

    /**
     * Robolectric's application. The location and connectivity shadows are both taken from its
     * system services.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun host() {
        rk.Host.start()
        // The permission is granted up front, so the app's location requests proceed without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        at(12.9716, 77.5946)
    }

    private fun at(lat: Double, lng: Double) {
        // Two seconds of looper time before each fix keep successive fixes apart on the simulated
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // Both the wall time and the elapsed realtime come from the current clocks, so the fix
            // is fresh whichever clock the code checks.
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the tab's route screen with these stops after the rider's position and taps Start. */
    private fun guide(home: REHomeActivity, vararg stops: Pair<String, String>): NavHostFragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = (home.supportFragmentManager.findFragmentByTag("tab_0") as NavigationRootFragment)
            .childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.RouteFragment, Bundle().apply {
            // The places are the empty-id place followed by each stop in the order given. For
            // example, two stop pairs produce an array of three places.
            putParcelableArray("places", arrayOf(Place.builder().setId("").build()) +
                stops.map { (id, name) -> Place.builder().setId(id).setName(name).build() })
        })
        // One second of looper time lets the route screen load its route before Start is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (host.screen() as RouteFragment).run { onStartNavigationClick(requireView()) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return host
    }

    /**
     * A raw frame suffix. The loops below keep reading dash frames until one ends with it.
     */
    private val PROJECTION_OFF = "06050001AA"

    private fun navigator(home: REHomeActivity): Navigator {
        var navigator: Navigator? = null
        // The listener fills navigator from its callback, and idling the looper delivers it. The
        // !! fails if onError was called instead or nothing arrived.
        NavigationApi.getNavigator(home, object : NavigationApi.NavigatorListener {
            override fun onNavigatorReady(ready: Navigator) { navigator = ready }
            override fun onError(errorCode: Int) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        return navigator!!
    }

    @Test
    fun aStopAddedUnderWayIsRiddenToFirst() {
        val home = Robolectric.buildActivity(REHomeActivity::class.java).setup().get()
        val host = guide(home, "place-cubbon-park" to "Cubbon Park", "place-nandi-hills" to "Nandi Hills")
        // A stop reached before the one added is not ridden again.
        at(12.9763, 77.5929)
        (host.screen() as NavigationFragment).run { onAddWaypointClick(requireView()) }
        // The add-waypoint call replaces guidance with the search screen, and idling lets that
        // screen become the host's current one.
        shadowOf(Looper.getMainLooper()).idle()
        val search = host.screen() as SearchFragment
        // The text is fed straight to the listener with start 0, before 0 and count 8, which is
        // the length of Lakeside.
        search.onTextChanged("Lakeside", 0, 0, 8)
        val results = search.requireView().findViewById<RecyclerView>(R.id.rv_search_results)
        rk.Host.await { results.adapter?.itemCount == 1 }
        // The list is measured and laid out so that it creates its child views, letting the one
        // result be clicked.
        results.measure(0, 0); results.layout(0, 0, 1000, 2000)
        results.getChildAt(0).performClick()

        rk.Host.await { host.screen() is NavigationFragment }
        // The added stop is ridden first: it is the destination of the current segment.
        assertEquals("Lakeside Cafe", navigator(home).currentRouteSegment.destinationWaypoint.title)
        at(12.9817, 77.6210)
        // After the fix at the second point, the segment's destination is the ride's last stop,
        // Nandi Hills.
        assertEquals("Nandi Hills", navigator(home).currentRouteSegment.destinationWaypoint.title)
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi") // a phone's screen, where a finger reaches the controls
    fun withTheDashConnectedTheBarShowsOnThePhone() {
        SignedInRider.signIn("9100000141")
        // The session is opened before the home activity is built. The finally block closes it
        // even when an assertion fails.
        DashSession.connect()
        try {
            // The dash has opened its session and handed over its data (the last item is its software version).
            rk.Host.await { SecureVehicleStore.getEcuSoftwareVersion() != null }
            val home = Robolectric.buildActivity(REHomeActivity::class.java).setup().get()
            val host = guide(home, "place-cubbon-park" to "Cubbon Park")
            val guidance = host.screen() as NavigationFragment
            at(12.9740, 77.5938)
            val screen = DataBindingUtil.getBinding<NavigationFragmentBinding>(guidance.requireView())!!
            val bar = screen.bottomBar
            // textSix fills only after guidance pushes an update to the bar, so waiting on it
            // waits for that first update.
            rk.Host.await { bar.textSix.text.isNotEmpty() }
            assertTrue(bar.root.isShown)
            assertTrue(bar.textTwentyTwo.isShown)
            assertEquals("Cubbon Park", bar.textTwentyTwo.text.toString())
            assertTrue(bar.root.findViewById<View>(R.id.add_stop).isShown)
            assertTrue(screen.footerView.root.isShown)
            // RESUME on the footer stops the dash's map, as the app tells the dash; the lock icon, touched, streams it
            // again: the encoder's next key frame (60 kB) reaches the dash. Recenter, touched, stops it again.
            NavigationTab.touch(screen.footerView.applyButton)
            // Each receive returns the next dash frame. Frames are dropped until one ends with
            // PROJECTION_OFF.
            while (!rk.Host.dash.receive().endsWith(PROJECTION_OFF)) Unit
            NavigationTab.touch(screen.menuIcon)
            // The frame is placed straight onto the encoder's frame queue, bypassing real
            // encoding. It is 60,005 bytes of 0x11 with its first five bytes overwritten.
            MediaEncoder.getFrameQueue().add(EncodedFrame().apply {
                data = ByteArray(60_005) { 0x11 }.also { it.fill(0, 0, 3); it[3] = 1; it[4] = 0x65 }; timestamp = 1_000_000_000L })
            // videoFrames counts the video frames the dash has received, so 1 means this one frame
            // got through.
            rk.Host.await { rk.Host.dash.videoFrames.get() == 1 }
            NavigationTab.touch(screen.logoImage)
            // Touching recenter produces another frame ending with PROJECTION_OFF, which the loop
            // consumes.
            while (!rk.Host.dash.receive().endsWith(PROJECTION_OFF)) Unit
            // A finger drags the bar sheet up through the window: Add waypoint, below the screen's edge before, opens the
            // stop search when touched; Back returns to the guidance.
            NavigationTab.swipeUp(bar.root, 30f, 100f, 600f, 1200f)
            NavigationTab.touch(bar.root.findViewById(R.id.add_stop))
            assertTrue(host.screen() is SearchFragment)
            host.back()
            // The binding is read again from the host's current screen after Back rather than
            // reused.
            val back = DataBindingUtil.getBinding<NavigationFragmentBinding>(host.screen().requireView())!!
            assertTrue(back.footerView.root.isShown && back.bottomBar.root.isShown)
            // The dash's Wi-Fi is lost, as the phone reports it: footer and bar go.
            val wifi = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let { shadowOf(it).networkCallbacks }
                .filterIsInstance<WifiConnector.ConnectivityCallback>().single()
            wifi.onLost(ShadowNetwork.newInstance(1))
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(back.footerView.root.isShown)
            assertFalse(back.bottomBar.root.isShown)
            // A second later it is back: the rider rides on and the dash gets the ride's guidance (05xx) again; My device
            // lists the rider's dash as connected.
            Thread.sleep(1000)
            wifi.onAvailable(ShadowNetwork.newInstance(1))
            at(12.9754, 77.5932)
            // tlvsOf splits a received frame into items. The loop waits for a frame with any item
            // beginning 05.
            while (tlvsOf(rk.Host.dash.receive()).none { it.startsWith("05") }) Unit
            // The dash is saved under the signed-in rider's id from AppUtils, so My device lists
            // it as that rider's.
            ApiServiceFactory.buildService(DeviceProvisionApi::class.java).saveClusterInfo("application/json", ClusterInfo("CH1", "DASH-1",
                "passphrase1", null, null, null, null, null, null, null, null, null, null, AppUtils.getUserId())).execute()
            val devices = Robolectric.buildActivity(ManageDeviceActivity::class.java).setup().get().supportFragmentManager
                .findFragmentById(R.id.manage_device_container)!!.requireView().let { DataBindingUtil.getBinding<ManageDevicesBinding>(it)!!.deviceRecyclerView }
            rk.Host.await { (devices.adapter?.itemCount ?: 0) == 1 }
            devices.measure(0, 0); devices.layout(0, 0, 1000, 2000)
            val row = DataBindingUtil.getBinding<InfotainmentDeviceBinding>(devices.getChildAt(0))!!
            // The title and status are compared as a pair, so a failure reports both values.
            assertEquals("DASH-1" to app.getString(R.string.text_connected), row.titleText.text.toString() to row.statusText.text.toString())
        } finally {
            DashSession.close()
        }
    }

    @Test
    fun guidesThroughTheStopToTheTripSummary() {
        val home = Robolectric.buildActivity(REHomeActivity::class.java).setup().get()
        // Dialogs shown before guidance are set aside, so the check below looks only at dialogs
        // opened by guide().
        val shownBefore = ShadowDialog.getShownDialogs().toSet()
        val host = guide(home, "place-cubbon-park" to "Cubbon Park", "place-nandi-hills" to "Nandi Hills")

        val guidance = host.screen() as NavigationFragment
        val navigator = navigator(home)
        assertTrue(navigator.isGuidanceRunning)
        // No ProgressDialog opened while starting guidance may still be showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it !in shownBefore && it is ProgressDialog && it.isShowing })
        // The add-stop drawer's confirm knows the ride's stops (it names the last one).
        guidance.onAddWaypointConfirmClick(guidance.requireView())
        // More, touched, closes the action buttons and opens them again; the sound button, touched, mutes the guidance.
        val screen = DataBindingUtil.getBinding<NavigationFragmentBinding>(guidance.requireView())!!
        // Three taps on More, each toggling the action buttons, so they end up opposite to how
        // they started.
        repeat(3) { NavigationTab.touch(screen.imageViewOne) }
        NavigationTab.touch(screen.floatingButton)
        // Comparing against true also fails when muted holds null.
        assertEquals(true, ViewModelProvider(home).get(NavigationViewModel::class.java).muted.value)
        // A stop ticked in the stops drawer lets its remove button open the removal's confirm.
        guidance.onWaypointsOpenClick(guidance.requireView())
        // The stop list is measured and laid out so that its first row exists and its checkbox can
        // be ticked.
        screen.sideView.tripPlan.run { measure(0, 0); layout(0, 0, 1000, 1000); getChildAt(0).findViewById<View>(R.id.waypoint_checkbox).performClick() }
        screen.sideView.statusText.performClick()
        assertEquals(View.GONE, screen.sideView.statusView.visibility)

        at(12.9740, 77.5938)
        val bar = screen.bottomBar
        // The turn-by-turn service hands its updates on from its own thread.
        rk.Host.await { bar.textSix.text.isNotEmpty() }
        assertEquals("Cubbon Park", bar.textTwentyTwo.text.toString())

        at(12.9763, 77.5929)
        // After this fix, the current segment's destination is the second stop, Nandi Hills.
        assertEquals("Nandi Hills", navigator.currentRouteSegment.destinationWaypoint.title)

        val map = ViewModelProvider(home).get(MapViewModel::class.java)
        // Follow mode is switched off by hand. The next fix, 0.0571 degrees of longitude further
        // east, is expected to switch it on again.
        map.followEnabled.value = false
        at(12.9763, 77.65)
        assertEquals(true, map.followEnabled.value)

        // This fix ends the ride: the summary activity is the next activity started.
        at(13.3702, 77.6835)
        val summary = shadowOf(home).nextStartedActivity
        assertEquals(NavigationSummaryActivity::class.java.name, summary.component!!.className)
        // The default 0.0 is below 40,000, so a missing distance extra fails this check too.
        assertTrue(summary.getDoubleExtra("BCT_DISTANCE", 0.0) > 40_000)
        // The default -1.0 lies outside 0.0..1.0, so a missing duration extra fails this check.
        assertTrue(summary.getDoubleExtra("BCT_DURATION", -1.0) in 0.0..1.0)
    }
}

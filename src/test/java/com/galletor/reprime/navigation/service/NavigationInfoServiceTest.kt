/*
 * Drives a simulated navigation session on the Robolectric host and checks that route progress
 * reaches NavigationInfoService by way of the navigator's service binding. The test seeds a
 * last-known GPS fix, builds the service and registers its binder, so that binding to its
 * component name connects to that same instance. It then registers the service with the navigator
 * for updates and simulates guidance until an arrival event fires. The progress values collected
 * by the listener must show the distance to the destination shrinking to at most 30 meters.
 */
package com.galletor.reprime.navigation.service

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import app.callbacks2.ValueListener
import com.google.android.libraries.navigation.ArrivalEvent
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.SimulationOptions
import com.google.android.libraries.navigation.Waypoint
import navinfo.NavInfo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** Guidance simulated to arrival: the navigator's turn-by-turn updates reach the app's NavigationInfoService. */
@RunWith(RobolectricTestRunner::class)
class NavigationInfoServiceTest {

    @Test
    fun simulatedGuidanceReportsProgressUntilArrival() {
        val app = RuntimeEnvironment.getApplication()
        // Fine location is granted and a last-known GPS fix is set before the navigator is
        // requested, so a start position is already in place when the destination is set.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val start = Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.97; longitude = 77.59; time = 1 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, start)

        val service = Robolectric.buildService(NavigationInfoService::class.java).create().get()
        val component = ComponentName(app.packageName, NavigationInfoService::class.java.name)
        // Without this, binding to the service component would not reach the built instance; with
        // it, a bind to this component name connects with that instance's binder, so its listener
        // sees the updates.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent()))
        // The listener appends here while the polling loop below reads, possibly from different
        // threads, so a copy-on-write list is used.
        val progress = CopyOnWriteArrayList<NavInfo>()
        service.setRouteProgressListener(object : ValueListener {
            override fun onValueChanged(value: NavInfo) { progress += value }
        })

        var navigator: Navigator? = null
        NavigationApi.getNavigator(Robolectric.buildActivity(Activity::class.java).setup().get(),
            object : NavigationApi.NavigatorListener {
                override fun onNavigatorReady(ready: Navigator) { navigator = ready }
                override fun onError(errorCode: Int) {}
            })
        // Idling the main looper delivers onNavigatorReady; if it has not run, navigator stays
        // null and the next line throws.
        ShadowLooper.idleMainLooper()
        val nav = navigator!!
        // Registration must report success, and the following idle lets the binding to the service
        // go through before guidance starts.
        assertTrue(nav.registerServiceForNavUpdates(app.packageName, NavigationInfoService::class.java.name, 1))
        ShadowLooper.idleMainLooper()

        val arrivals = mutableListOf<ArrivalEvent>()
        nav.addArrivalListener { arrivals += it }
        nav.setDestinations(listOf(Waypoint.builder().setLatLng(12.98, 77.59).setTitle("Dealer").build()), null, null)
        nav.startGuidance()
        nav.simulator.simulateLocationsAlongExistingRoute(SimulationOptions().speedMultiplier(5f))
        // Advances the simulated clock one second per step, for at most 60 steps, and stops
        // advancing once an arrival has been recorded.
        repeat(60) { if (arrivals.isEmpty()) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }

        // single() fails on zero or several events, so exactly one arrival must occur, and it must
        // be the final destination.
        assertTrue(arrivals.single().isFinalDestination)
        val deadline = System.currentTimeMillis() + 10000
        // Progress can trail the arrival, so this polls in real time for up to 10 s until there
        // are at least two values and the last is within 30 m; on timeout the loop just ends and
        // the assertions below decide.
        while ((progress.size < 2 || progress.last().distanceToFinalDestinationMeters > 30) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The first reported distance must be larger than the last, so progress actually counted
        // down along the route.
        assertTrue(progress.first().distanceToFinalDestinationMeters > progress.last().distanceToFinalDestinationMeters)
        assertTrue(progress.last().distanceToFinalDestinationMeters <= 30)
    }
}

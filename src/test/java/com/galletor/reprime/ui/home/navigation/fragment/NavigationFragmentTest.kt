package com.galletor.reprime.ui.home.navigation.fragment

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import analytics.AppUtils
import app.config.AppConfig
import androidx.navigation.fragment.NavHostFragment
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.places.api.model.Place
import com.google.gson.Gson
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationFragmentTest {

    @Test
    fun startOnThePlannedRouteOpensGuidanceToTheDestination() {
        AppUtils.setConfig(Gson().fromJson("{\"tbtURL\":\"http://localhost/\",\"apiKey\":\"places-key\"}", AppConfig::class.java))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.9716; longitude = 77.5946 })
        val args = Bundle().apply {
            putParcelableArray("places", arrayOf(Place.builder().setId("").build(),
                Place.builder().setId("place-cubbon-park").setName("Cubbon Park").build()))
        }
        val home = Robolectric.buildActivity(REHomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = home.supportFragmentManager.findFragmentByTag("tab_0") as NavigationRootFragment
        val host = root.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.RouteFragment, args)
        shadowOf(Looper.getMainLooper()).idle()
        val route = host.childFragmentManager.primaryNavigationFragment as RouteFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        route.onStartNavigationClick(route.requireView())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val guidance = host.childFragmentManager.primaryNavigationFragment
        assertTrue(guidance is NavigationFragment)
        var navigator: Navigator? = null
        NavigationApi.getNavigator(home, object : NavigationApi.NavigatorListener {
            override fun onNavigatorReady(ready: Navigator) { navigator = ready }
            override fun onError(errorCode: Int) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(navigator!!.isGuidanceRunning)
        assertEquals("Cubbon Park", navigator!!.currentRouteSegment.destinationWaypoint.title)
    }
}

package com.galletor.reprime.ui.home.navigation.fragment

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import org.robolectric.Robolectric
import app.binding.RouteFragmentBinding4
import org.robolectric.RuntimeEnvironment
import app.navigation5.NavigationUtils
import com.galletor.reprime.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.places.api.model.Place
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteFragmentTest {

    private fun place(id: String, name: String, lat: Double, lng: Double) =
        Place.builder().setId(id).setName(name).setLatLng(LatLng(lat, lng)).build()

    @Test
    fun plansTheRouteThroughTheStop() {
        rk.Host.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.9716; longitude = 77.5946; time = System.currentTimeMillis()
        })
        val args = Bundle().apply {
            putParcelableArray("places", arrayOf(Place.builder().setId("").build(),
                place("stop", "Hebbal", 13.0358, 77.5970), place("end", "Nandi Hills", 13.3702, 77.6835)))
        }
        val home = Robolectric.buildActivity(REHomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = home.supportFragmentManager.findFragmentByTag("tab_0") as NavigationRootFragment
        val host = root.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.RouteFragment, args)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as RouteFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        var navigator: Navigator? = null
        NavigationApi.getNavigator(fragment.requireActivity(), object : NavigationApi.NavigatorListener {
            override fun onNavigatorReady(ready: Navigator) { navigator = ready }
            override fun onError(errorCode: Int) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        val legs = navigator!!.timeAndDistanceList
        assertEquals("Hebbal", navigator!!.currentRouteSegment.destinationWaypoint.title)
        assertEquals(2, legs.size)
        assertEquals(NavigationUtils.formatDistanceText(legs[1].meters),
            DataBindingUtil.getBinding<RouteFragmentBinding4>(fragment.requireView())!!.warningBinding.etaText.text.toString())
    }
}

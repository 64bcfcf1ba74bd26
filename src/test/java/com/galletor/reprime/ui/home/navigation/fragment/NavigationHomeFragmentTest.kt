package com.galletor.reprime.ui.home.navigation.fragment

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import analytics.AppUtils
import app.binding.NavigationHomeFragmentBinding
import app.config.AppConfig
import app.places.SearchMode
import app.viewmodel2.NavigationViewModel2
import com.google.gson.Gson
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location as PlaceLocation
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.navigation2.NavigationDirections
import app.viewmodel.RouteStatusViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import rk.JsonServer
import weather2.LocationData
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationHomeFragmentTest {

    private fun openNavigationTab(tbtUrl: String = "http://localhost/"): NavHostFragment {
        AppUtils.setConfig(Gson().fromJson("""{"tbtURL":"$tbtUrl","apiKey":"places-key"}""", AppConfig::class.java))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.97; longitude = 77.59 })
        val home = Robolectric.buildActivity(REHomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = home.supportFragmentManager.findFragmentByTag("tab_0") as NavigationRootFragment
        return root.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    @Test
    fun searchBarOpensSearch() {
        val host = openNavigationTab()
        val home = host.childFragmentManager.primaryNavigationFragment
        assertTrue(home is NavigationHomeFragment)
        DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(home!!.requireView())!!.titleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SearchFragment)
    }

    @Test
    fun aSavedLocationFromTheCategoriesScreenIsSelected() {
        val host = openNavigationTab()
        val saved = com.galletor.reprime.places.dummydata.Location("Home", 12.97, 77.59, "POINT_OF_INTEREST", false, "Bengaluru", "id-home", app.places.SearchMode.SINGLE)
        host.navController.navigate(NavigationDirections.navigateToNavigationHome(location = saved, isFromCategoryFragment = true))
        shadowOf(Looper.getMainLooper()).idle()
        val home = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals("Home", ViewModelProvider(home.requireActivity())[NavigationViewModel2::class.java].selectedLocation.value?.name)
    }

    @Test
    fun aPlaceFromSearchIsShownAndItsWeatherFetched() {
        JsonServer("/weather/weather/", "{}").use { server ->
            val host = openNavigationTab(server.url())
            val place = Place.builder().setId("place-cubbon-park").setName("Cubbon Park").setLatLng(LatLng(12.9763, 77.5929)).build()
            host.navController.navigate(NavigationDirections.navigateToNavigationHome(place))
            shadowOf(Looper.getMainLooper()).idle()
            val home = host.childFragmentManager.primaryNavigationFragment!!
            assertEquals("Cubbon Park", ViewModelProvider(home.requireActivity())[NavigationViewModel2::class.java].selectedPlace.value?.name)
            ViewModelProvider(home)[RouteStatusViewModel::class.java].getState().value = LocationData("204108")
            JsonServer.await { synchronized(server.requests) { server.requests.any { it.contains("currentconditions/v1/204108") } } }
        }
    }
}

package com.galletor.reprime.ui.home.navigation.fragment

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.MapInfoBinding
import app.navigation2.MyRouteFragmentDirections
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rk.Host

/** The navigation tab as the home screen opens it (rk.Host started), on the rider's phone with a GPS fix. */
object NavigationTab {
    fun open(): NavHostFragment {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(12.9716, 77.5946))
        val home = Robolectric.buildActivity(REHomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        moveTo(12.9716, 77.5946)
        val root = home.supportFragmentManager.findFragmentByTag("tab_0") as NavigationRootFragment
        return root.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /** The rider moves to the given position. */
    fun moveTo(lat: Double, lng: Double) {
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(fix(lat, lng))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** My routes, opened by the nav graph's action, once it lists a route: its first row. */
    fun NavHostFragment.firstOfMyRoutes(): MapInfoBinding {
        navController.navigate(MyRouteFragmentDirections.navigateToMyroute())
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen().requireView().findViewById<RecyclerView>(R.id.my_routes_recyclerview)
        Host.await { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
    }

    /** The screen the tab shows. */
    fun NavHostFragment.screen(): Fragment = childFragmentManager.primaryNavigationFragment!!

    private fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }
}

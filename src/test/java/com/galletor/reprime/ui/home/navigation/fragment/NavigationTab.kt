package com.galletor.reprime.ui.home.navigation.fragment

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.MapInfoBinding
import app.navigation2.MyRouteFragmentDirections
import app.navigation2.NavigationDirections
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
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
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
    }

    /** A finger on the view's centre, sent through its window as a phone sends it. */
    fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger put down on the view, at its centre's x and `fromTop` below its top, moved up through `up`'s distances and lifted at the last. */
    fun swipeUp(view: View, fromTop: Float, vararg up: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        val moves = listOf(MotionEvent.ACTION_DOWN to 0f) + up.dropLast(1).map { MotionEvent.ACTION_MOVE to it } + (MotionEvent.ACTION_UP to up.last())
        moves.forEachIndexed { i, (action, dy) ->
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40L, action, at[0] + view.width / 2f, at[1] + fromTop - dy, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The first shown view under this one whose text holds the given text. */
    fun View.withText(text: String): View = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    fun cubbonPark(): Place =
        Place.builder().setId("place-cubbon-park").setName("Cubbon Park").setAddress("Kasturba Road, Bengaluru, Karnataka, India").setLatLng(LatLng(12.9763, 77.5929)).build()

    /** The tab's home on Cubbon Park, with its save sheet opened. */
    fun saveSheetOnCubbonPark(): NavHostFragment {
        val host = open()
        host.navController.navigate(NavigationDirections.navigateToNavigationHome(cubbonPark()))
        shadowOf(Looper.getMainLooper()).idle()
        (host.screen() as NavigationHomeFragment).onSaveLocationClick2(null)
        return host
    }

    /** The rider presses Back. */
    fun NavHostFragment.back() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen the tab shows. */
    fun NavHostFragment.screen(): Fragment = childFragmentManager.primaryNavigationFragment!!

    private fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }
}

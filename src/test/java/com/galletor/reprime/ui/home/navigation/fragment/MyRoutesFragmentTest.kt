package com.galletor.reprime.ui.home.navigation.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.navigation2.MyRouteFragmentDirections
import app.trip2.TripBodyWithImage
import app.viewmodel2.MapViewModel
import com.bosch.softtec.micro.tenzing.client.model.VisibilityType
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.firstOfMyRoutes
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import models.LocationFix
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ride.track.Breadcrumb
import ride.track.BreadcrumbTrail
import rk.Host
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyRoutesFragmentTest {

    private lateinit var home: REHomeActivity
    private lateinit var root: NavigationRootFragment
    private lateinit var host: NavHostFragment

    @Before
    fun open() {
        Host.start()
        home = Robolectric.buildActivity(REHomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        root = home.supportFragmentManager.findFragmentByTag("tab_0") as NavigationRootFragment
        host = root.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    private fun myRoutes(): MyRoutesFragment {
        host.navController.navigate(MyRouteFragmentDirections.navigateToMyroute())
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as MyRoutesFragment
    }

    @Test
    fun listsTheRidersUploadedRoute() {
        REApplication.getInstance().getTripService().uploadTripImage(TripBodyWithImage().track(emptyList()).directions(emptyList())
            .apply { name = "Coast road"; description = "Sea views"; visibility = VisibilityType.PUBLIC })
        val row = host.firstOfMyRoutes()
        assertEquals("Coast road", row.valueSeven.text.toString())
        assertEquals(home.getString(R.string.ride_public), row.valueEight.text.toString())
    }

    @Test
    fun importedGpxOpensSaveWithItsTrail() {
        val gpx = File(home.cacheDir, "ride.gpx")
        root.navigationSession.exportTrail(BreadcrumbTrail((0..2).map {
            Breadcrumb(LocationFix(12.97 + it * 0.001, 77.59, timestamp = 1_700_000_000_000L + it * 1000), null, false)
        }), gpx)
        myRoutes().importGpx()
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(gpx)))
        Host.await { host.childFragmentManager.primaryNavigationFragment is SaveBreadcrumbTrailFragment }
        assertEquals(3, ViewModelProvider(home).get(MapViewModel::class.java).clusterInfo.value!!.breadcrumbs.size)
    }
}

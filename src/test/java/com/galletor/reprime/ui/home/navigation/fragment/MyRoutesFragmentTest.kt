/*
 * Tests the My routes screen of the navigation tab: its rows for uploaded trips and the difficulty
 * filter, importing a GPX file into the save screen, and a trail kept on the phone while offline.
 * keepTrail stores a trail in the local database and records it as unsaved, with a JSON body, the
 * way the save screen keeps a trail whose upload failed. Network, once installed as the default
 * ProxySelector, sends every connection to a closed local port while off is true. Before each
 * test, open() builds the home activity and keeps its navigation tab's root and host. After each
 * test, online() turns Network back on.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.MapInfoBinding
import app.binding.RouteDetailBinding2
import app.navigation2.MyRouteFragmentDirections
import app.navigation2.UnsavedTripStore
import app.trip2.TripBodyWithImage
import app.viewmodel2.MapViewModel
import com.bosch.softtec.components.theseus.persistance.TheseusDatabase
import com.bosch.softtec.micro.tenzing.client.model.VisibilityType
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.firstOfMyRoutes
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.screen
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.touch
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import models.LocationFix
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ride.track.Breadcrumb
import ride.track.BreadcrumbTrail
import rk.Host
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** A trail kept to be saved later, as the save screen keeps it when the upload fails: its body and its stored trail. */
fun keepTrail(body: String): UnsavedTripStore {
    val app = RuntimeEnvironment.getApplication()
    // A single breadcrumb is enough. The trail's startTime is the key that saveTrip stores the
    // body under.
    val trail = BreadcrumbTrail(listOf(Breadcrumb(LocationFix(12.97, 77.59, timestamp = 1_700_000_000_000L), null, false)))
    // The insert runs on a separate thread, and get() blocks until it finishes, so the trail is in
    // the database before saveTrip records it.
    Executors.newSingleThreadExecutor().submit(Callable { TheseusDatabase.getValue(app).getPageDao().insert(trail) }).get()
    return UnsavedTripStore(app).apply { saveTrip(trail.startTime, body, emptyList()) }
}

/** The phone's connection, while off: every request of the app fails to connect. */
object Network : ProxySelector() {
    /**
     * The object is initialised when it is first referenced, which is as the argument of
     * setDefault. So online captures the previous default selector, not Network itself, and
     * requests pass through to it while off is false.
     */
    private val online = ProxySelector.getDefault()
    /**
     * select() reads this on every call, so changing it affects the next request without
     * installing the selector again.
     */
    var off = false
    override fun select(uri: URI): List<Proxy> =
        if (off) listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1))) else online.select(uri)
    /**
     * Connection failures are ignored, so the selector's state never changes because of one.
     */
    override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
}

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

    @After
    fun online() {
        // Network stays installed as the default selector after a test. Only the flag is reset,
        // which makes requests pass through again.
        Network.off = false
    }

    private fun myRoutes(): MyRoutesFragment {
        // Goes straight to My routes through the generated direction instead of tapping through
        // the home. Idling then makes the new screen the primary fragment.
        host.navController.navigate(MyRouteFragmentDirections.navigateToMyroute())
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as MyRoutesFragment
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    fun listsTheRidersUploadedRouteAndFiltersByDifficulty() {
        // Two trips with empty tracks are uploaded: first an easy one, then a hard public one with
        // a description.
        REApplication.getInstance().getTripService().uploadTripImage(TripBodyWithImage().track(emptyList()).directions(emptyList())
            .apply { name = "Hill climb"; difficulty = "EASY" })
        REApplication.getInstance().getTripService().uploadTripImage(TripBodyWithImage().track(emptyList()).directions(emptyList())
            .apply { name = "Coast road"; description = "Sea views"; visibility = VisibilityType.PUBLIC; difficulty = "HARD" })
        val row = host.firstOfMyRoutes()
        // The trip uploaded second, Coast road, shows in the first row.
        assertEquals("Coast road", row.valueSeven.text.toString())
        assertEquals(home.getString(R.string.ride_public), row.valueEight.text.toString())
        val screen = host.screen().requireView()
        val list = screen.findViewById<RecyclerView>(R.id.my_routes_recyclerview)
        assertEquals(2, list.adapter!!.itemCount)
        // Reads the first row's title each time it is called, or null while the list has no holder
        // at position 0, so it can be polled.
        val top = { list.findViewHolderForAdapterPosition(0)?.let { DataBindingUtil.getBinding<MapInfoBinding>(it.itemView)!!.valueSeven.text.toString() } }
        touch(screen.findViewById(R.id.my_routes_filter_icon))
        touch(screen.findViewById(R.id.level_easy))
        touch(screen.findViewById(R.id.my_routes_apply))
        // The filter is applied asynchronously, so the test waits for both the row count and the
        // top row.
        Host.await { list.adapter!!.itemCount == 1 && top() == "Hill climb" }
        touch(screen.findViewById(R.id.my_routes_filter_icon))
        touch(screen.findViewById(R.id.level_hard))
        touch(screen.findViewById(R.id.my_routes_apply))
        // Choosing hard after easy replaces the easy choice instead of adding to it. One row
        // remains, and the easy button is left unchecked.
        Host.await { top() == "Coast road" }
        assertEquals(1, list.adapter!!.itemCount)
        assertFalse(screen.findViewById<RadioButton>(R.id.level_easy).isChecked)
    }

    @Test
    fun importedGpxOpensSaveWithItsTrail() {
        val gpx = File(home.cacheDir, "ride.gpx")
        // Writes a three-point trail to a cache file with the app's own exporter, so the import
        // reads a file in the format that export produces. The points are at latitudes 12.970,
        // 12.971 and 12.972, one second apart.
        root.navigationSession.exportTrail(BreadcrumbTrail((0..2).map {
            Breadcrumb(LocationFix(12.97 + it * 0.001, 77.59, timestamp = 1_700_000_000_000L + it * 1000), null, false)
        }), gpx)
        myRoutes().importGpx()
        // importGpx starts a picker for a result instead of reading a file itself. The test
        // answers that request with the file's Uri.
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(gpx)))
        Host.await { host.childFragmentManager.primaryNavigationFragment is SaveBreadcrumbTrailFragment }
        // 3 matches the three breadcrumbs written above. They are read from the activity-scoped
        // MapViewModel that the save screen is given.
        assertEquals(3, ViewModelProvider(home).get(MapViewModel::class.java).clusterInfo.value!!.breadcrumbs.size)
    }

    @Test
    fun offlineKeptTrailIsListedOnceAfterItsDetail() {
        // The kept trail is the only route, so it appears as the first My routes row.
        keepTrail("""{"name":"Evening ride","visibility":"private"}""")
        // The selector is installed and switched off before the row is touched, so every request
        // the detail makes fails to connect.
        ProxySelector.setDefault(Network)
        Network.off = true
        touch(host.firstOfMyRoutes().button2)
        val detail = host.childFragmentManager.primaryNavigationFragment as MyRouteDetailFragment
        val back = DataBindingUtil.getBinding<RouteDetailBinding2>(detail.requireView())!!.imageView2
        // The detail's back arrow becomes visible asynchronously, so the test waits before
        // touching it.
        Host.await { back.isShown }
        touch(back)
        val again = (host.childFragmentManager.primaryNavigationFragment as MyRoutesFragment).requireView()
            .findViewById<RecyclerView>(R.id.my_routes_recyclerview)
        // The count is read only after the latest shown dialog has closed, once the list has
        // returned from the detail.
        Host.await { !ShadowDialog.getLatestDialog().isShowing }
        // One row shows that returning from the detail does not list the kept trail a second time.
        assertEquals(1, again.adapter!!.itemCount)
    }
}

/*
 * Drives the route detail screen for one uploaded trip through its three actions: exporting the
 * trail as a GPX file and sharing it, editing the trip's name, visibility, ride type and
 * difficulty, and deleting it after a confirm. Before each test, open() starts the fake server,
 * uploads one trip with two track points, opens the home activity and taps the first My routes row
 * to reach the detail. The host and fragment fields it sets are then shared by every test. Results
 * are checked against the trips the server stores, read through trip(), so the assertions see what
 * the app sent, not only what the screen shows.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.binding.EditBreadcrumbTrailBinding
import app.binding.RouteDetailBinding2
import app.trip2.GpsPoint
import app.trip2.TripBodyWithImage
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.firstOfMyRoutes
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import rk.Host
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyRouteDetailFragmentTest {

    /**
     * The tab's navigation host, kept so tests can read its current primary fragment after each
     * navigation.
     */
    private lateinit var host: NavHostFragment
    private lateinit var fragment: MyRouteDetailFragment

    /** A trip the rider uploaded, opened from My routes in the navigation tab. */
    @Before
    fun open() {
        Host.start()
        // The two points are one minute apart, since their times differ by 60,000 ms. The second
        // point's latitude, 12.98, is what the GPX test looks for in the exported file. The ride
        // category and difficulty are set so that the edit screen opens with both already ticked.
        REApplication.getInstance().getTripService().uploadTripImage(TripBodyWithImage().directions(emptyList()).track(listOf(
            GpsPoint().latitude(12.97).longitude(77.59).time(1_700_000_000_000L),
            GpsPoint().latitude(12.98).longitude(77.6).time(1_700_000_060_000L))).apply { name = "Coast road"; rideCategory = "LONG_RIDE"; difficulty = "HARD" })
        val home = Robolectric.buildActivity(REHomeActivity::class.java).setup().get()
        // Idling the main looper runs the posted fragment transactions, so the tab_0 fragment
        // exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val root = home.supportFragmentManager.findFragmentByTag("tab_0") as NavigationRootFragment
        host = root.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.firstOfMyRoutes().button2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The primary navigation fragment is the host's current destination, so this cast fails if
        // the tap did not navigate to the detail.
        fragment = host.childFragmentManager.primaryNavigationFragment as MyRouteDetailFragment
        val binding = DataBindingUtil.getBinding<RouteDetailBinding2>(fragment.requireView())!!
        // The title is filled only after the trip is fetched, so the test waits for it rather than
        // reading it at once.
        Host.await { binding.textView14.text.toString() == "Coast road" }
    }

    /**
     * Reads the single trip the fake server holds under trips.items. single() fails if there are
     * none or more than one.
     */
    private fun trip() = Host.server.list("trips", "items").single().asJsonObject

    @Test
    fun exportsTheTrailAsGpxAndSharesTheFile() {
        // Robolectric keeps public folders out of the storage root FileProvider serves, and
        // FileProvider keeps the roots of the run's first test: join them again.
        val documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        // After this, the Documents folder lies inside the external storage root, so a file
        // written there can be given a content URI.
        ShadowEnvironment.setExternalStorageDirectory(documents.parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The fragment's own view stands in for the clicked view. The handler writes the GPX file
        // under Documents and starts a share chooser.
        fragment.onSaveGpxClick(fragment.requireView())
        val chooser = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The export folder must hold exactly one file after the call; single() fails if none or
        // several were written.
        val gpx = File(documents, "GPX File").listFiles()!!.single().readText()
        // 12.98 is only the second track point's latitude, so finding it shows that the track
        // points reached the file, not just a header.
        assertTrue(gpx.contains("12.98"))
    }

    @Test
    fun editedNameIsPatchedOnTheTrip() {
        fragment.onEditClick(fragment.requireView())
        shadowOf(Looper.getMainLooper()).idle()
        // onEditClick navigates to the edit screen, and after idling, that screen is the host's
        // primary fragment.
        val edit = host.childFragmentManager.primaryNavigationFragment as EditBreadcrumbTrailFragment
        val binding = DataBindingUtil.getBinding<EditBreadcrumbTrailBinding>(edit.requireView())!!
        // The update control is the root's second child, a group whose first child is its label.
        // It is found by position, so reordering that layout changes what this line reaches.
        val update = (binding.root as ViewGroup).getChildAt(1) as ViewGroup
        // The wait covers two things: the name field being filled from the trip and the update
        // control becoming clickable.
        Host.await { binding.editText1.text.toString() == "Coast road" && update.isClickable }
        assertEquals(edit.getString(R.string.update), (update.getChildAt(0) as TextView).text.toString())
        // The trip's ride type and difficulty are ticked.
        assertTrue(binding.root.findViewById<RadioButton>(R.id.long_ride).isChecked)
        assertTrue(binding.root.findViewById<RadioButton>(R.id.level_hard).isChecked)
        binding.editText1.setText("Coast road at dawn")
        // check() on the group sets the visibility without a click, while the ride type and level
        // buttons are clicked. Both paths end up in the patched trip.
        binding.radioGroup.check(R.id.ride_public)
        binding.root.findViewById<RadioButton>(R.id.day_ride).performClick()
        binding.root.findViewById<RadioButton>(R.id.level_easy).performClick()
        update.performClick()
        // The server copy is polled until the new name arrives. The other fields are then read
        // from that same patched trip.
        Host.await { trip().get("name").asString == "Coast road at dawn" }
        // The public button is stored as the lower-case value public, while the ride type and
        // difficulty are stored as upper-case names.
        assertEquals("public", trip().get("visibility").asString)
        assertEquals("DAY_RIDE", trip().get("rideCategory").asString)
        assertEquals("EASY", trip().get("difficulty").asString)
    }

    @Test
    fun confirmedDeleteRemovesTheTripAndShowsSuccess() {
        fragment.onDeleteClick(fragment.requireView())
        // The latest dialog is the confirm that onDeleteClick just showed, and its OK text view
        // confirms the delete.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textView_alert_okbutton).performClick()
        Host.await { host.childFragmentManager.primaryNavigationFragment is SuccessFragment }
        // Zero items shows that the trip uploaded in open() was removed on the server, not only
        // hidden on screen.
        assertEquals(0, Host.server.list("trips", "items").size())
    }
}

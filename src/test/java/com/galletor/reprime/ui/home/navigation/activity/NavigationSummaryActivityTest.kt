/*
 * Checks the trip summary screen in two ways: built directly from an intent with distance,
 * duration and speed extras, and reached at the end of a ride started from the navigation tab of
 * the home activity. The ride helper navigates the tab's host to the Cubbon Park home destination,
 * taps through directions and the start button with timed looper idling between the steps, and
 * returns the guidance screen's binding. The full test first stops a ride with nothing recorded.
 * It then rides again, opens the summary from the intent the home activity started, taps Done, and
 * checks that the tab's home and the tab bar work again.
 */
package com.galletor.reprime.ui.home.navigation.activity

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.binding.NavigationFragmentBinding
import app.binding.NavigationHomeFragmentBinding
import app.binding.RouteFragmentBinding4
import app.navigation2.NavigationDirections
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment
import com.galletor.reprime.ui.home.navigation.fragment.NavigationRootFragment
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.back
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.cubbonPark
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.screen
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.touch
import com.galletor.reprime.ui.home.navigation.fragment.SearchFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The end-of-trip summary shows what the navigation screen put in its intent. */
@RunWith(RobolectricTestRunner::class)
class NavigationSummaryActivityTest {

    @Before
    fun host() = rk.Host.start()

    @Test
    fun showsDistanceDurationAndSpeedOfTheTrip() {
        // The US locale fixes the decimal point and the AM/PM markers that the assertions expect;
        // in a comma-decimal locale 12.5 would read 12,5.
        Locale.setDefault(Locale.US)
        val intent = Intent(RuntimeEnvironment.getApplication(), NavigationSummaryActivity::class.java)
            .putExtra("action", "nav_end").putExtra("BCT_DISTANCE", 12500.0).putExtra("BCT_DURATION", 25.0)
            .putExtra("BCT_SPEED", 30.0)
        val activity = Robolectric.buildActivity(NavigationSummaryActivity::class.java, intent).setup().get()

        // The 12500.0 distance extra must read as 12.5 km (12500 / 1000), and the 25.0 duration as
        // a whole 25 min; endsWith leaves room for a label before each value.
        assertTrue(activity.findViewById<TextView>(R.id.summary_distance).text.endsWith("12.5 km"))
        assertTrue(activity.findViewById<TextView>(R.id.summary_duration).text.endsWith("25 min"))
        // Speed is compared as the whole text, so it keeps one decimal and the km/h unit: 30.0
        // gives "30.0 km/h".
        assertEquals("30.0 km/h", activity.findViewById<TextView>(R.id.summary_speed).text.toString())
    }

    /** From the tab's home on Cubbon Park: Get direction, then START NOW (the ride records from its start). */
    private fun rideToCubbonPark(host: NavHostFragment): NavigationFragmentBinding {
        host.navController.navigate(NavigationDirections.navigateToNavigationHome(cubbonPark()))
        shadowOf(Looper.getMainLooper()).idle()
        touch(DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(host.screen().requireView())!!
            .includedItemThree.root.findViewById(R.id.route_details_directions))
        // idleFor advances the looper clock, so delayed work after Get direction runs before the
        // route screen's binding is read; START NOW gets two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        touch(DataBindingUtil.getBinding<RouteFragmentBinding4>(host.screen().requireView())!!.warningBinding.bottomDivider)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The binding type comes from the return type, so the screen now shown must be the
        // guidance screen.
        return DataBindingUtil.getBinding(host.screen().requireView())!!
    }

    /** The tab's home is back with its tab bar: its search bar opens search. */
    private fun onTheTabsHome(host: NavHostFragment) {
        assertTrue(host.screen() is NavigationHomeFragment)
        assertEquals(View.VISIBLE, host.requireActivity().findViewById<View>(R.id.home_bottom_navigation).visibility)
        // A tap on the title opens search, and back returns, so later steps start from the tab's
        // home again.
        touch(DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(host.screen().requireView())!!.titleText)
        assertTrue(host.screen() is SearchFragment)
        host.back()
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    fun afterTheRideTheRiderIsOnTheTabsHome() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        NavigationTab.moveTo(12.9716, 77.5946)
        val home = Robolectric.buildActivity(REHomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        NavigationTab.moveTo(12.9716, 77.5946)
        // The fragment tagged tab_0 holds the navigation tab; its child NavHostFragment is the
        // host whose destinations the helpers drive.
        val host = (home.get().supportFragmentManager.findFragmentByTag("tab_0") as NavigationRootFragment)
            .childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // The stop icon's Stop recording, with nothing recorded yet.
        val guidance = rideToCubbonPark(host)
        touch(guidance.addButton)
        touch(guidance.navigationDrawer.button)
        // Stopping with nothing recorded must show the record_nodata toast; await polls until it
        // appears.
        rk.Host.await { ShadowToast.showedToast(app.getString(R.string.record_nodata)) }
        onTheTabsHome(host)

        // Arrival: the summary opens over the tab, and its Done leads back to the tab's home.
        rideToCubbonPark(host)
        // The summary intent is read right after this move, so moving here must lead the home
        // activity to start the summary.
        NavigationTab.moveTo(12.9763, 77.5929)
        val summary = Robolectric.buildActivity(NavigationSummaryActivity::class.java, shadowOf(home.get()).nextStartedActivity)
        // The home activity is paused and stopped, as it would be under the summary, and is
        // restarted and resumed only after Done.
        home.pause().stop()
        // The ride's start and end read as clock times.
        val time = summary.setup().get().findViewById<TextView>(R.id.summary_time).text.toString()
        // Both ends of the ride must be two-digit clock times with AM or PM, as in "09:05 AM -
        // 09:40 AM"; the actual text is the failure message.
        assertTrue(time, Regex("\\d\\d:\\d\\d [AP]M - \\d\\d:\\d\\d [AP]M").matches(time))
        touch(summary.get().findViewById(R.id.summary_done))
        assertTrue(summary.get().isFinishing)
        home.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        onTheTabsHome(host)
        val tabs = home.get().findViewById<View>(R.id.home_bottom_navigation)
        // The tab bar's item with view id 2 must leave the fragment tagged tab_2 resumed, so tab
        // switching still works after the summary closes.
        touch(tabs.findViewById(2))
        assertTrue(home.get().supportFragmentManager.findFragmentByTag("tab_2")!!.isResumed)
    }
}

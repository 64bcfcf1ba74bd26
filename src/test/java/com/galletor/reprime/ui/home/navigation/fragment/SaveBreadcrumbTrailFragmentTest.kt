/*
 * Robolectric tests of recording a ride during guidance and then saving, skipping, cancelling or
 * later uploading the recorded trail. Before each test the trail database is cleared, fine
 * location is granted, GPS is enabled and one position is fed before the home activity is built;
 * the tests then drive the navigation tab's NavHostFragment. at() feeds further positions, guide()
 * starts guidance to a destination, and rideToTheSaveScreen() records three positions and stops.
 * Uploaded trips are checked on Host.server's "trips" list, and stored trails are read off the
 * main thread through offMain. Network.off is turned on in one test while saving and reset after
 * every test.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyRoutesBaseBinding
import app.binding.SaveBreadcrumbTrailBinding
import app.breadcrumb.BreadcrumbTrailManager
import com.bosch.softtec.components.theseus.persistance.TheseusDatabase
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.firstOfMyRoutes
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.screen
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.touch
import com.google.android.libraries.places.api.model.Place
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import rk.Host
import java.net.ProxySelector
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SaveBreadcrumbTrailFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    private val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * The navigation tab's root fragment, found by its "tab_0" tag; it holds the navigation
     * session that records the ride.
     */
    private lateinit var root: NavigationRootFragment
    /**
     * The NavHostFragment inside root; its primaryNavigationFragment is the screen currently
     * shown, which the tests cast to the screen they expect.
     */
    private lateinit var host: NavHostFragment

    @Before
    fun open() {
        Host.start()
        // Clearing runs through offMain, like every stored-trail read here, so no trails or
        // unsaved trips from an earlier test are counted.
        offMain { TheseusDatabase.getValue(app).clearAllTables() }
        // Permission and an enabled GPS provider are set before the activity is built, and a first
        // position at latitude 12.9716 is fed so the screen starts with a known location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        at(12.9716)
        val home = Robolectric.buildActivity(REHomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        root = home.supportFragmentManager.findFragmentByTag("tab_0") as NavigationRootFragment
        host = root.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    @After
    fun online() {
        // Network is a shared object, so a test that turns it off must not leave it off for the
        // next test.
        Network.off = false
    }

    /**
     * Moves the simulated position by latitude only, longitude staying at 77.5946. Two seconds of
     * looper time pass first, the location is stamped with the current wall and elapsed-realtime
     * clocks, and the looper is drained so listeners receive it; at(12.9726) then at(12.9736)
     * gives two positions 0.001 degree apart.
     */
    private fun at(lat: Double) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = 77.5946; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the data binding of whatever screen is primary, so it is meant for while
     * SaveBreadcrumbTrailFragment is shown; either !! fails the test if there is no primary screen
     * or no binding.
     */
    private fun saveScreen() = DataBindingUtil.getBinding<SaveBreadcrumbTrailBinding>(
        host.childFragmentManager.primaryNavigationFragment!!.requireView())!!

    /**
     * Sets the name and calls the fragment's click handler directly, then waits until the success
     * screen replaces it.
     */
    private fun save(name: String) {
        val fragment = host.childFragmentManager.primaryNavigationFragment as SaveBreadcrumbTrailFragment
        val binding = saveScreen()
        binding.nameInput.setText(name)
        fragment.onSaveClick(binding.saveButton)
        Host.await { host.childFragmentManager.primaryNavigationFragment is SuccessFragment }
    }

    /** Guidance to Nandi Hills, started from the tab's route screen. */
    private fun guide(): NavigationFragment {
        // The destination has an id and a name but no coordinates.
        host.navController.navigate(R.id.RouteFragment, Bundle().apply {
            putParcelableArray("places", arrayOf(Place.builder().setId("").build(),
                Place.builder().setId("place-nandi-hills").setName("Nandi Hills").build()))
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val route = host.childFragmentManager.primaryNavigationFragment as RouteFragment
        // The start handler is called directly with the route screen's own view; draining the
        // looper lets the navigation to guidance complete before it is cast.
        route.onStartNavigationClick(route.requireView())
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as NavigationFragment
    }

    @Test
    fun recordedRideIsPausedStoppedAndSaved() {
        val guidance = guide()
        // navigationSession lives on the root fragment, so it outlives the guidance and save
        // screens that come and go in host.
        val session = root.navigationSession
        Host.await { session.isRecording() }
        at(12.9726); at(12.9736)
        // The first play/pause press pauses recording, the second resumes it; each is awaited
        // because the session state changes after the click.
        guidance.onPlayPauseClick(guidance.requireView())
        Host.await { !session.isRecording() }
        at(12.9746)
        guidance.onPlayPauseClick(guidance.requireView())
        Host.await { session.isRecording() }
        at(12.9756); at(12.9766)
        guidance.onStopRecordingConfirmClick(null)
        Host.await { host.childFragmentManager.primaryNavigationFragment is SaveBreadcrumbTrailFragment }
        // A trail with no name is refused with a message; Public is ticked.
        val screen = saveScreen()
        screen.saveButton.performClick()
        assertEquals(app.getString(R.string.name_cannot_be_empty), screen.errorText.text.toString())
        // Public, weekend ride and hard are chosen here and appear as "public",
        // "LONG_WEEKEND_RIDE" and "HARD" in the uploaded trip.
        screen.radioGroup.check(R.id.ride_public)
        screen.root.findViewById<View>(R.id.weekend_ride).performClick()
        screen.root.findViewById<View>(R.id.level_hard).performClick()
        save("Evening ride")

        // single() fails unless the server received exactly one trip.
        val trip = Host.server.list("trips", "items").single().asJsonObject
        assertEquals("Evening ride", trip.get("name").asString)
        assertEquals("public", trip.get("visibility").asString)
        assertEquals("LONG_WEEKEND_RIDE", trip.get("rideCategory").asString)
        assertEquals("HARD", trip.get("difficulty").asString)
        // Four track points: 12.9726 and 12.9736 before the pause and 12.9756 and 12.9766 after
        // it; the 12.9746 position fed while paused and the 12.9716 fed in setup are not among
        // them.
        assertEquals(4, trip.getAsJsonArray("track").size())
        // The trail also stays in the session's store after upload, marked not completed.
        val stored = offMain { session.getStoredTrails() }.single()
        assertFalse(stored.completed)
        backFromMyRoutesToTheTabsHome()
    }

    /** The confirmation goes on to My routes, whose back arrow leads to the tab's home; its tab bar opens Service. */
    private fun backFromMyRoutesToTheTabsHome() {
        // Three seconds of looper time pass so the confirmation can move on before the My routes
        // back arrow is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        touch(DataBindingUtil.getBinding<MyRoutesBaseBinding>(host.screen().requireView())!!.navButton)
        assertTrue(host.screen() is NavigationHomeFragment)
        val home = host.requireActivity()
        // The bottom bar item with view id 2 is the Service tab, whose fragment, tagged tab_2,
        // must then be resumed.
        touch(home.findViewById<View>(R.id.home_bottom_navigation).findViewById(2))
        assertTrue(home.supportFragmentManager.findFragmentByTag("tab_2")!!.isResumed)
    }

    /** A recorded ride of three fixes, stopped: the save-trail screen shows. */
    private fun rideToTheSaveScreen(): BreadcrumbTrailManager {
        val guidance = guide()
        val session = root.navigationSession
        Host.await { session.isRecording() }
        // Three positions are fed while recording before the stop is confirmed.
        at(12.9726); at(12.9736); at(12.9746)
        guidance.onStopRecordingConfirmClick(null)
        Host.await { host.childFragmentManager.primaryNavigationFragment is SaveBreadcrumbTrailFragment }
        return session
    }

    @Test
    fun skipDiscardsTheTrailAndGoesBackToTheMap() {
        val session = rideToTheSaveScreen()
        // The save button inside the fragmentSkipMainLy include is the skip control, not the
        // screen's main save button.
        saveScreen().fragmentSkipMainLy.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(host.childFragmentManager.primaryNavigationFragment is NavigationHomeFragment)
        assertFalse(session.isRecording())
        // Host.await polls, so the stored trail may be deleted after the screen has already
        // changed.
        Host.await { offMain { session.getStoredTrails() }.isEmpty() }
    }

    @Test
    fun cancelLeavesTheSaveScreenWithoutGuidanceAndKeepsTheTrail() {
        val session = rideToTheSaveScreen()
        // Touching the title cancels: the route screen returns, recording ends and the one trail
        // stays stored.
        saveScreen().trailTitle.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(host.childFragmentManager.primaryNavigationFragment is RouteFragment)
        assertFalse(session.isRecording())
        assertEquals(1, offMain { session.getStoredTrails() }.size)
    }

    @Test
    fun savedLaterTrailOpensAsKeptIsUploadedAndLeavesTheStore() {
        // The five fields here must reach the server unchanged and are compared below in the same
        // order.
        val store = keepTrail("""{"name":"Evening ride","description":"Sea views","visibility":"public","rideCategory":"LONG_RIDE","difficulty":"HARD"}""")
        // The first My routes entry opens the kept trail on the save screen; awaiting its name
        // shows the fields have been loaded.
        touch(host.firstOfMyRoutes().button)
        val screen = saveScreen()
        Host.await { screen.nameInput.text.toString() == "Evening ride" }
        touch(screen.saveButton)
        Host.await { host.childFragmentManager.primaryNavigationFragment is SuccessFragment }

        val trip = Host.server.list("trips", "items").single().asJsonObject
        assertEquals(listOf("Evening ride", "Sea views", "public", "LONG_RIDE", "HARD"),
            listOf("name", "description", "visibility", "rideCategory", "difficulty").map { trip.get(it).asString })
        // After the upload the store must hold no unsaved trips.
        assertTrue(offMain { store.getAllUnsavedTrips() }.isEmpty())
        backFromMyRoutesToTheTabsHome()
    }

    /** The save screen's shown text fields, top first as the rider sees them. */
    private fun fields(): List<EditText> = saveScreen().root.touchables.filterIsInstance<EditText>()
        .filter { it.isShown }.sortedBy { IntArray(2).also(it::getLocationOnScreen)[1] }

    /** A finger on the field, then the keyboard types into the field that took the touch. */
    private fun type(field: EditText, text: String) {
        // The touch gives focus to whichever field takes it.
        touch(field)
        // An input connection from the focused view commits the text as a keyboard would, with the
        // cursor placed after it, so the text lands in the field that took focus rather than
        // necessarily in field.
        field.rootView.findFocus().onCreateInputConnection(EditorInfo())!!.commitText(text, 1)
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi") // a phone's screen, where the first field shows above the footer
    fun trailsKeptOfflineOnTheFirstFieldsNameSurviveTheNextRideAndUpload() {
        // Network is installed as the default ProxySelector, so connections that consult proxy
        // selection go through it while Network.off is flipped below.
        ProxySelector.setDefault(Network)
        // Each name maps to its description; the same map is compared with the server's trips at
        // the end.
        val kept = mapOf("Night ride" to "Lake loop", "Dawn ride" to "Hill climb")
        kept.forEach { (name, description) ->
            rideToTheSaveScreen()
            // Only the first two shown fields are taken, and their hints confirm the title field
            // is on top and the description below it.
            val (first, second) = fields()
            assertEquals(listOf(app.getString(R.string.text_ride_title_required), app.getString(R.string.text_ride_description)),
                listOf(first.hint.toString(), second.hint.toString()))
            type(first, name)
            saveScreen().scrollContainer.scrollTo(0, second.top) // the rider scrolls to the description
            type(second, description)
            // Saving with the network off still reaches the success screen, and the trip is kept
            // for later; the network is turned back on before the next ride.
            Network.off = true
            touch(saveScreen().saveButton)
            Host.await { host.screen() is SuccessFragment }
            Network.off = false
        }
        // The third ride is recorded but not saved, and the list holding the first My routes entry
        // must count 2 items, the two kept trips.
        rideToTheSaveScreen() // the third ride records
        assertEquals(2, host.firstOfMyRoutes().root.let { (it.parent as RecyclerView).adapter!!.itemCount })
        // Each pass opens the first entry, waits for its name to load and saves it with the
        // network on; after two passes both kept trips are uploaded.
        repeat(2) {
            touch(host.firstOfMyRoutes().button)
            Host.await { saveScreen().nameInput.text.isNotEmpty() }
            touch(saveScreen().saveButton)
            Host.await { host.screen() is SuccessFragment }
        }
        // The server's trips, read as name to description, must equal kept, so each upload carries
        // the text typed into its own fields.
        assertEquals(kept, Host.server.list("trips", "items").associate {
            it.asJsonObject.get("name").asString to it.asJsonObject.get("description").asString })
    }

    /**
     * Runs call on a new single-thread executor and blocks on get(), so the result comes back to
     * the test thread and an exception in call surfaces wrapped in an ExecutionException.
     */
    private fun <T> offMain(call: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { call() }).get()
}

/*
 * Robolectric tests of the route planning screen in the navigation tab. The shared open helper
 * moves the rider and navigates to RouteFragment with three places: an entry with only an id, then
 * Hebbal, then Nandi Hills. It idles the looper for a second and returns both the host and the
 * screen. The tests cover adding and removing stops, the sheet's swipe and Start button, saving a
 * stop, picking a saved place through View All, Back handling, and the folding and rebinding of
 * the stop list. Planned stops are read from the activity-scoped NavigationViewModel2, and routes
 * from the Navigator that NavigationApi hands back.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoriesSavedLocationBinding
import app.binding.RouteFragmentBinding4
import app.binding.SearchFragmentBinding
import app.navigation2.SavedLocationsFragment
import app.navigation5.NavigationUtils
import app.picture.RecentRouteLocationManager
import app.places.SearchMode
import app.viewmodel2.NavigationViewModel2
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.screen
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.touch
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.places.api.model.Place
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rk.Host

@RunWith(RobolectricTestRunner::class)
class RouteFragmentTest {

    @Before
    fun host() = Host.start()

    /**
     * Only id, name and coordinates are set; the tests compare ids, not names, in the view model's
     * place list.
     */
    private fun place(id: String, name: String, lat: Double, lng: Double) =
        Place.builder().setId(id).setName(name).setLatLng(LatLng(lat, lng)).build()

    /** The route screen of the tab, planning from the rider through Hebbal to Nandi Hills. */
    private fun open(): Pair<androidx.navigation.fragment.NavHostFragment, RouteFragment> {
        val host = NavigationTab.open()
        NavigationTab.moveTo(12.9716, 77.5946)
        host.navController.navigate(R.id.RouteFragment, Bundle().apply {
            // The first entry has only an id set, and it stays first in every expected id list
            // below, through adds and removals.
            putParcelableArray("places", arrayOf(Place.builder().setId("").build(),
                place("stop", "Hebbal", 13.0358, 77.5970), place("end", "Nandi Hills", 13.3702, 77.6835)))
        })
        // idleFor advances the clock by a second, so delayed posts also run, not only the work
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return host to host.screen() as RouteFragment
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    fun addWaypointPlansTheRouteThroughTheStopSearchedForAndTheCrossRemovesAStop() {
        val (host, fragment) = open()
        touch(fragment.requireView().findViewById(R.id.route_add_stop))
        val search = host.screen() as SearchFragment
        DataBindingUtil.getBinding<SearchFragmentBinding>(search.requireView())!!.searchDestination.setText("Cubbon")
        val results = search.requireView().findViewById<RecyclerView>(R.id.rv_search_results)
        // Both the adapter's count and the laid-out child count must be 1, so the single result
        // row exists as a view before it is touched.
        Host.await { results.adapter?.itemCount == 1 && results.childCount == 1 }
        touch(results.getChildAt(0))
        Host.await { host.screen() is RouteFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val route = host.screen() as RouteFragment
        assertEquals(View.VISIBLE, route.requireActivity().findViewById<View>(R.id.home_bottom_navigation).visibility)
        // The searched place is inserted between stop and end, not appended after the destination.
        assertEquals(listOf("", "stop", "place-cubbon-park", "end"),
            ViewModelProvider(host.requireActivity())[NavigationViewModel2::class.java].places.map { it.id })
        var navigator: Navigator? = null
        // The listener only stores the navigator; the idle that follows lets onNavigatorReady run,
        // and navigator!! would throw otherwise.
        NavigationApi.getNavigator(route.requireActivity(), object : NavigationApi.NavigatorListener {
            override fun onNavigatorReady(ready: Navigator) { navigator = ready }
            override fun onError(errorCode: Int) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        val legs = navigator!!.timeAndDistanceList
        // Three stops after the first entry give three legs. The current segment ends at Hebbal,
        // and the ETA text must match the third leg's formatted distance.
        assertEquals("Hebbal", navigator!!.currentRouteSegment.destinationWaypoint.title)
        assertEquals(3, legs.size)
        val binding = DataBindingUtil.getBinding<RouteFragmentBinding4>(route.requireView())!!
        assertEquals(NavigationUtils.formatDistanceText(legs[2].meters), binding.warningBinding.etaText.text.toString())
        // The fold icon folds the two stops into one row, whose cross removes the first stop: the route is planned again.
        touch(binding.headerIcon)
        // After the fold, adapter position 1 is the folded row. Its cross drops the first stop, so
        // ids become place-cubbon-park then end after the first entry, and the replanned route's
        // leg at index 1 is the last.
        touch(binding.routeList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.destination_remove))
        assertEquals(listOf("", "place-cubbon-park", "end"),
            ViewModelProvider(host.requireActivity())[NavigationViewModel2::class.java].places.map { it.id })
        assertEquals("Cubbon Park", navigator!!.currentRouteSegment.destinationWaypoint.title)
        assertEquals(NavigationUtils.formatDistanceText(navigator!!.timeAndDistanceList[1].meters), binding.warningBinding.etaText.text.toString())
        touch(binding.warningBinding.bottomDivider)
        assertTrue(host.screen() is NavigationFragment)
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi") // a phone's screen, where a finger reaches the controls
    fun aSwipeUpOnTheSheetLeavesStartWhichStartsGuidance() {
        val (host, fragment) = open()
        val route = DataBindingUtil.getBinding<RouteFragmentBinding4>(fragment.requireView())!!
        // A finger flicks up over the route sheet, as the phone sends it: the route is planned again, Start stays.
        NavigationTab.swipeUp(route.coordinator, route.coordinator.height / 2f, 200f, 400f)
        touch(route.warningBinding.bottomDivider)
        assertTrue(host.screen() is NavigationFragment)
    }

    @Test
    fun startShowsItsLabelAtItsOwnSize() {
        val fragment = open().second
        val start = DataBindingUtil.getBinding<RouteFragmentBinding4>(fragment.requireView())!!.warningBinding.bottomDivider as TextView
        // An exact 1080x2200 measure and layout gives the sheet a fixed size. Start must then stay
        // under half its width and a quarter of its height.
        val sheet = fragment.requireView().apply { measure(exactly(1080), exactly(2200)); layout(0, 0, 1080, 2200) }
        assertEquals(fragment.getString(R.string.text_button_start_now), start.text.toString())
        assertTrue(start.width < sheet.width / 2 && start.height < sheet.height / 4)
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    @Test
    fun aTappedStopIsSavedFromTheSheet() {
        val fragment = open().second
        val binding = DataBindingUtil.getBinding<RouteFragmentBinding4>(fragment.requireView())!!
        // Calling onItemAction directly stands in for tapping the stop row; it must make
        // mainCoordinator visible before the name field is set.
        fragment.onItemAction(1, place("stop", "Hebbal", 13.0358, 77.5970))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.mainCoordinator.visibility)
        binding.optionBinding.editLocation.setText("Lake")
        fragment.onSaveLocationClick(binding.optionBinding.root)
        // What the Saved Locations tab lists.
        assertEquals(listOf("Lake" to "stop"), RecentRouteLocationManager.getQuickAccessList(fragment.requireContext())[0].list
            .map { it.name to it.placeId })
    }

    @Test
    fun aSavedPlacePickedWhilePlanningBecomesTheDestinationAfterTheStops() {
        val (host, fragment) = open()
        fragment.onViewAllClick(fragment.requireView())
        shadowOf(Looper.getMainLooper()).idle()
        val pager = DataBindingUtil.getBinding<CategoriesSavedLocationBinding>(host.screen().requireView())!!.viewPager
        pager.currentItem = 1
        // The pager is laid out at 1000x2000 so that the page for item 1 is created before the
        // single() lookup below.
        pager.measure(0, 0); pager.layout(0, 0, 1000, 2000)
        shadowOf(Looper.getMainLooper()).idle()
        host.screen().childFragmentManager.fragments.filterIsInstance<SavedLocationsFragment>().single()
            .onItemAction(0, Location("Lake", 13.1, 77.6, "POINT_OF_INTEREST", false, "Bengaluru", "lake", SearchMode.SINGLE))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.screen() is RouteFragment)
        // A saved place picked here is appended after the existing end, giving four ids with lake
        // last.
        assertEquals(listOf("", "stop", "end", "lake"),
            ViewModelProvider(host.requireActivity())[NavigationViewModel2::class.java].places.map { it.id })
        back(host)
        assertTrue(host.screen() is NavigationHomeFragment)
    }

    private fun back(host: androidx.navigation.fragment.NavHostFragment) {
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun backFromViewAllThenBackLeavesTheRouteScreen() {
        val (host, fragment) = open()
        fragment.onViewAllClick(fragment.requireView())
        shadowOf(Looper.getMainLooper()).idle()
        DataBindingUtil.getBinding<CategoriesSavedLocationBinding>(host.screen().requireView())!!.viewPager.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        shadowOf(Looper.getMainLooper()).idle()
        // The first Back closes only the View All screen; the second leaves the route screen.
        back(host)
        assertTrue(host.screen() is RouteFragment)
        back(host)
        assertTrue(host.screen() is NavigationHomeFragment)
    }

    @Test
    fun backLeavesTheRouteScreen() {
        val (host, _) = open()
        back(host)
        assertTrue(host.screen() is NavigationHomeFragment)
    }
    private fun rowText(list: RecyclerView, position: Int): String {
        // The list is laid out at a fixed size first, because findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        list.measure(exactly(1080), exactly(2200)); list.layout(0, 0, 1080, 2200)
        return DataBindingUtil.getBinding<app.binding.RouteOverlayBinding>(
            list.findViewHolderForAdapterPosition(position)!!.itemView)!!.overlayText.text.toString()
    }

    @Test
    fun aFoldedListThatGainsTwoStopsStillShowsThreeRowsWithTheStopCount() {
        val fragment = open().second
        val list = DataBindingUtil.getBinding<RouteFragmentBinding4>(fragment.requireView())!!.routeList
        // The adapter is set again and row 1 is bound before update, so the update acts on rows
        // already shown.
        fragment.setRouteListAdapter(list)
        rowText(list, 1)
        (list.adapter as app.adapters.DestinationAdapter).update(listOf(Place.builder().setId("").build(),
            place("stop", "Hebbal", 13.0358, 77.5970), place("yel", "Yelahanka", 13.1007, 77.5963),
            place("dev", "Devanahalli", 13.2437, 77.7172), place("end", "Nandi Hills", 13.3702, 77.6835)))
        // Five places still lay out as three rows. Row 1 reads waypoints_total formatted with 3,
        // the count of stops between the first entry and the end.
        assertEquals(fragment.getString(R.string.waypoints_total, 3), rowText(list, 1))
        assertEquals(3, list.childCount)
    }

    @Test
    fun withNoSavedValueEachRowShowsItsOwnPlace() {
        val fragment = open().second
        val list = DataBindingUtil.getBinding<RouteFragmentBinding4>(fragment.requireView())!!.routeList
        // Clearing the saved value and notifying the adapter rebinds every row; rows 1 and 2 must
        // then show their own place names.
        ViewModelProvider(fragment)[app.viewmodel2.RouteViewModel::class.java].saved.value = null
        list.adapter!!.notifyDataSetChanged()
        assertEquals("Hebbal", rowText(list, 1))
        assertEquals("Nandi Hills", rowText(list, 2))
    }
}

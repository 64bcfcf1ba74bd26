/*
 * Tests the navigation tab's home screen on a phone-sized screen. It covers the search bar, the
 * map's opening position, the weather request, category lists near the rider, the place sheet
 * opened from search with its directions, and saving, editing, renaming and cancelling saved
 * locations. Each test starts from a NavigationTab helper, either open() or
 * saveSheetOnCubbonPark(), then navigates the tab's NavHostFragment with generated directions and
 * reads views through data binding. savedLocationsTab and firstRow chain several screens to reach
 * one view. Requests seen by the fake server are checked through requested(), and saved places
 * through RecentRouteLocationManager's stored list.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoriesSavedLocationBinding
import app.binding.ItemSaveLocationBinding
import app.binding.NavigationHomeFragmentBinding
import app.binding.RatingCardBinding
import app.binding.RePoiDetailBinding
import app.binding.SavedLocationsBinding
import app.binding.SearchFragmentBinding
import app.navigation2.HomeFragmentDirections
import app.navigation2.NavigationDirections
import app.navigation2.RouteFragmentArgs
import app.navigation2.SavedLocationsFragment
import app.picture.RecentRouteLocationManager
import app.places.SearchMode
import app.viewmodel2.NavigationViewModel2
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location as PlaceLocation
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.back
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.cubbonPark
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.saveSheetOnCubbonPark
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.screen
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.touch
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.withText
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rk.Host

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h733dp-xxhdpi") // a phone's screen, where the place sheet's controls fit above the tab bar
class NavigationHomeFragmentTest {

    /**
     * Host.start is the only setup shared by the tests; each test opens the tab itself.
     */
    @Before
    fun host() = Host.start()

    /**
     * True when any request recorded by the fake server contains the given text, whether a path
     * such as geoposition/search or a latitude such as 12.9716.
     */
    private fun requested(part: String) = Host.server.requests.any { it.contains(part) }

    @Test
    fun searchBarOpensSearch() {
        val host = NavigationTab.open()
        val home = host.screen()
        assertTrue(home is NavigationHomeFragment)
        touch(DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(home.requireView())!!.titleText)
        assertTrue(host.screen() is SearchFragment)
    }

    @Test
    fun theTabOpensOnTheRiderWithNoDialogLeft() {
        val host = NavigationTab.open()
        // The map belongs to the root fragment, which is the host's parent, not to the home
        // screen.
        val map = (host.parentFragment as NavigationRootFragment).navigationMap
        // The camera must target exactly 12.9716, 77.5946, the same point later tests pass to
        // moveTo.
        assertEquals(LatLng(12.9716, 77.5946), map.cameraPosition.target)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun theHomesLoaderGoesWithItsViewBeforeTheFirstFix() {
        val host = NavigationTab.open()
        // A second home is opened and no fix is given after it, so its loader dialog stays up.
        host.navController.navigate(NavigationDirections.navigateToNavigationHome())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing }) // the new home waits for its first fix
        // Leaving for the route screen has to take the loader down together with the home's view.
        host.navController.navigate(NavigationDirections.navigateToRoute())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun theTabFetchesTheWeatherWhereTheRiderStarts() {
        NavigationTab.open()
        // Both the weather path and the starting latitude must appear in the requests. The check
        // is polled because the call is asynchronous.
        Host.await { requested("geoposition/search") && requested("12.9716") }
    }

    @Test
    fun aSavedLocationFromTheCategoriesScreenIsSelected() {
        val host = NavigationTab.open()
        // The arguments in order are name, latitude, longitude, type, a boolean, city, place id
        // and the SINGLE search mode.
        val saved = PlaceLocation("Home", 12.97, 77.59, "POINT_OF_INTEREST", false, "Bengaluru", "id-home", SearchMode.SINGLE)
        host.navController.navigate(NavigationDirections.navigateToNavigationHome(location = saved, isFromCategoryFragment = true))
        shadowOf(Looper.getMainLooper()).idle()
        // NavigationViewModel2 is scoped to the activity, so the test reads the same instance the
        // home wrote the selected location to.
        assertEquals("Home", ViewModelProvider(host.requireActivity())[NavigationViewModel2::class.java].selectedLocation.value?.name)
    }

    /** Saved Locations as a rider opens it from the home: the search bar, the search's saved-locations icon, its tab. */
    private fun savedLocationsTab(host: NavHostFragment): SavedLocationsBinding {
        touch(DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(host.screen().requireView())!!.titleText)
        // Each touch opens a new screen, so every binding is read again from host.screen() at each
        // step.
        touch(DataBindingUtil.getBinding<SearchFragmentBinding>(host.screen().requireView())!!.constraintLayout)
        // getTabAt(1) is the second tab, which holds the saved locations.
        touch(DataBindingUtil.getBinding<CategoriesSavedLocationBinding>(host.screen().requireView())!!.tabLayout.getTabAt(1)!!.view)
        // single() fails if the saved-locations fragment is missing or appears more than once.
        val tab = host.screen().childFragmentManager.fragments.filterIsInstance<SavedLocationsFragment>().single()
        return DataBindingUtil.getBinding(tab.requireView())!!
    }

    @Test
    fun aSavedLocationTappedOnTheCategoriesScreenShowsItsSheetWhereItIsEditedAndRenamed() {
        // The helper leaves the home with Cubbon Park's save sheet open.
        val host = saveSheetOnCubbonPark()
        NavigationTab.moveTo(12.9716, 77.5946) // the new home's first fix closes its loader
        var home = DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(host.screen().requireView())!!
        // Cubbon Park is saved under the name Park; the place id is checked after the edit below.
        home.includedItemFour.ssidInput.setText("Park")
        touch(home.includedItemFour.secondaryButton)
        touch(home.includedLayout.iconImage) // the saved message's close
        host.back()
        // Each saved name is paired with its placeId, so the checks can tell a rename apart from a
        // change of place.
        val saved = { RecentRouteLocationManager.getSavedLocationList(host.requireContext()).map { it.name to it.placeId } }
        // Park's options, Edit location, Nandi Hills from search: the sheet's Save, then the save sheet's
        savedLocationsTab(host).run {
            // The options button on the first saved row, then the second entry of its options
            // card, which leads to the place search.
            touch(savedLocationsList.getChildAt(0).findViewById(R.id.img_options))
            touch(cardContainer.locationsList.getChildAt(1))
        }
        val search = host.screen() as SearchFragment
        DataBindingUtil.getBinding<SearchFragmentBinding>(search.requireView())!!.searchDestination.setText("Nandi")
        val results = search.requireView().findViewById<RecyclerView>(R.id.rv_search_results)
        // runCatching turns a missing text into false, so the poll keeps retrying until the single
        // result shows Nandi Hills.
        Host.await { results.childCount == 1 && runCatching { results.getChildAt(0).withText("Nandi Hills") }.isSuccess }
        touch(results.getChildAt(0))
        Host.await { host.screen() is NavigationHomeFragment }
        // One second of looper time lets the sheet settle after the home returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        home = DataBindingUtil.getBinding(host.screen().requireView())!!
        // contentLayout's bottom at or above firstList's top places Save above the photo list.
        home.includedItemThree.run { assertTrue(firstList.isShown && contentLayout.bottom <= firstList.top) } // Save, above Nandi Hills' photos
        touch(home.includedItemThree.contentLayout)
        touch(home.includedItemFour.secondaryButton)
        // The edit keeps the name Park and replaces its place id with place-nandi-hills, leaving
        // one saved entry.
        assertEquals(listOf("Park" to "place-nandi-hills"), saved())
        touch(home.includedLayout.iconImage)
        host.back()
        // Park touched on the tab shows its sheet, whose RENAME LOCATION renames it
        touch(savedLocationsTab(host).savedLocationsList.getChildAt(0))
        home = DataBindingUtil.getBinding(host.screen().requireView())!!
        assertEquals(View.VISIBLE, home.coordinatorTwo.visibility)
        // A saved row touched on the tab becomes the origin location in NavigationViewModel2.
        assertEquals("Park", ViewModelProvider(host.requireActivity())[NavigationViewModel2::class.java].originLocation.value?.name)
        touch(home.includedItemThree.contentLayout)
        home.includedItemFour.ssidInput.setText("Big Park")
        touch(home.includedItemFour.secondaryButton)
        // Renaming changes only the name; the place id stays place-nandi-hills.
        assertEquals(listOf("Big Park" to "place-nandi-hills"), saved())
        touch(home.includedLayout.iconImage)
        assertEquals(View.GONE, home.coordinatorThree.visibility) // the save sheet stays closed
    }

    @Test
    fun aCategoryListsPlacesNearTheRiderAndATapOpensTheirDetail() {
        val host = NavigationTab.open()
        // Latitude, longitude, city and id are all null and the mode is MULTIPLE: this is a
        // category rather than a single place.
        val restaurants = PlaceLocation("Restaurants", null, null, "RESTAURANT", false, null, null, SearchMode.MULTIPLE)
        host.navController.navigate(NavigationDirections.navigateToNavigationHome(location = restaurants, isFromCategoryFragment = true))
        shadowOf(Looper.getMainLooper()).idle()
        NavigationTab.moveTo(12.9716, 77.5946) // the first fix recentres the map, the next (a second later) searches around it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        NavigationTab.moveTo(12.9716, 77.5946)
        val home = DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(host.screen().requireView())!!
        val list = home.listView
        // Rows and their icons load separately, so the wait polls both: two rows and at least two
        // place-icon requests.
        Host.await { (list.adapter?.itemCount ?: 0) == 2 && Host.server.requests.count { it.contains("/place/icons/") } >= 2 }
        assertEquals(View.GONE, home.coordinatorTwo.visibility) // no place sheet, nor its Get direction, with no place picked
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Tapping the first row opens REPOIDetailFragment with that row's place id as an argument.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.screen() is REPOIDetailFragment)
        assertEquals("place-lakeside-cafe", host.screen().requireArguments().getString("placeId"))
        touch(host.screen().requireView().withText(host.screen().getString(R.string.get_direction)))
        assertTrue(host.screen() is RouteFragment)
        host.back() // the home again, still with no place sheet
        assertEquals(View.GONE, DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(host.screen().requireView())!!.coordinatorTwo.visibility)
    }

    /** The category picked on the Categories screen, once the home lists its rows: its first row. */
    private fun NavHostFragment.firstRow(category: String, rows: Int): RatingCardBinding {
        navController.navigate(HomeFragmentDirections.actionToCategoriesAndSavedLocationFragment())
        shadowOf(Looper.getMainLooper()).idle()
        touch(screen().requireView().withText(category))
        NavigationTab.moveTo(12.9716, 77.5946) // the first fix recentres the map, the next (a second later) searches around it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        NavigationTab.moveTo(12.9716, 77.5946)
        val list = DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(screen().requireView())!!.listView
        Host.await { (list.adapter?.itemCount ?: 0) == rows }
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
    }

    @Test
    fun aCategoryRowsGetDirectionOpensTheRouteToItsPlace() {
        val host = NavigationTab.open()
        host.navController.navigate(NavigationDirections.navigateToNavigationHome(cubbonPark())) // a place picked before
        shadowOf(Looper.getMainLooper()).idle()
        // The gesture is down, two moves and up, 40 ms apart, at the row's vertical middle. The x
        // position starts at 90% of the row's width and steps back 25% each time: 90%, 65%, 40%,
        // 15%. The camera must then target the given point exactly, at zoom 17.
        val swipe = { row: RatingCardBinding, to: LatLng -> // a finger drawn leftwards along the list: it settles on a row, the map on its marker
            val at = IntArray(2).also { row.root.getLocationInWindow(it) }
            val t = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
                row.root.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40L, action, at[0] + row.root.width * (0.9f - i * 0.25f), at[1] + row.root.height / 2f, 0))
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val map = (host.parentFragment as NavigationRootFragment).navigationMap
            assertEquals(to, map.cameraPosition.target)
            assertEquals(17f, map.cameraPosition.zoom)
        }
        // Every firstRow call goes through Categories again and waits for a fresh list, so the
        // touch below uses a new list's first row.
        swipe(host.firstRow("Gas Station", 1), LatLng(12.9752, 77.6069)) // its one row, MG Road Fuel Station
        touch(host.firstRow("Gas Station", 1).primaryButton) // GET DIRECTION
        // The route's place argument is the row's place.
        assertEquals("MG Road Fuel Station", RouteFragmentArgs.fromBundle(host.screen().requireArguments()).place?.name) // not Cubbon Park
        host.back() // the home, with no place sheet, its search bar opening search
        val home = DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(host.screen().requireView())!!
        assertEquals(View.GONE, home.coordinatorTwo.visibility)
        touch(home.titleText)
        assertTrue(host.screen() is SearchFragment)
        host.back()
        // RE workshop lists two dealers, with Indiranagar in the first row.
        val dealer = host.firstRow("RE workshop", 2) // a curated category lists its dealers the same way
        assertEquals("RE Workshop Indiranagar", dealer.labelView.text.toString())
        // The row's distance text is kept for comparison with the detail screen.
        val distance = dealer.timeView.text.toString()
        touch(dealer.root) // its details, with the distance its row shows
        val detail = DataBindingUtil.getBinding<RePoiDetailBinding>(host.screen().requireView())!!
        Host.await { detail.phoneText.text.isNotEmpty() }
        // The detail screen shows that distance as its phoneText, the same string as the row.
        assertEquals(distance, detail.phoneText.text.toString())
        // The title and review texts are joined with a space, so one comparison checks both the
        // dealer's name and its 4.4 rating.
        assertEquals("RE Workshop Indiranagar 4.4", "${detail.mHeaderBinding.titleText.text} ${detail.reviewText.text}") // the row's dealer and rating
        host.back() // the home, its list cleared
        // The swipe centres the map on the second dealer. The next firstRow call builds a new
        // list, though, so GET DIRECTION on its first row still routes to Indiranagar.
        swipe(host.firstRow("RE workshop", 2), LatLng(12.925, 77.5938)) // the second dealer, RE Workshop Jayanagar
        touch(host.firstRow("RE workshop", 2).primaryButton) // GET DIRECTION
        assertEquals("RE Workshop Indiranagar", RouteFragmentArgs.fromBundle(host.screen().requireArguments()).place?.name)
    }

    @Test
    fun aCategoryRowsSaveLocationSavesItsPlaceOnce() {
        val host = NavigationTab.open()
        // Each triple holds the category, the row count to wait for, and the first row's expected
        // name.
        for ((category, rows, name) in listOf(Triple("Gas Station", 1, "MG Road Fuel Station"), Triple("RE workshop", 2, "RE Workshop Indiranagar"))) {
            touch(host.firstRow(category, rows).secondaryButton) // SAVE LOCATION
            val home = DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(host.screen().requireView())!!
            assertEquals(name, home.includedItemFour.ssidInput.text.toString()) // the save sheet, with the row's name
            touch(home.includedItemFour.secondaryButton) // Save
            touch(home.includedLayout.iconImage) // the saved message's close
        }
        val list = savedLocationsTab(host).savedLocationsList
        // Names are read from the laid-out children and sorted, so list order does not matter. Two
        // names show each place was saved once.
        val names = (0 until list.childCount).map { DataBindingUtil.getBinding<ItemSaveLocationBinding>(list.getChildAt(it))!!.textName.text.toString() }
        assertEquals(listOf("MG Road Fuel Station", "RE Workshop Indiranagar"), names.sorted())
    }

    @Test
    fun aPlaceFromSearchShowsItsDetailsAndWeatherItsDirectionsAndBackBringsQuickAccessBack() {
        val host = NavigationTab.open()
        host.navController.navigate(NavigationDirections.navigateToNavigationHome(cubbonPark()))
        shadowOf(Looper.getMainLooper()).idle()
        val plan = ViewModelProvider(host.requireActivity())[NavigationViewModel2::class.java]
        assertEquals("Cubbon Park", plan.selectedPlace.value?.name)
        // panelVisible true means the place sheet was opened for the place passed in.
        assertEquals(true, plan.panelVisible.value)
        val sheet = DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(host.screen().requireView())!!.includedItemThree
        assertEquals("Cubbon Park", sheet.secondLabel.text.toString()) // the place sheet's name
        // A request containing 12.9763 shows the weather is looked up at the place, not at the
        // rider's 12.9716.
        Host.await { requested("geoposition/search") && requested("12.9763") }
        assertEquals("Kasturba Road, Bengaluru, Karnataka, India", sheet.thirdLabel.text.toString()) // its address
        touch(sheet.root.findViewById(R.id.route_details_directions)) // Get direction, with quick access hidden under the finger
        assertTrue(host.screen() is RouteFragment)
        host.back() // to the place sheet
        // The second Back closes the place sheet and must start no other activity.
        host.back()
        assertNull(shadowOf(host.requireActivity()).nextStartedActivity) // no other screen opens
        val home = DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(host.screen().requireView())!!
        assertEquals(View.GONE, home.coordinatorTwo.visibility)
        assertTrue(home.includedItemTwo.root.isShown) // quick access again
        val activity = host.requireActivity()
        val bar = activity.findViewById<View>(R.id.home_bottom_navigation)
        // Bottom navigation items are found by the view ids 2 and 0.
        touch(bar.findViewById(2)) // Service
        touch(bar.findViewById(0)) // Navigation: its home is built again, and its search bar opens search
        // The tab's host is looked up again, because coming back to the tab builds its home again.
        val tab = (activity.supportFragmentManager.findFragmentByTag("tab_0") as NavigationRootFragment)
            .childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        touch(DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(tab.screen().requireView())!!.titleText)
        assertTrue(tab.screen() is SearchFragment)
    }

    @Test
    fun aPlaceIsSavedFromTheHomeSheetAndItsMessageCloses() {
        val host = saveSheetOnCubbonPark()
        val home = host.screen() as NavigationHomeFragment
        val homeSheets = DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(home.requireView())!!
        homeSheets.includedItemFour.ssidInput.setText("Park")
        // performClick is called on the view directly here instead of going through touch.
        homeSheets.includedItemFour.secondaryButton.performClick()
        assertEquals(listOf("Park"), RecentRouteLocationManager.getSavedLocationList(home.requireContext()).map { it.name })
        // The not-found toast must not have been shown after the save.
        assertFalse(ShadowToast.showedToast(home.getString(R.string.result_not_found)))
        // Idling the main looper runs the posted step that hides the save sheet.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, homeSheets.coordinatorThree.visibility) // the save sheet closed
        assertEquals(View.VISIBLE, homeSheets.includedLayout.root.visibility)
        assertEquals(home.getString(R.string.location_has_been_saved), homeSheets.includedLayout.labelText.text.toString())
        touch(homeSheets.includedLayout.root.withText(home.getString(R.string.Saved_Locations)))
        assertEquals("Cubbon Park", homeSheets.includedItemThree.secondLabel.text.toString()) // the place's name stays
        // Once the place is saved, the sheet's first label reads the rename string in upper case.
        assertEquals(home.getString(R.string.rename_Location).uppercase(), homeSheets.includedItemThree.firstLabel.text.toString())
        touch(homeSheets.includedLayout.iconImage) // the message's close
        assertEquals(View.GONE, homeSheets.includedLayout.root.visibility)
        touch(homeSheets.includedItemThree.root.findViewById(R.id.route_details_directions))
        assertTrue(host.screen() is RouteFragment)
        host.back()
        host.back() // the place sheet closes: the search bar, dimmed with the saved name, opens search again
        touch(DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(host.screen().requireView())!!.titleText)
        assertTrue(host.screen() is SearchFragment)
    }

    @Test
    fun cancelClosesTheSaveSheet() {
        val home = saveSheetOnCubbonPark().screen() as NavigationHomeFragment
        val homeSheets = DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(home.requireView())!!
        // primaryButton is the save sheet's Cancel.
        homeSheets.includedItemFour.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, homeSheets.coordinatorThree.visibility)
        // isNullOrEmpty accepts both a null list and an empty one, since nothing was ever saved.
        assertEquals(true, RecentRouteLocationManager.getSavedLocationList(home.requireContext()).isNullOrEmpty())
    }
}

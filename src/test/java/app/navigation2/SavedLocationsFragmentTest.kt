/*
 * Tests the saved-locations and categories screens under Robolectric. Each saved-location test
 * stores Home and Office through RecentRouteLocationManager, then reaches SavedLocationsFragment
 * either by adding it to a bare AppCompatActivity (open) or the way a rider does, from the
 * navigation home's search bar through search to the categories pager (savedLocationsTab). Actions
 * go through a row's options menu and its confirming button. Every check reads names back from the
 * store through savedNames, so the stored list, not the screen, is what the assertions judge.
 */
package app.navigation2

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.CategoriesSavedLocationBinding
import app.binding.NavigationHomeFragmentBinding
import app.binding.SavedLocationsBinding
import app.binding.SearchFragmentBinding
import app.picture.RecentRouteLocationManager
import app.places.SearchMode
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.places.dummydata.RePois
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.screen
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.touch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rk.Host

@RunWith(RobolectricTestRunner::class)
class SavedLocationsFragmentTest {

    @Before
    fun host() = Host.start()

    private val context = RuntimeEnvironment.getApplication()

    // The host measures text at a pixel a character, so a long address takes the row's width as a phone's ordinary one does.
    private fun place(name: String) = Location(name, 12.97, 77.59, "POINT_OF_INTEREST", false, "Survey No. 42/3, 2nd Floor, " +
        "Prestige Meridian Tower 1, Mahatma Gandhi Road, Opposite Trinity Circle Metro Station, Near Brigade Road Junction, " +
        "Ashok Nagar, Shivajinagar, Bengaluru Urban District, Bengaluru, Karnataka 560001, India", "id-$name", SearchMode.SINGLE)

    /**
     * Names keep the stored order and are compared as lists, so position matters: renaming row 0
     * to Garage gives Garage, Office.
     */
    private fun savedNames() = RecentRouteLocationManager.getSavedLocationList(context).map { it.name }

    /** The saved-locations tab, as the categories screen's pager shows it. */
    private fun open(): SavedLocationsFragment {
        // The same two places go into the saved list and into the single quick-access group, so
        // the fragment and the store start out in agreement.
        val saved = arrayListOf(place("Home"), place("Office"))
        RecentRouteLocationManager.replaceSavedLocationList(saved, context)
        RecentRouteLocationManager.saveQuickAccessList(listOf(RePois("Saved Locations", saved)), context)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SavedLocationsFragment()
        // commitNow runs the add at once, so the fragment's view exists when open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun categoriesOpenOnAFreshInstall() {
        // Nothing is written to the store in this test, so the three items asserted below are what
        // the category list shows with nothing saved.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CategoryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview_category)
        // The !! fails the test if the list has no adapter yet.
        assertEquals(3, list.adapter!!.itemCount)
    }

    /** Saved Locations as a rider opens it, with Home and Office saved: the home's search bar, the search's icon, its tab. */
    private fun savedLocationsTab(): SavedLocationsBinding {
        val saved = arrayListOf(place("Home"), place("Office"))
        RecentRouteLocationManager.replaceSavedLocationList(saved, context)
        RecentRouteLocationManager.saveQuickAccessList(
            RecentRouteLocationManager.getQuickAccessList(context).also { it[0] = RePois("Saved Locations", saved) }, context)
        val host = NavigationTab.open()
        // Each getBinding reads the binding of the screen shown now and the !! fails if a
        // different layout is on top; every touch moves one screen deeper.
        touch(DataBindingUtil.getBinding<NavigationHomeFragmentBinding>(host.screen().requireView())!!.titleText)
        touch(DataBindingUtil.getBinding<SearchFragmentBinding>(host.screen().requireView())!!.constraintLayout)
        // Tab index 1 is the pager's second tab.
        touch(DataBindingUtil.getBinding<CategoriesSavedLocationBinding>(host.screen().requireView())!!.tabLayout.getTabAt(1)!!.view)
        // single() throws unless exactly one SavedLocationsFragment is among the screen's child
        // fragments.
        val tab = host.screen().childFragmentManager.fragments.filterIsInstance<SavedLocationsFragment>().single()
        return DataBindingUtil.getBinding(tab.requireView())!!
    }

    /** A finger on the row's options icon, then on the menu's option. */
    private fun SavedLocationsBinding.choose(row: Int, option: Int) {
        // The row index counts laid-out children of the list; the options icon opens the menu
        // whose entries the option index then picks from.
        touch(savedLocationsList.getChildAt(row).findViewById(R.id.img_options))
        touch(cardContainer.locationsList.getChildAt(option))
    }

    @Test
    fun renameChangesTheStoredName() {
        val saved = savedLocationsTab()
        saved.choose(0, 0) // Rename
        saved.listHeader.searchField.setText("Garage")
        // The name reaches the store only once this button is touched; setText alone leaves the
        // saved list unchanged.
        touch(saved.listHeader.secondaryButton)
        assertEquals(listOf("Garage", "Office"), savedNames())
    }

    @Test
    fun renameKeepsToTwentyCharacters() {
        val saved = savedLocationsTab()
        saved.choose(0, 0) // Rename
        saved.listHeader.searchField.setText("Weekend riding garage")
        touch(saved.listHeader.secondaryButton)
        // The 21-character name loses its last character: only its first 20 are stored.
        assertEquals(listOf("Weekend riding garag", "Office"), savedNames())
    }

    @Test
    fun renameToATakenNameKeepsTheList() {
        val fragment = open()
        // Calls the fragment's handlers directly, without touches, to reach the rename
        // confirmation with a name already in use.
        fragment.showOptionMenu(place("Home"))
        fragment.onOptionClick(0, "Rename", place("Home"))
        fragment.requireView().findViewById<EditText>(R.id.et_rename_view).setText("Office")
        fragment.onRenameConfirmClick(fragment.requireView())
        // Renaming Home to the existing Office leaves both entries as they were, with no duplicate
        // name stored.
        assertEquals(listOf("Home", "Office"), savedNames())
    }

    @Test
    fun removeDropsTheLocation() {
        val saved = savedLocationsTab()
        saved.choose(1, 2) // Remove
        // The removal waits for the bottom sheet's confirming button; row 1 is Office, so only
        // Home remains.
        touch(saved.bottomSheet.mSecondaryButton)
        assertEquals(listOf("Home"), savedNames())
    }
}

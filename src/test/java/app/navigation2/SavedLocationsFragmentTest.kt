package app.navigation2

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.picture.RecentRouteLocationManager
import app.places.SearchMode
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.places.dummydata.RePois
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SavedLocationsFragmentTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun place(name: String) =
        Location(name, 12.97, 77.59, "POINT_OF_INTEREST", false, "Bengaluru", "id-$name", SearchMode.SINGLE)

    private fun savedNames() = RecentRouteLocationManager.getSavedLocationList(context).map { it.name }

    /** The saved-locations tab, as the categories screen's pager shows it. */
    private fun open(): SavedLocationsFragment {
        val saved = arrayListOf(place("Home"), place("Office"))
        RecentRouteLocationManager.replaceSavedLocationList(saved, context)
        RecentRouteLocationManager.saveQuickAccessList(listOf(RePois("Saved Locations", saved)), context)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SavedLocationsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun categoriesOpenOnAFreshInstall() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CategoryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview_category)
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun renameChangesTheStoredName() {
        val fragment = open()
        fragment.showOptionMenu(place("Home"))
        fragment.onOptionClick(0, "Rename", place("Home"))
        fragment.requireView().findViewById<EditText>(R.id.et_rename_view).setText("Garage")
        fragment.onRenameConfirmClick(fragment.requireView())
        assertEquals(listOf("Garage", "Office"), savedNames())
    }

    @Test
    fun renameToATakenNameKeepsTheList() {
        val fragment = open()
        fragment.showOptionMenu(place("Home"))
        fragment.onOptionClick(0, "Rename", place("Home"))
        fragment.requireView().findViewById<EditText>(R.id.et_rename_view).setText("Office")
        fragment.onRenameConfirmClick(fragment.requireView())
        assertEquals(listOf("Home", "Office"), savedNames())
    }

    @Test
    fun removeDropsTheLocation() {
        val fragment = open()
        fragment.showOptionMenu(place("Office"))
        fragment.onOptionClick(2, "Remove", place("Office"))
        fragment.onRemoveConfirmClick(fragment.requireView())
        assertEquals(listOf("Home"), savedNames())
    }
}

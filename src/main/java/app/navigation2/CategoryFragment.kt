/*
 * Shows a list of location categories in a RecyclerView and lets the user mark individual
 * locations for the cluster display. The fragment keeps one shared list, `pois`, that is filled
 * and marked in onCreateView and then handed to the adapter in onViewCreated, so that order
 * matters. Toggling a row updates the `isMarkedForCluster` flag, stores the names of the marked
 * locations in NavSettingsPrefs and pushes those preferences through ClusterSettingsSyncer.
 * Tapping a row navigates to one of two screens, chosen by the shared view model's `collapsed`
 * state.
 */
package app.navigation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.adapters.CategoryAdapter
import app.adapters.ItemActionListener
import app.adapters.ItemUpdateListener
import app.binding.CategoryFragmentBinding
import app.picture.RecentRouteLocationManager
import app.settings.NavSettingsPrefs
import app.viewmodel2.OptionsViewModel
import cluster.settings.ClusterSettingsSyncer
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.places.dummydata.RePois
import com.galletor.reprime.ui.home.navigation.fragment.BaseNavigationFragment
import logging.Logger

class CategoryFragment : BaseNavigationFragment(), ItemActionListener<Location>, ItemUpdateListener<Location> {
    private lateinit var binding: CategoryFragmentBinding
    private val viewModel: OptionsViewModel by activityViewModels()
    private var pois: MutableList<RePois> = ArrayList()

    private var selectedCategories = ArrayList<String>()
    private fun loadQuickAccessLocations() {
        pois = RecentRouteLocationManager.getQuickAccessList(requireContext())
        // Drops the first entry of the quick-access list, so index 0 below refers to what was
        // originally the second entry; this needs a non-empty list or removeAt throws.
        pois.removeAt(0)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = CategoryAdapter(pois, requireContext(), this, this)
    }

    /**
     * Marks the locations whose names appear in the saved categories. It reads the first location
     * of groups 0 and 1 and the first two locations of group 2, so at least three groups of those
     * sizes are required, and each read entry must be a Location. A saved name that matches none
     * of these four changes nothing.
     */
    private fun markSelectedCategories(){
        val poisList = NavSettingsPrefs.getInstance(requireContext()).poiCategories
        val category1 = pois[0]
        val category2 = pois[1]
        val category3 = pois[2]
        val gasStation = (category1.list[0] as Location)
        val electricChargingStation = (category2.list[0] as Location)
        val parking = (category3.list[0] as Location)
        val transitPickup = (category3.list[1] as Location)

        for (item in poisList) {
            if(item == gasStation.name){
                gasStation.isMarkedForCluster = true
            }
            if(item == electricChargingStation.name){
                electricChargingStation.isMarkedForCluster = true
            }
            if(item == parking.name){
                parking.isMarkedForCluster = true;
            }
            if(item == transitPickup.name){
                transitPickup.isMarkedForCluster = true
            }
        }
    }

    /**
     * Toggles the tapped location and keeps the saved name list in step with its flag. For
     * example, with saved ["Parking"], tapping an unmarked "Fuel" saves ["Parking", "Fuel"], and
     * tapping "Parking" afterwards saves ["Fuel"].
     */
    override fun onItemUpdated(
        position: Int,
        item: Location
    ) {
        println("Testing sync category${item.name}")
        selectedCategories.clear()
        selectedCategories = NavSettingsPrefs.getInstance(requireContext()).poiCategories
        if (!item.isMarkedForCluster) {
            item.isMarkedForCluster = true
            selectedCategories.add(item.name);
        } else if (item.isMarkedForCluster) {
            item.isMarkedForCluster = false
            selectedCategories.remove(item.name)
        }
        // An empty selection is stored as null rather than as an empty list.
        if(!selectedCategories.isEmpty()) {
            NavSettingsPrefs.getInstance(requireContext()).savePoiCategories(selectedCategories)
        }else{
            NavSettingsPrefs.getInstance(requireContext()).savePoiCategories(null)
        }
        // Refreshes every row, because the adapter renders the flag that was just changed on the
        // shared Location.
        binding.recyclerView.adapter?.notifyDataSetChanged()
        val clusterSettingsSyncer = ClusterSettingsSyncer()
        // Runs after the save, so the preferences passed to the syncer already hold the new
        // selection.
        clusterSettingsSyncer.sendInfotainmentSync(requireContext(),NavSettingsPrefs.getInstance(requireContext()));

    }

    override fun onItemAction(position: Int, item: Location) {
        println(item.name)
        // A `collapsed` value of null or false takes the else branch to the home screen, and true
        // opens the route screen. Both branches pass the tapped location.
        if(viewModel.collapsed.value == true){
            navigate(
                CategoriesAndSavedLocationFragmentDirections
                    .actionToRouteFragment(
                        false,null,null,
                        false,false,false,false,
                        false,
                        false,false,
                        item
                    )
            )
        } else {
            navigate(
                CategoriesAndSavedLocationFragmentDirections.actionToNavigationHomeFragment(
                    null,
                    location = item,
                    true,
                    false,
                    "",
                    false
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CategoryFragmentBinding.inflate(inflater)
        binding.setLifecycleOwner(this)
        // Loads the list and applies the saved marks before onViewCreated builds the adapter, so
        // the first draw already shows the marks.
        loadQuickAccessLocations()
        markSelectedCategories();
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }
    /**
     * Only logs; cancelling has no other effect on this screen.
     */
    override fun onCancel() {
        Logger.tagged("CategoryFragment").verbose("showInfoLayout: ")
    }
}

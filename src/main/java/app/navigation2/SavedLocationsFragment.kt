/*
 * Shows the saved locations as a list and drives the bottom sheets used to rename, edit, remove
 * and cluster-mark them. The data is held by RecentRouteLocationManager. Each change copies slot 0
 * of the quick-access list into savedLocations, changes that list, writes it back with
 * replaceSavedLocationList, then rebuilds slot 0 as a RePois titled savedLocationsTitle and saves
 * the quick-access list again. Which sheet shows is driven by boolean LiveData on the
 * fragment-scoped ScreenStateViewModel, which is bound into the child layouts. The activity-scoped
 * OptionsViewModel's collapsed flag picks the navigation target and hides the root layout.
 * showOptionMenu must store selectedLocation before the rename and remove handlers run, because
 * they read it.
 */
package app.navigation2

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.adapters.ItemActionListener
import app.adapters.LocationListAdapter
import app.adapters.MenuOptionsAdapter
import app.binding.AbstractRouteBinding
import app.binding.LocationSearchBinding
import app.binding.NavigationSaveBinding
import app.binding.PoiDetailsBinding
import app.binding.SavedLocationListBinding
import app.binding.SavedLocationsBinding
import app.picture.RecentRouteLocationManager
import app.service.callbacks.OnOptionClickListener
import app.service.callbacks.OnLocationOptionListener
import app.viewmodel2.OptionsViewModel
import app.viewmodel2.ScreenStateViewModel
import analytics.AppUtils
import analytics.Logger
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.places.dummydata.RePois
import com.galletor.reprime.ui.home.navigation.fragment.BaseNavigationFragment

class SavedLocationsFragment : BaseNavigationFragment(), ItemActionListener<Location>, OnLocationOptionListener<Location>, OnOptionClickListener<String> {

    private lateinit var binding: SavedLocationsBinding
    /**
     * Fragment-scoped, so the sheet flags reset with this fragment; the locations model below is
     * shared through the activity, so its collapsed, preview and selectedIndex values reach other
     * screens.
     */
    private val bottomSheetViewModel by viewModels<ScreenStateViewModel>()
    private val locationsViewModel by activityViewModels<OptionsViewModel>()
    /**
     * This and the four bindings after it are child bindings taken from the one inflated layout in
     * onCreateView, so they are only usable after that call.
     */
    private lateinit var optionMenuBinding: SavedLocationListBinding
    private lateinit var removeLocationBottomSheetBinding: AbstractRouteBinding
    private lateinit var renameLocationBottomSheetBinding: LocationSearchBinding
    private lateinit var locationrenamedSuccessfullyBottomSheet: PoiDetailsBinding
    private lateinit var locationremovedSuccessfullyBottomSheet: NavigationSaveBinding
    /**
     * loadSavedLocations replaces this reference rather than filling it, so an adapter built
     * before a reload keeps showing the old list until a new adapter is attached.
     */
    private var savedLocations = ArrayList<Location>()
    private val nameMaxLength = 20
    /**
     * Caps the rename field at nameMaxLength, so at most 20 characters.
     */
    private val nameLengthFilter = InputFilter.LengthFilter(nameMaxLength)
    /**
     * Matches any Unicode punctuation or symbol except the period, via class intersection;
     * "Home#2" matches, "St. Mary 2" does not, since letters, digits and spaces are not in either
     * class.
     */
    private val specialCharPattern = "[\\p{P}\\p{S}&&[^.]]+".toRegex() // Regex for special characters
    private var moreOptionsLabels: List<String> = emptyList()
    /**
     * Returning an empty string rejects the whole inserted chunk and null keeps it unchanged, so
     * pasting "Cafe&Bar" drops the entire paste, not just the ampersand.
     */
    private val specialCharFilter = InputFilter { source, _, _, _, _, _ ->
        // Block the input if it contains special characters, otherwise allow it
        if (source != null && specialCharPattern.containsMatchIn(source)) "" else null
    }
    /**
     * Title given to the RePois rebuilt into slot 0 of the quick-access list after every change.
     */
    private var savedLocationsTitle : String = "Saved Locations"
    /**
     * Local copy of the stored count of cluster-marked locations; it is changed with pre-increment
     * or pre-decrement and written back at once, so cache and storage hold the same number.
     */
    private var savedLocationCount: Int =0

    /**
     * Inflates the layout, hands this fragment to the binding as its click-handler object, and
     * loads the list before onViewCreated attaches the adapter that needs it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SavedLocationsBinding.inflate(inflater)
        optionMenuBinding = binding.cardContainer
        removeLocationBottomSheetBinding = binding.bottomSheet
        renameLocationBottomSheetBinding = binding.listHeader
        locationrenamedSuccessfullyBottomSheet = binding.clusterContainer
        locationremovedSuccessfullyBottomSheet = binding.imageContainer
         binding.setSavedLocations(this)
         binding.lifecycleOwner = this
        loadSavedLocations()
        savedLocationCount = RecentRouteLocationManager.getSavedLocationCount(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // showOptionMenu sets searching to true, so starting at false keeps that state cleared
        // when the view opens.
        bottomSheetViewModel.searching.value = false
        binding.setPoiViewModel(bottomSheetViewModel)
        moreOptionsLabels =
            listOf(
                requireContext().getString(R.string.rename),
                requireContext().getString(R.string.edit_location_text),
                requireContext().getString(R.string.remove)
            )
        // The adapter gets the current list instance and the collapsed value as it is now; a later
        // change to collapsed reaches it only when the adapter is rebuilt.
        binding.savedLocationsList.adapter = LocationListAdapter(savedLocations, this, this, requireContext(),locationsViewModel.collapsed.value)
        /**
         * Setting up the binding information to
         *           the View model
         */
        optionMenuBinding.setLocationsViewModel(bottomSheetViewModel)
        renameLocationBottomSheetBinding.setLocationViewModel(bottomSheetViewModel)
        // Filters run in array order, each on the previous one's output: input is trimmed to 20
        // characters first, then the whole chunk is rejected if it holds a special character.
        renameLocationBottomSheetBinding.searchField.filters = arrayOf(nameLengthFilter, specialCharFilter)
        removeLocationBottomSheetBinding.statusModel = bottomSheetViewModel
        locationrenamedSuccessfullyBottomSheet.detailsViewModel = bottomSheetViewModel
        locationremovedSuccessfullyBottomSheet.poiViewModel = bottomSheetViewModel

        // Observed with the view lifecycle so the callback stops once the view is destroyed and
        // never touches a stale binding.
        locationsViewModel.collapsed.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }

    }

    /**
     * GONE rather than INVISIBLE, so the hidden root layout also gives up its space.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if(isLoading){
            binding.rootLayout.visibility = View.GONE
        }else{
            binding.rootLayout.visibility = View.VISIBLE
        }
    }

    override fun onCancel() {
        TODO("Not yet implemented")
    }

    /**
     * Reorders savedLocations in place with cluster-marked entries first, each group sorted by
     * name, then persists the result. sortBy is stable and compares case-sensitively, so uppercase
     * sorts before lowercase: [b(c), A, a(c), C] becomes [a, b, A, C]. The location argument is
     * only printed.
     */
    private fun sortAndSaveLocations(location: Location?) {
        location?.let {
            println(it.name)
        }
        val clusterList = ArrayList<Location>()
        val nonClusterList = ArrayList<Location>()
        clusterList.clear()
        //split the list into two different lists cluster list and non cluster list
        for (location in savedLocations) {
            if (location.isMarkedForCluster) {
                clusterList.add(location)
            } else {
                nonClusterList.add(location)
            }
        }
        // Sort each list by name
        if(clusterList.size > 1) {
            clusterList.sortBy { data ->
                data.name
            }
        }
        if (nonClusterList.size > 1){
            nonClusterList.sortBy { data ->
                data.name
            }
        }
        // Clear the original list and add the sorted lists back, cluster locations first
        savedLocations.clear()

        for(item in clusterList) {
            savedLocations.add(item)
            println(item.name)
        }
        for (item in nonClusterList){
            savedLocations.add(item)
            println(item.name)
        }
        // Slot 0 is rebuilt from what storage returns after the write, not from the local list.
        // The index assignment requires the quick-access list to have at least one element.
        RecentRouteLocationManager.replaceSavedLocationList(savedLocations,requireContext())
        val updateQACList = RecentRouteLocationManager.getQuickAccessList(requireContext())
        updateQACList[0] = RePois(savedLocationsTitle,RecentRouteLocationManager.getSavedLocationList(requireContext()))
        RecentRouteLocationManager.saveQuickAccessList(updateQACList,requireContext())
    }


    /**
     * Clears the three flags that show the option menu, rename and places states, closing
     * whichever of those sheets is open.
     */
    fun onCancelSheetClick(view: View) {
        bottomSheetViewModel.searching.value = false
        bottomSheetViewModel.navigating.value = false
        bottomSheetViewModel.placesVisible.value = false
    }

    /**
     * Logs the cancel, then returns from the rename sheet to the option menu: navigating, set by
     * showRenameDialog, is cleared and searching, set by showOptionMenu, is turned back on.
     */
    fun onRenameCancelClick(view: View) {
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Save Location Popup Screen")
        bundle.putString("eventCategory", "k_dash_navigation")
        bundle.putString("eventAction", "save_location_interaction")
        bundle.putString("eventLabel", "cancel")
        bundle.putString("header_title", "rename location")
        // The location being renamed is the one selected when the option menu was opened.
        bundle.putString("location_name", bottomSheetViewModel.selectedLocation.value.toString())
        bundle.putString("destination", "NA")

        if (REApplication.getInstance().isConnected) {
            bundle.putString("connection_status", "active")
        } else {
            bundle.putString("connection_status", "inactive")
        }
        AppUtils.trackEvent("k_dash_navigation", bundle)

        // The keyboard is hidden before the sheet state changes, so it is not left over the option
        // menu.
        hideKeyboard()
        bottomSheetViewModel.navigating.value = false
        bottomSheetViewModel.placesVisible.value = false
        bottomSheetViewModel.searching.value = true
        bottomSheetViewModel.routeLoading.value = false
        return
    }

    /**
     * Clears the field and resets cameraFollowing, which onRenameConfirmClick sets to true when
     * the typed name already exists.
     */
    fun onRenameClearClick(view: View) {
        if (renameLocationBottomSheetBinding.searchField.text.isNotEmpty()) {
            renameLocationBottomSheetBinding.searchField.text.clear()
        }
        renameLocationBottomSheetBinding.subtitleText.visibility = View.GONE
        bottomSheetViewModel.cameraFollowing.value = false
        return
    }

    /**
     * Logs the removal, adjusts the cluster count, removes the selected location from the saved
     * list and from the quick-access points, rebuilds slot 0 and reloads. The adapter is not
     * rebuilt here; onRemoveSuccessOkClick does that.
     */
    fun onRemoveConfirmClick(view: View) {
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Quick Access Location Screen")
        bundle.putString("eventCategory", "k_dash_navigation")
        bundle.putString("eventAction", "save_more_information_interaction")
        bundle.putString("eventLabel", "REMOVE")
        bundle.putString("header_title", "Remove Location")
        if (REApplication.getInstance().isConnected) {
            bundle.putString("connection_status", "active")
        } else {
            bundle.putString("connection_status", "inactive")
        }
        AppUtils.trackEvent("k_dash_navigation", bundle)

        val infoSelectedLoc = bottomSheetViewModel.selectedLocation.value
        if (infoSelectedLoc != null) {
            // The count is only lowered when the removed location was cluster-marked, and before
            // removal while the selection is still readable; a count of 3 is stored as 2.
            if(infoSelectedLoc.isMarkedForCluster) {
                RecentRouteLocationManager.setSavedLocationCount(--savedLocationCount,requireContext())
            }
        }
        // routeLoading is the flag showRemoveConfirmation set to open the confirm sheet;
        // searchActive is cleared again by the dismiss and OK handlers.
        bottomSheetViewModel.routeLoading.value = false
        bottomSheetViewModel.searchActive.value = true
        bottomSheetViewModel.placesVisible.value = false
        RecentRouteLocationManager.removeSavedLocation(bottomSheetViewModel.selectedLocation.value, requireContext())
        val quickAccessPois = RecentRouteLocationManager.getQuickAccessPois(requireContext())
        // contains and remove rely on the Location's equality to find the entry.
        if (quickAccessPois.contains(bottomSheetViewModel.selectedLocation.value))
        {
             quickAccessPois.remove(bottomSheetViewModel.selectedLocation.value)
             RecentRouteLocationManager.saveQuickAccessPois(quickAccessPois,requireContext())
        }
        val updateQACList = RecentRouteLocationManager.getQuickAccessList(requireContext())
        updateQACList[0] = RePois(savedLocationsTitle,RecentRouteLocationManager.getSavedLocationList(requireContext()))
        RecentRouteLocationManager.saveQuickAccessList(updateQACList,requireContext())
        loadSavedLocations()
        return
    }

    /**
     * Clears searchActive along with the sheet flags, closing the state that onRemoveConfirmClick
     * opened.
     */
    fun onRemoveDismissClick(view: View) {
        bottomSheetViewModel.searching.value = false
        bottomSheetViewModel.navigating.value = false
        bottomSheetViewModel.placesVisible.value = false
        bottomSheetViewModel.searchActive.value = false
        return
    }

    /**
     * The position matches the order of moreOptionsLabels: 0 rename, 1 edit location, 2 remove;
     * the option text is not used, and any other position does nothing.
     */
    override fun onOptionClick(position: Int, option: String, selectedLoc: Location) {
        Logger.logVerbose("MoreOptions", position.toString())
        when (position) {
            0 -> {
                val bundle = Bundle()
                bundle.putString("screenname", "K Dash Quick Access Location Screen")
                bundle.putString("eventCategory", "k_dash_navigation")
                bundle.putString("eventAction", "save_more_information_interaction")
                bundle.putString("eventLabel", "rename")
                bundle.putString("header_title", "All Locations")
                if (REApplication.getInstance().isConnected) {
                    bundle.putString("connection_status", "active")
                } else {
                    bundle.putString("connection_status", "inactive")
                }
                AppUtils.trackEvent("k_dash_navigation", bundle)
                showRenameDialog(selectedLoc)

            }

            1 -> {
                val bundle = Bundle()
                bundle.putString("screenname", "K Dash Quick Access Location Screen")
                bundle.putString("eventCategory", "k_dash_navigation")
                bundle.putString("eventAction", "save_more_information_interaction")
                // The label carries the selected Location's toString after "Edit".
                bundle.putString("eventLabel", "Edit" + selectedLoc)
                bundle.putString("header_title", "All locations")
                if (REApplication.getInstance().isConnected) {
                    bundle.putString("connection_status", "active")
                } else {
                    if (!REApplication.getInstance().isConnected) {
                        bundle.putString("connection_status", "inactive")

                    }
                }
                AppUtils.trackEvent("k_dash_navigation", bundle)
                showLocationOptions(selectedLoc)

            }


            2 -> {
                val bundle = Bundle()
                bundle.putString("screenname", "K Dash Quick Access Location Screen")
                bundle.putString("eventCategory", "k_dash_navigation")
                bundle.putString("eventAction", "save_more_information_interaction")
                bundle.putString("eventLabel", "remove")
                bundle.putString("header_title", "All Locations")
                if (REApplication.getInstance().isConnected) {
                    bundle.putString("connection_status", "active")
                } else if(!REApplication.getInstance().isConnected){
                    bundle.putString("connection_status", "inactive")
                }
                AppUtils.trackEvent("k_dash_navigation", bundle)
                showRemoveConfirmation(selectedLoc)
            }
        }
    }

    /**
     * Stores the tapped item as the selection that every later rename or remove handler reads,
     * shows the option menu, and builds a new options adapter for that item.
     */
    override fun showOptionMenu(item: Location) {
        println(item.name)
        bottomSheetViewModel.selectedLocation.value = item
        bottomSheetViewModel.searching.value = true
        optionMenuBinding.locationsList.adapter = MenuOptionsAdapter(item, moreOptionsLabels, this)
    }

    /**
     * Rebuilds slot 0, reloads the list and attaches a new adapter, because the reload replaced
     * the list instance the old adapter held; then clears all four remove-flow flags.
     */
    fun onRemoveSuccessOkClick(view: View){
        val updateQACList = RecentRouteLocationManager.getQuickAccessList(requireContext())
        updateQACList[0] = RePois(savedLocationsTitle,RecentRouteLocationManager.getSavedLocationList(requireContext()))
        RecentRouteLocationManager.saveQuickAccessList(updateQACList,requireContext())
        loadSavedLocations()
        binding.savedLocationsList.adapter = LocationListAdapter(savedLocations, this, this, requireContext(),locationsViewModel.collapsed.value)
        bottomSheetViewModel.routeLoading.value = false
        bottomSheetViewModel.searchActive.value = false
        bottomSheetViewModel.placesVisible.value = false
        bottomSheetViewModel.searching.value = false
    }

    /**
     * Opens search in add mode: no location is passed and isAddLocationFlow is true.
     */
    fun onAddLocationClick(view: View) {
        val direction =
            CategoriesAndSavedLocationFragmentDirections.actionToSearchFragment(
                null,
                false,
                "",
                false,
                null,
                -1,
                false,
                false,
                isAddLocationFlow = true
            )
        navigate(direction)
    }

    /**
     * Closes the rename sheet and rebuilds the adapter, since renameSavedLocation changes names on
     * the list entries without telling the current adapter.
     */
    fun onRenameDismissClick(view: View) {
        bottomSheetViewModel.searching.value = false
        bottomSheetViewModel.navigating.value = false
        bottomSheetViewModel.placesVisible.value = false
        binding.savedLocationsList.adapter = LocationListAdapter(savedLocations, this, this, requireContext(),locationsViewModel.collapsed.value)
    }

    /**
     * Logs the save, trims the input and checks it against the stored names case-sensitively. With
     * "Home" stored, " Home " becomes "Home" and matches, so cameraFollowing is set and nothing is
     * renamed; "home" does not match. An empty name gets a toast and is not saved.
     */
    fun onRenameConfirmClick(view: View) {
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Quick Access Location Screen")
        bundle.putString("eventCategory", "k_dash_navigation")
        bundle.putString("eventAction", "save_more_information_interaction")
        bundle.putString("eventLabel", "SAVE")
        bundle.putString("header_title", "rename location")
        if (REApplication.getInstance().isConnected) {
            bundle.putString("connection_status", "active")
        } else {
            bundle.putString("connection_status", "inactive")
        }
        AppUtils.trackEvent("k_dash_navigation", bundle)

        hideKeyboard()
        bottomSheetViewModel.searching.value = false
        val newLocation = renameLocationBottomSheetBinding.searchField.text.trim()
        for ( savedLoc in RecentRouteLocationManager.getSavedLocationList(requireContext())) {
            if (savedLoc.name.equals(newLocation.toString(), ignoreCase = false)) {

                bottomSheetViewModel.cameraFollowing.value = true
                return
            }
        }
        if (newLocation.isNotEmpty()) {
            renameSavedLocation(newLocation)
        } else {
            Toast.makeText(requireContext(), getString(R.string.name_cannot_be_empty), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * When collapsed is true the item opens the route screen; false or null opens the navigation
     * home screen with the item.
     */
    override fun onItemAction(position: Int, item: Location) {

        println(item.name)
        if(locationsViewModel.collapsed.value == true) {
            val direction =
                CategoriesAndSavedLocationFragmentDirections.actionToRouteFragment(
                    false,
                    null,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    item
                )
            return navigate(direction)
        }else{
            val direction = CategoriesAndSavedLocationFragmentDirections.actionToNavigationHomeFragment(null, item, false, false, "" ,false)
            return navigate(direction)
        }

    }

    /**
     * The stored count must be below 5, so at most five locations are cluster-marked: at 4 the
     * mark is allowed and the count becomes 5; at 5 the limit toast shows. The item must be in
     * savedLocations, since an index of -1 would make the set call throw.
     */
    override fun onItemSelected(position: Int, item: Location) {
        if (RecentRouteLocationManager.getSavedLocationCount(requireContext()) < 5) {
            item.isMarkedForCluster = true
            val index = savedLocations.indexOf(item)
            savedLocations[index] = item
            RecentRouteLocationManager.replaceSavedLocationList(savedLocations,requireContext())
            val updateQACList = RecentRouteLocationManager.getQuickAccessList(requireContext())
            updateQACList[0] = RePois(
                savedLocationsTitle, RecentRouteLocationManager.getSavedLocationList(
                    requireContext()
                )
            )
            RecentRouteLocationManager.saveQuickAccessList(updateQACList, requireContext())
            // Sorting runs after the mark is saved so the newly marked item moves into the
            // cluster-first group, and the reload and new adapter show that order.
            RecentRouteLocationManager.setSavedLocationCount(++savedLocationCount,requireContext())
            sortAndSaveLocations(item)
            loadSavedLocations()
            binding.savedLocationsList.adapter = LocationListAdapter(savedLocations,this,this,requireContext(),locationsViewModel.collapsed.value)
        }
        else{
            AppUtils.showToast(requireContext(),requireContext().getString(R.string.saved_location_limit))
        }
    }

    /**
     * Unmarking has no limit check. The list is re-sorted in place before it is persisted, and the
     * adapter is rebuilt on the same instance without a reload.
     */
    override fun onItemUnselected(position: Int, item: Location) {
        item.isMarkedForCluster = false
        val index = savedLocations.indexOf(item)
        savedLocations[index] = item
        sortAndSaveLocations(item)
        RecentRouteLocationManager.replaceSavedLocationList(savedLocations,requireContext())
        val updateQACList = RecentRouteLocationManager.getQuickAccessList(requireContext())
        updateQACList[0] = RePois(savedLocationsTitle,RecentRouteLocationManager.getSavedLocationList(requireContext()))
        RecentRouteLocationManager.saveQuickAccessList(updateQACList,requireContext())
        RecentRouteLocationManager.setSavedLocationCount(--savedLocationCount,requireContext())
        // Refresh the list
        binding.savedLocationsList.adapter = LocationListAdapter(savedLocations,this,this,requireContext(),locationsViewModel.collapsed.value)
    }

    /**
     * Takes slot 0 of the quick-access list as the saved list; the cast throws if that list is not
     * an ArrayList.
     */
    fun loadSavedLocations() {
        val savedLocationsWithCat = RecentRouteLocationManager.getQuickAccessList(requireContext())
        savedLocations = savedLocationsWithCat[0].list as ArrayList<Location>
    }

    /**
     * Finds the first saved entry whose name equals the selected one, case-sensitively, renames it
     * and persists it, then does the same for the quick-access point with the old name. The old
     * name is kept in searchQuery because the saved entry is already renamed when the quick-access
     * list is searched. If no saved name matches, nothing is written.
     */
    fun renameSavedLocation(renamedLocName: CharSequence) {
        bottomSheetViewModel.navigating.value = false
        bottomSheetViewModel.placesVisible.value = true
        bottomSheetViewModel.searchQuery.value = bottomSheetViewModel.selectedLocation.value?.name
        for (location in savedLocations) {
            if (location.name.equals(bottomSheetViewModel.selectedLocation.value?.name, ignoreCase = false)) {
                val index = savedLocations.indexOf(location)
                location.name = renamedLocName.toString()
                savedLocations[index] = location
                RecentRouteLocationManager.replaceSavedLocationList(savedLocations,requireContext())
                val updateQACList = RecentRouteLocationManager.getQuickAccessList(requireContext())
                updateQACList[0] = RePois(savedLocationsTitle,RecentRouteLocationManager.getSavedLocationList(requireContext()))
                RecentRouteLocationManager.saveQuickAccessList(updateQACList,requireContext())
                val items = RecentRouteLocationManager.getQuickAccessPois(requireContext())
                for (item in items){
                    if(item.name.equals(bottomSheetViewModel.searchQuery.value, ignoreCase = false)){
                        val ind = items.indexOf(item)
                        item.name = renamedLocName.toString()
                        // The quick-access slot is given the renamed saved-list object, so both
                        // lists hold the same name.
                        items[ind] = location
                        RecentRouteLocationManager.saveQuickAccessPois(items,requireContext())
                        return
                    }
                }
                return
            }
        }
        return
    }

    /**
     * Tells the next screen, through the shared view model, whether the location is a quick-access
     * point and at which index, with -1 when it is not, then opens search in edit mode with the
     * location.
     */
    fun showLocationOptions(selectedLoc: Location) {
        val isAvailable = RecentRouteLocationManager.getQuickAccessPois(requireContext())
        if (isAvailable.contains(selectedLoc)) {
            locationsViewModel.preview.value = true
            locationsViewModel.selectedIndex.value = isAvailable.indexOf(selectedLoc)
        }else {
            locationsViewModel.preview.value = false
            locationsViewModel.selectedIndex.value = -1
        }

        val direction =
            CategoriesAndSavedLocationFragmentDirections.actionToSearchFragment(
                selectedLoc,
                false,
                "",
                false,
                null,
                -1,
                false,
                false,
                false,
                isEditLocationFlow = true
            )
        navigate(direction)
    }

    /**
     * Builds the confirm title from three string resources with the name in single quotes, then
     * swaps the option menu for the confirm sheet by setting routeLoading and clearing searching.
     */
    fun showRemoveConfirmation(selectedLoc: Location) {
        removeLocationBottomSheetBinding.mTitleText.setText(
            getString(R.string.remove_location_confirmation) + " " + getString(
                R.string.remove_saved_location
            ) + " '" + selectedLoc.name + "' " + getString(R.string.from_list)
        )
        bottomSheetViewModel.routeLoading.value = true
        bottomSheetViewModel.searching.value = false
    }

    /**
     * Swaps the option menu for the rename sheet, puts the current name in the title, and clears
     * the field so earlier input does not carry over; the filters set in onViewCreated still
     * apply.
     */
    fun showRenameDialog(selectedLoc: Location) {
        bottomSheetViewModel.searching.value = false
        renameLocationBottomSheetBinding.statusText.setText(getString(R.string.rename_location, selectedLoc.name))
        bottomSheetViewModel.navigating.value = true
        renameLocationBottomSheetBinding.searchField.text.clear()
    }
}

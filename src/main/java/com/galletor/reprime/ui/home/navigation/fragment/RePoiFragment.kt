/*
 * Lets the user pick quick access locations from stored categories, at most five, and save them.
 * onCreateView reads the categories and the stored count, onViewCreated reads the saved selection
 * and binds both lists, and each tap edits selectedPOIs and the stored count, then rebuilds the
 * second list. Confirming writes the selection and the marked categories through
 * RecentRouteLocationManager. Confirm, back press and the route share callbacks all resync the
 * stored count and navigate away, to the route screen when the nav argument asks for it, else to
 * home.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import app.adapters.CategoryListAdapter
import app.adapters.ItemActionListener
import app.adapters.PlaceListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.service.callbacks.CountryCodeListener
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.places.dummydata.RePois
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import app.binding.RePoiBinding
import app.navigation2.RePoiFragmentArgs
import app.navigation2.RePoiFragmentDirections
import app.picture.RecentRouteLocationManager
import analytics.AppUtils
import app.viewmodel2.LoadingViewModel

/** Fragment that shows the list of all the POIs. */
class RePoiFragment : BaseNavigationFragment(), ItemActionListener<Location>, CountryCodeListener {

    /**
     * Bound to poiList; created in onViewCreated, so reading it earlier throws.
     */
    lateinit var quickAccessPoiAdapter: CategoryListAdapter
    private lateinit var binding: RePoiBinding
    /**
     * Taken from the isFromRouteFragment nav argument; picks the destination of every leaving
     * path.
     */
    private var isCompactMode = false

    /**
     * In-memory counter stepped with each tap; the initial 2 is replaced by the stored value in
     * onCreateView.
     */
    private var selectedCount = 2
    private val viewModel: LoadingViewModel by viewModels()

    private val args: RePoiFragmentArgs by navArgs()
    /**
     * Filled in onCreateView; the empty default holds until then.
     */
    private var poiCategories: List<RePois> = ArrayList()
    /**
     * Working selection shown in secondList; replaced by the stored list on view creation and
     * after each confirm.
     */
    private lateinit var selectedPOIs: MutableList<Location>
    /**
     * Enabled from the start, so back presses take the resync and navigate path instead of the
     * default pop.
     */
    private val backPressCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                updateSelectionState()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher calls it only while
        // the fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RePoiBinding.inflate(inflater).apply {
            setFragment(this@RePoiFragment)
            setViewModel(this@RePoiFragment.viewModel)
            lifecycleOwner = this@RePoiFragment
        }
        // Must run before onViewCreated builds the category adapter, which takes poiCategories as
        // it stands then.
        loadQuickAccessPois()
        selectedCount = RecentRouteLocationManager.getSelectedPoiCount(requireContext())
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        handleSharedRoute(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerBinding?.textLabel?.text = requireContext().getString(R.string.all_locations)
        (activity as REHomeActivity).hideToolbar()
        binding.headerBinding.imageSecond.visibility = View.GONE

        isCompactMode = args.getIsFromRouteFragment()

        // Initialize selectedPOIs from saved quick access POIs
        selectedPOIs = RecentRouteLocationManager.getQuickAccessPois(requireContext())

        quickAccessPoiAdapter = CategoryListAdapter(poiCategories, requireContext(), this)
        binding.poiList.adapter = quickAccessPoiAdapter
        // selectedPOIs is assigned above first, since updateAdapter reads that lateinit field.
        updateAdapter()

        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Quick Access Location Screen")
        AppUtils.logEvent("openScreen", bundle)
    }

    private fun updateAdapter() {
        // Update UI - only show selection state, don't modify selectedPOIs here
        val adapter = PlaceListAdapter(selectedPOIs, binding.secondList.context, null)
        binding.secondList.adapter = adapter
    }

    private fun loadQuickAccessPois() {
        poiCategories = RecentRouteLocationManager.getQuickAccessList(requireContext())
    }

    fun applyListPresentation() {
        navigate(
            RePoiFragmentDirections.newNavigationHomeAction(null, null, false)
        )
    }

    fun applyGridPresentation() {
        navigate(
            RePoiFragmentDirections.newRouteAction(
                false, null, null, false, false, false, false, false, false, false, null, true
            )
        )
    }

    /**
     * Reads item.isSelected as the state after the tap. With five or more already chosen, a newly
     * set flag is cleared and nothing is added: at 5 the list stays at 5 and the counter is
     * unchanged. Otherwise a set flag appends the item and a cleared flag removes it.
     */
    override fun onItemAction(position: Int, item: Location) {
        // Handle item click - toggle selection state
        if (selectedPOIs.size >= 5 && item.isSelected) {
            // At the maximum, a newly selected item is not added and its selection is cleared
            item.isSelected = false
        } else if (item.isSelected) {
            selectedPOIs.add(item)
            // Pre-increment, so the stored value is the new count: 3 becomes 4 before it is
            // written.
            RecentRouteLocationManager.setSelectedPoiCount(++selectedCount, requireContext())
        } else {
            selectedPOIs.remove(item)
            RecentRouteLocationManager.setSelectedPoiCount(--selectedCount, requireContext())
        }

        updateAdapter()
    }

    /**
     * Logs the error confirmation with the current connection state, clears the loading flag that
     * onCancel sets, and redraws the selection list.
     */
    fun onErrorConfirmClick(v: View) {

        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Quick Access Location Screen")
        bundle.putString("eventCategory", "k_dash_navigation")
        bundle.putString("eventAction", "quick_access_error_confirmation")
        bundle.putString("eventLabel", "OK")
        if (REApplication.getInstance().isConnected) {
            bundle.putString("connection_status", "active")
        } else {
            bundle.putString("connection_status", "inactive")
        }
        AppUtils.logEvent("k_dash_navigation", bundle)

        viewModel.loading.value = false

        updateAdapter()
    }

    /**
     * Saving first means the reload below returns the stored form of the selection, which the name
     * matching then uses.
     */
    fun onConfirmAddClick(v: View) {

        // Save the selected POIs
        RecentRouteLocationManager.saveQuickAccessPois(selectedPOIs, requireContext())

        // Reload selectedPOIs from the saved state
        selectedPOIs = RecentRouteLocationManager.getQuickAccessPois(requireContext())

        for (rePois in poiCategories) {
            for (location in rePois.list) {
                for (loc in selectedPOIs) {
                    // Case-sensitive name match; any location whose name equals a saved one is
                    // flagged, and no flag is cleared here.
                    if (loc.name.equals(location.name, false)) {
                        location.isSelected = true
                    }
                }
            }
            // Runs once per category, after that category is marked; each pass also replaces the
            // saved location list with the first stored category's list.
            RecentRouteLocationManager.saveQuickAccessList(poiCategories, requireContext())
            RecentRouteLocationManager.replaceSavedLocationList(
                RecentRouteLocationManager.getQuickAccessList(requireContext())[0].list as ArrayList<Location>,
                requireContext()
            )
        }
        // Sync POI selection count with the saved list
        RecentRouteLocationManager.setSelectedPoiCount(
            RecentRouteLocationManager.getQuickAccessPois(requireContext()).size,
            requireContext()
        )

        if (RecentRouteLocationManager.getQuickAccessPois(requireContext()).size == 0) {
            RecentRouteLocationManager.setSelectedPoiCount(
                0,
                requireContext()
            )
        }
        // Navigate back
        if (isCompactMode) {
            // The same choice as in updateSelectionState, driven by the nav argument read in
            // onViewCreated.
            applyGridPresentation()
        } else {
            applyListPresentation()
        }

        // Analytics
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Quick Access Location Screen")
        bundle.putString("eventCategory", "k_dash_navigation")
        bundle.putString("eventAction", "quick_access_location_add_confirmed")
        // selectedCount is the in-memory counter from onItemAction; the sync above writes only
        // storage, so this label can differ from the saved list size.
        bundle.putString("eventLabel", selectedCount.toString())
        if (REApplication.getInstance().isConnected) {
            bundle.putString("connection_status", "active")
        } else {
            bundle.putString("connection_status", "inactive")
        }
        bundle.putString("quick_access_type", "NA")
        AppUtils.logEvent("k_dash_navigation", bundle)
    }

    /**
     * Sets loading to true; onErrorConfirmClick sets it back to false.
     */
    override fun onCancel() {
        viewModel.loading.value = true
    }

    /**
     * Back navigation and both route share callbacks below take the same resync and navigate path.
     */
    override fun popBackStack() {
        updateSelectionState()
    }

    override fun onTbtRouteShared() {
        updateSelectionState()
    }

    override fun onBctRouteShared() {
        updateSelectionState()
    }

    /**
     * Leaves without saving: the stored count is reset to the stored list's size, and taps since
     * the last confirm are not written.
     */
    private fun updateSelectionState() {
        RecentRouteLocationManager.setSelectedPoiCount(
            RecentRouteLocationManager.getQuickAccessPois(requireContext()).size,
            requireContext()
        )

        if(RecentRouteLocationManager.getQuickAccessPois(requireContext()).size == 0) {
            RecentRouteLocationManager.setSelectedPoiCount(
                0,
                requireContext()
            )
        }
        // Navigate back
        if (isCompactMode) {
            applyGridPresentation()
        } else {
            applyListPresentation()
        }
    }
}

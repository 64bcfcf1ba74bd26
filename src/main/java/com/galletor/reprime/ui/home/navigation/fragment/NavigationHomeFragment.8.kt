package com.galletor.reprime.ui.home.navigation.fragment

import android.content.BroadcastReceiver
import android.content.pm.PackageManager
import android.hardware.SensorEventListener
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.adapters.ItemActionListener
import app.adapters.PoiAdapter
import app.adapters.PoiListAdapter
import app.back.SettingsBackListener
import app.binding.NavigationHomeBinding5
import app.binding.NavigationHomeBinding6
import app.binding.NavigationHomeFragmentBinding
import app.service.callbacks.GeocodeListener
import app.service.callbacks.ListSelectionListener
import app.service.callbacks.MapClickListener
import app.service.callbacks.OnPoiButtonClickListener
import app.service.callbacks.OnPoiItemSelectedListener
import app.service.callbacks.OnSaveLocationListener
import app.service.callbacks.PoiClickListener
import app.navigation2.HomeFragmentDirections
import app.places.PlacesCallback
import app.places.PoiSearchResult
import app.places.GooglePoiSearchResult
import app.places.SearchMode
import app.crash.CrashHandler
import analytics.AppUtils
import app.picture.LocationInfo
import app.db.RouteUpdateListener
import app.dealers2.DealerListener
import cloud.calsato.RouteCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.models.request.web.rides.RidePoint
import com.galletor.reprime.places.dummydata.Location
import poi2.CuratedPoi
import ride.track.BreadcrumbTrail
import weather.TimerListener
import weather.WeatherCallback
import java.util.ArrayList
import java.util.Locale
import logging.Logger

/**
 * This is the navigation home screen. It handles POI selection, saving locations, sharing, the
 * quick access list and resuming a route after a crash.
 */
class NavigationHomeFragment : BaseNavigationFragment(),
    ItemActionListener<Location>,
    PlacesCallback<PoiSearchResult>,
    PoiClickListener,
    OnPoiItemSelectedListener<GooglePoiSearchResult, CuratedPoi>,
    ListSelectionListener, RouteCallback,
    MapClickListener, OnPoiButtonClickListener<GooglePoiSearchResult, CuratedPoi>,
    OnSaveLocationListener<GooglePoiSearchResult, CuratedPoi>, TimerListener, WeatherCallback,
    DealerListener, GeocodeListener, SensorEventListener,SettingsBackListener {

    private var currentText: String? = null
    private var isLocationSaved = false
    private lateinit var mLocation: Location
    private lateinit var routeDetailsBottomSheet: NavigationHomeBinding5
    private lateinit var saveLocationBottomSheet: NavigationHomeBinding6
    private lateinit var binding: NavigationHomeFragmentBinding
    private var cameraMoved = false
    private var accuracy = 0

    private companion object {
        private val TAG = NavigationHomeFragment::class.java.simpleName
    }

    private fun handleRouteUpdate(breadcrumbTrail: BreadcrumbTrail) {
        // Fewer than three breadcrumbs counts as no recorded data, and only the toast is shown.
        // The isNotEmpty check is implied by size >= 3.
        if (breadcrumbTrail.breadcrumbs.isNotEmpty() && breadcrumbTrail.breadcrumbs.size >= 3)
            handleContinue(breadcrumbTrail)
        else
        {
            Toast.makeText(
                requireContext(),
                getString(R.string.record_nodata),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun showLoading() {
        super.showLoading()
        // Hiding the content is not undone by hideLoading.
        binding.contentLayout.visibility = View.GONE
    }

    override fun hideLoading() {
        super.hideLoading()

    }
    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NavigationHomeFragmentBinding {
        return NavigationHomeFragmentBinding.inflate(inflater, container, false)
    }

    var maxNameLength=0
    private val locale: Locale = Locale.getDefault()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (requireActivity() as? REBaseActivity)?.setToolbarVisibility(false)
        maxNameLength=25
        theme = MapThemeManager().getCurrentTheme(requireContext())
        centerLocationPinTrue = MapThemeManager().hasSelectedLocationPin(requireContext())
        centerBlackLocationPinTrue = MapThemeManager().hasBlackLocationPin()
        Logger.forest.tagged(TAG).verbose("onCreate: ")

    }
    override fun onBound(binding: NavigationHomeFragmentBinding) {

        this@NavigationHomeFragment.binding = binding
        this.doIfAdded {
            this.binding.searchBar.setSearchbarVisiblity(true)

        }

        // The view model is scoped to this fragment. Observing with viewLifecycleOwner removes the
        // observer when the view is destroyed.
        onOfWorkstateViewModel = ViewModelProvider(this)
            .get(OfWorkstateViewModel2::class.java)

        onOfWorkstateViewModel?.let {
            it.offWorkstate.observe(viewLifecycleOwner,offWorkstateObserver)
        }
        locationPermissionState()

    }

    override fun onDestroyView()
    {
        // The last position is stored on the application before the view is torn down, so it is
        // still there after this fragment's view is gone.
        REApplication.getInstance().previousLatLngForETA = currentLatLng

        super.onDestroyView()
        navigationRoot?.updateColorBasedOnInternet(true)
        Logger.forest.tagged(TAG).verbose("onDestroyView: ")

    }

    private fun setLocationLabels(name: String, placeId: String){
        var labels = arrayListOf<Location>()
        homeLabels.forEach {
            val location : Location = Location(
                name = it.name,
                latitude = it.latitude,
                longitude = it.longitude,
                categories = it.categories,
                isMonitored = it.isMonitored,
                address = it.address,
                placeId = it.placeId,
                searchMode = it.searchMode)
            labels.add(location)
        }
        // currentLatLng must be set before this call, because either !! throws when it is null.
        val currentLocation= Location(
            name = name,
            latitude = currentLatLng?.a()!!,
            longitude = currentLatLng?.b()!!,
            categories = SettingsAdapter.PINNED_POINTS,
            isMonitored = false,
            address = name,
            placeId = placeId,
            searchMode = SearchMode.SINGLE)

        // Any saved label with the same name is dropped first, so the current location replaces it
        // instead of appearing twice, and it always ends up last. For example, labels [Home, Work]
        // with name "Work" become [Home, Work(current)].
        labels.removeIf { it.name == name }

        labels.add(currentLocation)
        quickAccessList.clear()

        // Every label must have a non-null placeId, because the !! below throws otherwise. The
        // list is rebuilt in label order after being cleared.
        labels.forEachIndexed { position, location ->
            quickAccessList.add(
                QuickAccessItem(
                    name = location.name,
                    latitude = location.latitude,
                    longitude = location.longitude,
                    categories = location.categories,
                    address = location.address,
                    placeId = location.placeId!!,
                    searchMode = location.searchMode))
            // The id comes from the item just appended, so each location and its cache entry share
            // the id of their own quick access row.
            val index = quickAccessList.lastIndex
            val poiItem = quickAccessList.get(index)

            location.id = poiItem.id
            AppUtils.addPoiToCache(requireContext(), poiItem.id, location)
        }
    }


    override fun onDataLoaded(googlePoi: GooglePoiSearchResult?, curatedPoi: CuratedPoi?)
    {
        // Loading is flagged before either POI is handled. A Google result without a latLng is
        // skipped.
        routeViewModel.loadingState.value = true
        if (googlePoi != null) {

                if (googlePoi.address?.latLng != null) {
                    handleLocationResponse(googlePoi, null)
                }

        }
        if (curatedPoi!= null)
        {
            handleLocationResponse(null, curatedPoi)
        }
        navigationRoot?.setBottomMarginForMap()

    }
    fun onSaveLocationClick2(view: View?) {
        routeViewModel.loadingState.value = false
        navigationViewModel.recenterVisible.value = true
        navigationViewModel.routeEnabled.value = false
        navigationViewModel.muteEnabled.value = false
        // For an unsaved location, the rename heading is used only when the route card text equals
        // the rename_Location string, ignoring case.
        if (!isLocationSaved) {
            saveLocationBottomSheet.ssidInput.setText(mLocation.name)
            saveLocationBottomSheet.ssidInput.isEnabled = true
            if (routeDetailsBottomSheet.cardDetail.text.equals(getString(R.string.rename_Location), ignoreCase = true)) {
                saveLocationBottomSheet.labelThree.text = getString(R.string.rename_Location) + " " + mLocation.name
                saveLocationBottomSheet.ssidInput.setText(Editable.Factory.getInstance().newEditable(mLocation.name))
            }
        } else {
            saveLocationBottomSheet.ssidInput.setText(mLocation.name)
            saveLocationBottomSheet.ssidInput.isEnabled = true
        }
        val eventBundle = Bundle()
        eventBundle.putString("screenname", "K Dash Navigation Screen")
        eventBundle.putString("eventCategory", "k_dash_navigation")
        eventBundle.putString("eventAction", "search_location_interaction")
        eventBundle.putString("eventLabel", "Save Location")
        // A missing position is recorded as "null,null" in the source field.
        eventBundle.putString("source", currentLatLng?.a().toString() + "," + currentLatLng?.b().toString())
        eventBundle.putString("destination", mLocation.name)
        eventBundle.putString("Journey_time", navigationViewModel.durationText.value)
        eventBundle.putString("Journey_kms", navigationViewModel.distanceText.value)

        if (REApplication.getInstance().isBleConnected) {
            eventBundle.putString("connection_status", "active")
            eventBundle.putString("deviceName", REApplication.getInstance().connectedDeviceName)
        } else {
            eventBundle.putString("connection_status", "inactive")
            eventBundle.putString("deviceName", "NA")
        }

        AppUtils.trackEvent("k_dash_navigation", eventBundle)
    }

    /**
     * Both branches can run. When both POIs are given, the curated one runs second and overwrites
     * mLocation and selectedPlace. The Google branch needs an address with a latLng and a
     * non-empty category set, because [0] throws on an empty one.
     */
    override fun onLocationSelected(position: Int, m_GoogleSearchPoi: GooglePoiSearchResult?, m_CuratedPoi: CuratedPoi?)
    {
        routeViewModel.loadingState.value = true
        if (m_GoogleSearchPoi != null && m_GoogleSearchPoi.address != null)
        {
            if(m_GoogleSearchPoi.address?.latLng!=null)
            {
                mLocation = Location(
                    name = m_GoogleSearchPoi.poiName,
                    latitude = m_GoogleSearchPoi.address?.latLng!!.latitude,
                    longitude = m_GoogleSearchPoi.address?.latLng!!.longitude,
                    categories = m_GoogleSearchPoi.poiCategories.toList()[0].toString(),
                    isMonitored = false,
                    address = m_GoogleSearchPoi.address?.formattedAddress,
                    placeId = m_GoogleSearchPoi.placeId,
                    searchMode = SearchMode.SINGLE
                )
                // The flag is reset first because handleLocationLabels can only set it to true,
                // never back to false.
                isLocationSaved = false
                navigationViewModel.originLocation.value = mLocation
                binding.listView.visibility = View.GONE
                handleLocationLabels(m_GoogleSearchPoi.poiName, m_GoogleSearchPoi.placeId)

                // Create a Place object from the selected latitude and longitude
                val latLng = m_GoogleSearchPoi.address?.latLng?.let { LatLng(it.latitude, it.longitude) }

                val place = latLng?.let {
                    Place.builder()
                        .setName(m_GoogleSearchPoi.poiName)
                        .setLatLng(it)
                        .setTypes(listOf(Place.Type.GEOCODE))
                        .build()
                }

                navigationViewModel.selectedPlace.value = place
            }

        }

        if (m_CuratedPoi != null)
        {
            mLocation = Location(
                name = m_CuratedPoi.dealerName,
                categories = "ReCurated",
                latitude = m_CuratedPoi.latitude,
                longitude = m_CuratedPoi.longitude,
                address = "${m_CuratedPoi.addressLine1}${m_CuratedPoi.addressLine2}",
                isMonitored = false,
                placeId = m_CuratedPoi.googlePlaceId,
                searchMode = SearchMode.SINGLE
            )

            isLocationSaved = false
            navigationViewModel.originLocation.setValue(mLocation)
            binding.listView.visibility = View.GONE
            handleLocationLabels(m_CuratedPoi.dealerName, m_CuratedPoi.googlePlaceId)

            // Create a Place object directly
            val place = Place.builder()
                .setName(m_CuratedPoi.dealerName)
                .setLatLng(LatLng(m_CuratedPoi.latitude, m_CuratedPoi.longitude))
                .setTypes(listOf(Place.Type.GEOCODE))
                .build()

            // Set the selected place
            navigationViewModel.selectedPlace.setValue(place)
        }
    }

    /**
     * The label name is matched without regard to case, and a null name never marks the location
     * as saved. Any exception is caught, leaving isLocationSaved as it was.
     */
    private fun handleLocationLabels(name: String?, googlePlaceId: String?) {
        try {
            for (dealer in homeLabels) {
                if (name != null) {
                    if (dealer.name.lowercase() == name.lowercase()) {
                        isLocationSaved = true
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    fun onShareClick(v: View) {
        val eventBundle = Bundle()
        eventBundle.putString("screenname","K Dash Navigation Screen")
        eventBundle.putString("eventCategory","k_dash_navigation")
        eventBundle.putString("eventAction","search_location_interaction")
        eventBundle.putString("eventLabel", "Share")

        // With no current position this records "null,null", because a null's toString() gives
        // "null".
        eventBundle.putString("source",currentLatLng?.a().toString()+","+currentLatLng?.b().toString())
        eventBundle.putString("destination",mLocation.name)
        eventBundle.putString("Journey_time",navigationViewModel.durationText.value)
        eventBundle.putString("Journey_kms",navigationViewModel.distanceText.value)

        if (REApplication.getInstance().isBleConnected) {
            eventBundle.putString("connection_status",
                "active")
            eventBundle.putString("deviceName",
                REApplication.getInstance().connectedDeviceName)
        }else{
            eventBundle.putString("connection_status",
                "inactive")
            eventBundle.putString("deviceName",
                "NA")
        }
        AppUtils.trackEvent("k_dash_navigation",eventBundle)



        //share code
        val list =  ArrayList<RidePoint>()
        // Index 0 always holds a zero point with an empty name, and the selected place follows at
        // index 1. Sharing happens only when the selected place has both coordinates.
        list.add(0, RidePoint(0.0, 0.0, ""))
        val lat: Double? = navigationViewModel.selectedPlace.value?.latLng?.latitude
        val long: Double? = navigationViewModel.selectedPlace.value?.latLng?.longitude
        val name =  navigationViewModel.selectedPlace.value?.name

        if (lat != null && long != null) {
            list.add(RidePoint(lat, long, name))

            AppUtils().shareRoute(
                navigationRoot?.getNavigationSettingPrefManager(),
                requireContext(), list, false, this@NavigationHomeFragment
            )
        }

    }

    override fun onShare() {
    }

    override fun onViewAllPoiClick() {
    }
    /**
     * Handles the click action for viewing all quick access items.
     * This triggers a navigation action and logs an event for analytics tracking.
     */

    fun onViewAllClick(v: View) {
        Logger.forest.tagged(TAG).verbose("onViewAllClick: ")
        navigate(HomeFragmentDirections.actionToQuickAccess())
        val eventBundle = Bundle()
        eventBundle.putString("screenname", "K Dash Navigation Menu Screen")
        eventBundle.putString("eventCategory", "k_dash_navigation")
        eventBundle.putString("eventAction", "bottom_quick_access_clicked")
        eventBundle.putString("eventLabel", "Edit")

        if (REApplication.getInstance().isBleConnected) {
            eventBundle.putString("connection_status", "active")
        } else {
            eventBundle.putString("connection_status", "inactive")
        }
        eventBundle.putString("quick_access_type", navigationViewModel.currentTitle)
        AppUtils.trackEvent("k_dash_navigation", eventBundle)

    }

    fun onViewListClick(view: View?) {

        // The first visible row is kept so showQuickAccessList can scroll back to it.
        navigationViewModel.mode = binding.listView.getFirstVisiblePosition()
        // While the banner is visible the list shows alternatives; otherwise it shows route steps.
        if (navigationViewModel.bannerVisible.value == true)
            binding.includedItemOne.recyclerView.adapter = PoiAdapter(
                navigationViewModel.currentTitle,
                navigationViewModel.alternatives, requireContext(), this
            )
        else
            binding.includedItemOne.recyclerView.adapter = PoiListAdapter(
                navigationViewModel.currentTitle,
                navigationViewModel.steps, requireContext(), this
            )
        navigationViewModel.mapVisible.value = true
        binding.contentLayout.visibility = View.GONE
        navigationRoot?.setBottomMarginForMap()
        binding.actionButton.visibility = View.GONE

        val bundle = Bundle()
        bundle.putString("screenname", "K Dash QuickAccess Location Screen")
        bundle.putString("eventCategory", "k_dash_navigation")
        bundle.putString("eventAction", "navigation_location_interaction")
        bundle.putString("eventLabel", "View List")

        if (REApplication.getInstance().isBleConnected) {
            bundle.putString("connection_status", "active")
        } else {
            bundle.putString("connection_status", "inactive")
        }

        bundle.putString("quick_access_type", currentText)
        bundle.putString("location_type", "NA")
        bundle.putString("destination", "NA")
        AppUtils.trackEvent("k_dash_navigation", bundle)

    }

    override fun onError3(error: String) {
        hideLoading()
        showErrorToast(error)
    }

    fun handleContinue(crashHandler: CrashHandler) {

        Log.e("handleContinue: " ,"called >>")


        // Nothing happens when the handler has no state.
        crashHandler.state?.let { crashInfo ->
            val context = requireContext()
            val hasFineLocation = ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            // Check for coarse location permission
            val hasCoarseLocation = ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            // Without fine or coarse location permission nothing is navigated and the crash state
            // is left untouched.
            if (!hasFineLocation && !hasCoarseLocation) {
                return
            }

            navigationRoot?.navigateHomeActivity()
            navigationRoot?.hideMapPanel()
            // Accessing waypoints
            val wayPointsData = ArrayList<LocationInfo>()
            wayPointsData.addAll(crashInfo.waypoints)

            Log.d("CrashHandler", "Continue wayPointsData: ${wayPointsData.size}")
            val wayPointsData2 = ArrayList<Place>()
            // Index 0 always holds the empty place, so saved waypoints start at index 1.
            wayPointsData2.add(0, createEmptyPlace())
            wayPointsData.forEachIndexed { index, way ->
                Log.d("CrashHandler", "ContinueIndex: $index")
                Log.d("CrashHandler", "ContinueplaceId: ${way.placeId}")
                val latLng = way.latLng?.let { LatLng(it.latitude, it.longitude) }

                Log.d("CrashHandler", "ContinueLatLng: ${latLng?.latitude}")

                // A waypoint with a placeId becomes a Place carrying only name and id. Without a
                // placeId it needs a latLng to become a GEOCODE Place, and with neither it is
                // dropped. For example, three waypoints where one has neither give an array of 3:
                // the empty place plus 2.
                if (way.placeId != null)
                {
                    val place = Place.builder()
                        .setName(way.name)
                        .setId(way.placeId)
                        .build()
                    wayPointsData2.add(place)
                }else
                {
                    val latLng = way.latLng?.let { LatLng(it.latitude, it.longitude) }
                    if (latLng != null)
                    {
                        val place = Place.builder()
                            .setName(way.name)
                            .setLatLng(
                                LatLng(
                                    latLng.latitude,
                                    latLng.longitude

                                )
                            )
                            .setTypes(listOf(Place.Type.GEOCODE))
                            .build()
                        wayPointsData2.add(place)
                    }
                }
            }
            Log.d("CrashHandler", "Continue: ${wayPointsData2.size}")

            val s:Array<Place> = wayPointsData2.toTypedArray()
            // The route is passed as-is, without recalculation, and is flagged as coming from the
            // crash handler.
            navigate(HomeFragmentDirections.actionToNavigationFragment(s,recalculateRoute = false, navigateFromCrashHandler = true))

            Log.e("handleContinue:  >>" ,wayPointsData.toString())


        }

    }

    override fun onSaveLocationClick3(m_GoogleSearchPoi: GooglePoiSearchResult?, m_CuratedPoi: CuratedPoi?) {

        isLocationSaved = false
        // The Google POI name is preferred, and the curated dealer name is used only when that is
        // null.
        val name: String? = if (m_GoogleSearchPoi?.poiName != null) {
            m_GoogleSearchPoi.poiName
        } else {
            m_CuratedPoi?.dealerName
        }
        handleLocationLabels(name, m_GoogleSearchPoi?.placeId)
        // The label reads as a plain save for a new location, and as an edit of the existing name
        // when one already matches.
        if (!isLocationSaved) {
            saveLocationBottomSheet.ssidInput.setText(mLocation.name)
            saveLocationBottomSheet.ssidInput.isEnabled = true
            saveLocationBottomSheet.labelThree.text = getString(R.string.save_location_label)
        } else {
            saveLocationBottomSheet.ssidInput.setText(mLocation.name)
            saveLocationBottomSheet.ssidInput.isEnabled = true
            saveLocationBottomSheet.labelThree.text = getString(R.string.edit_location_label) + " " + mLocation.name

            if (routeDetailsBottomSheet.cardDetail.text.equals("Rename Location", ignoreCase = true)) {
                saveLocationBottomSheet.labelThree.text = getString(R.string.rename_Location) + " " + mLocation.name
                saveLocationBottomSheet.ssidInput.setText(Editable.Factory.getInstance().newEditable(mLocation.name))
            }
        }
        val eventBundle = Bundle()
        eventBundle.putString(AppEvents.EVENT_PARAM.eventCategory,AppEvents.Locations.CATEGORY_LOCATIONS)
        eventBundle.putString(AppEvents.EVENT_PARAM.eventAction,AppEvents.Locations.ACTION_NAME)
        eventBundle.putString(AppEvents.EVENT_PARAM.eventLabel,AppEvents.LABEL_NAME.SAVE_LOCATION)
        eventBundle.putString(AppEvents.EVENT_PARAM.source,AppEvents.LOCATION_SOURCE.ACTION_SHEET)
        AppUtils.trackEvent(AppEvents.Locations.CATEGORY_LOCATIONS,eventBundle)
        // The route card is hidden once the save sheet has been filled in.
        routeDetailsBottomSheet.card.visibility = View.GONE
    }

    private lateinit var locationReceiver: BroadcastReceiver


    fun restoreBreadcrumbTrail(crashHandler: CrashHandler) {
        // Route updates are handled on the main thread through runOnUiThread, whichever thread
        // calls back. A trail with fewer than three breadcrumbs clears the crash handler and only
        // shows the no-data toast.
        REApplication.getInstance().routeRepository.registerRouteUpdateListener(object : RouteUpdateListener {
            override fun onRouteUpdate(breadcrumbTrail: BreadcrumbTrail) {
                if (breadcrumbTrail.breadcrumbs.isNotEmpty() && breadcrumbTrail.breadcrumbs.size >= 3) {
                    activity?.runOnUiThread {
                        navigationRoot?.navigateHomeActivity()
                        navigationRoot?.hideMapPanel()
                        handleRouteUpdate(breadcrumbTrail)
                    }
                } else {
                    crashHandler.clear()
                    activity?.runOnUiThread {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.record_nodata),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            override fun onRouteClear() {
                Log.d(TAG, "onNothingAvailable: ")
            }
        })
    }

    fun hideQuickAccessList() {
        // This only acts while the list is visible, so repeated calls do nothing.
        if (binding.listView.visibility == View.VISIBLE) {
            binding.listView.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            navigationRoot?.setBottomMarginForMap()
        }

    }

    fun showQuickAccessList(view: View?) {
        binding.listView.scrollToPosition(navigationViewModel.mode)
        binding.contentLayout.visibility = View.VISIBLE
        navigationRoot?.updateBottomMargin()
        binding.listView.visibility = View.VISIBLE
        // This uses the same banner rule as onViewListClick, so both views show the same data set.
        if (navigationViewModel.bannerVisible.value == true) showPoiResults(navigationViewModel.alternatives)
        else showRouteResults(navigationViewModel.steps)
        navigationViewModel.mapVisible.value = false
        navigationViewModel.fabVisible.value = true
        if (accuracy!=3){
            binding.actionButton.visibility=View.VISIBLE
        }
    }

}

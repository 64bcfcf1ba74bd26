package com.galletor.reprime.ui.home.navigation.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import app.adapters.PhotoAdapter
import app.adapters.ItemActionListener
import app.binding.NavigationHomeBinding3
import app.binding.NavigationHomeBinding5
import app.binding.NavigationHomeBinding6
import app.binding.NavigationHomeFragmentBinding
import app.navigation2.HomeFragmentDirections
import app.picture.RecentRouteLocationManager
import app.places.GooglePoiSearchResult
import app.places.PoiSearchResult
import app.places.PlacesCallback
import app.places.SearchMode
import app.service.callbacks.ListSelectionListener
import app.service.callbacks.MapClickListener
import app.service.callbacks.OnPoiButtonClickListener
import app.service.callbacks.OnPoiItemSelectedListener
import app.service.callbacks.OnSaveLocationListener
import app.service.callbacks.PoiClickListener
import app.service.callbacks.GeocodeListener
import app.viewmodel2.MapViewModel
import app.dealers2.DealerListener
import analytics.AppUtils
import app.extensions.SettingsBackListener
import app.sqlite.DeviceRepository
import weather.WeatherCallback
import weather.TimerListener
import app.location.LocationHelper
import ride.track.BreadcrumbTrail
import cloud.calsato.RouteCallback
import places3.PlacesService
import poi2.CuratedPoi
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galletor.reprime.application.REApplication
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Locale

class NavigationHomeFragment : BaseNavigationFragment(), ItemActionListener<Location>,
    PlacesCallback<PoiSearchResult>, PoiClickListener,
    OnPoiItemSelectedListener<GooglePoiSearchResult, CuratedPoi>, ListSelectionListener, RouteCallback, MapClickListener,
    OnPoiButtonClickListener<GooglePoiSearchResult, CuratedPoi>,
    OnSaveLocationListener<GooglePoiSearchResult, CuratedPoi>, TimerListener, WeatherCallback, DealerListener,
    GeocodeListener, SensorEventListener, SettingsBackListener {

    private lateinit var quickAccessBottomSheet: NavigationHomeBinding3
    private lateinit var savelocationBottomSheet: NavigationHomeBinding6
    private var initialized = false
    private lateinit var mLocation: Location
    private var isSavedLocation = false
    private var locationClient: LocationHelper? = null
    private var isLiveSession = false
    private var isRestrictedModeOn = false
    private var sensor: Sensor? = null
    private var sensorManager: SensorManager? = null
    private lateinit var binding: NavigationHomeFragmentBinding
    private lateinit var routeDetailsBottomSheet: NavigationHomeBinding5
    private val routeViewModel: MapViewModel by activityViewModels()
    private var currentText: String? = null
    private val dataSource: Lazy<Any>
    private val maxNameLength: Int
    private val nameLengthFilter: InputFilter.LengthFilter
    private val deeplinkReceiver: BroadcastReceiver

    private fun saveCurrentLocation() {
        val savedLocalList =
            RecentRouteLocationManager.getSavedLocationList(requireContext())
        val userEnteredLocationName: String =
            savelocationBottomSheet.locationName.text.trim().toString()
        // The saved list holds at most 20 entries. Below that a new entry is added; at the limit
        // only an existing entry for the same placeId can be renamed, and anything else gets the
        // limit toast.
        if (savedLocalList.size < 20) {
            val list: ArrayList<Location> = savedLocalList
            saveNewLocation(list, userEnteredLocationName)
        } else {
            val isSaved = findSavedLocationName(mLocation.placeId).first
            if (isSaved) {
                renameSavedLocation(userEnteredLocationName)
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.only_20location_can_be_saved),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }




    private fun showPlaceDetails(context: Context?, place: Place) {
        val currentContext = context ?: return
        // The bottom-sheet bindings below need a live view, so the method returns before touching
        // them.
        if (this.view == null) return
        val rootFragment = getNavigationRoot()
        rootFragment?.hideMapPanel()
        // Check for photos
        val photos = place.photoMetadatas
        val isPhotoEmpty = photos.isNullOrEmpty()
        if (!isPhotoEmpty) {
            routeDetailsBottomSheet.recyclerFirst.visibility = View.VISIBLE
            val placesService =
                PlacesService(currentContext, AppUtils.getREGoogleKeys().getAPIKey())
            placesService.initialize(Locale.getDefault())
            routeDetailsBottomSheet.recyclerFirst.adapter =
                PhotoAdapter(placesService, place.photoMetadatas)
        } else {
            routeDetailsBottomSheet.recyclerFirst.visibility = View.GONE
        }
        // Without a navigator no route can be fetched, so loading is cleared instead of being left
        // spinning.
        if (getNavigator() == null) {
            hideLoading()
            return
        }
        showLoading()
        getNavigator()?.let {
            getNavigationRoot()?.getNavigationSettingPrefManager()?.let { it1 ->
                getNavigationViewModel().fetchRoute(it, it1)
            }
        }
        // distanceReady is reset to false after it is handled, so the next true value triggers
        // hideLoading again.
        getNavigationViewModel().distanceReady.observe(viewLifecycleOwner) {
            if (it) {
                hideLoading()
                getNavigationViewModel().distanceReady.value = false
            }
        }
    }



    private fun handleLocationResponse(poi: GooglePoiSearchResult?, recuratedPoi: CuratedPoi?) {
        if (poi != null && poi.address?.coordinates != null) {
            val name = poi.poiName
            val lat = poi.address?.coordinates?.latitude
            val lng = poi.address?.coordinates?.longitude
            // The location type is the first category of the result.
            val type = poi.poiCategories.toList()[0].toString()
            val address = poi.address?.fullAddress
            val placeId = poi.placeId
            val singleValue = SearchMode.SINGLE
            // Store new location in mLocation
            mLocation = Location(
                name,
                lat,
                lng,
                type,
                false,
                address,
                placeId,
                singleValue
            )
            // A freshly searched place starts as not saved, whatever was shown before.
            isSavedLocation = false

            val originLocation = getNavigationViewModel().originLocation
            originLocation.value =mLocation
            updateLocationDetails(poi.poiName, poi.placeId)
            getNavigationViewModel().selectedPlace.value =
                Place.builder().setName(poi.poiName)
                    .setLatLng(LatLng(poi.address?.coordinates?.latitude!!, poi.address?.coordinates?.longitude!!))
                    .setTypes(mutableListOf(Place.Type.GEOCODE)).build()

        }
        // Both branches can run in one call. If both arguments are non-null, the curated values
        // overwrite mLocation, the origin and the selected place, so the curated POI wins.
        if (recuratedPoi != null) {
            val name = recuratedPoi.name

            val lat = recuratedPoi.latitude
            val lng = recuratedPoi.longitude
            val type = "ReCurated"
            // The two address lines are joined with no separator.
            val address= recuratedPoi.addressLine1+recuratedPoi.addressLine2
            // Curated POIs use primaryImageMobile as their place ID, so saved-location and
            // quick-access lookups match on that value.
            val placeId = recuratedPoi.primaryImageMobile
            val singleValue = SearchMode.SINGLE
            // Store new location in mLocation
            mLocation = Location(
                name,
                lat,
                lng,
                type,
                false,
                address,
                placeId,
                singleValue
            )
            isSavedLocation = false

            val originLocation = getNavigationViewModel().originLocation
            originLocation.value =mLocation
            updateLocationDetails(recuratedPoi.name, recuratedPoi.primaryImageMobile)
            getNavigationViewModel().selectedPlace.value =
                Place.builder().setName(recuratedPoi.name)
                    .setLatLng(LatLng(recuratedPoi.latitude!!, recuratedPoi.longitude!!))
                    .setTypes(mutableListOf(Place.Type.GEOCODE)).build()

        }

    }

    private fun saveLocationWithName(userEnteredLocationName: String) {
        // An empty name is rejected with a toast and nothing is stored.
        if (userEnteredLocationName.isNotEmpty()) {
            mLocation.name = userEnteredLocationName
            RecentRouteLocationManager.addSavedLocation(mLocation, requireContext())
            getNavigationViewModel().bannerVisible.value = false
            getNavigationViewModel().voiceEnabled.value = true
            getNavigationViewModel().searchQuery.value =
                getString(R.string.location_has_been_saved)

            val bundle = Bundle().apply {
                putString("screenname", "K Dash Save Location Confirmation Screen")
                // The source is the current position rendered as a string.
                putString("source", "${getCurrentLatLng()}")
                putString("destination", mLocation.name)
                putString("header_title", "Navigation")
            }
            AppUtils.logEvent("openScreen", bundle)

        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.Location_Name_cannot_be_empty),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun createMarkerIcon(context: Context, vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)!!
        // Bounds must be set before draw. A drawable's bounds start empty, and it would render
        // nothing into the bitmap.
        vectorDrawable.setBounds(
            0, 0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )
        // The vector is rasterized at its intrinsic size because BitmapDescriptorFactory takes a
        // bitmap, not a drawable.
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun openPlaceDetails(selectedPlace: Place) {
        val rootFragment = getNavigationRoot()
        rootFragment?.checkVolumeFixed()

        navigate(
            HomeFragmentDirections.actionToRouteFragment(
                false,
                selectedPlace,
                null,
                false,
                false,
                false
            )
        )

    }

    private fun onLocationSelected(location: Location?) {

        hideBottomSheets()
        quickAccessBottomSheet.countText.visibility = View.VISIBLE
        updateQuickAccessState()
        // These types are compared null-safely, so a null type falls to the else branch.
        if (location?.type.equals("GarageCafe")
            || location?.type.equals("Dealers")
            || location?.type.equals("ServiceCenter")
        ) {
            quickAccessBottomSheet.countText.visibility = View.VISIBLE
            updateQuickAccessState()
            getNavigationViewModel().dealerLocationSelected.value = true
            getNavigationViewModel().originLocation.value = location
            getNavigationViewModel().setCurrentTitle(location?.name!!)
            currentText = location.name!!
            showLocationSheet()
        } else {
            getNavigationViewModel().dealerLocationSelected.value = false
            getNavigationViewModel().originLocation.value = location
            getNavigationViewModel().setCurrentTitle(location?.name!!)
            // For dealer-type places the current text is the place name. For all other places it
            // is the type.
            currentText = location.type!!
            showLocationSheet()
        }
    }

    private fun createMarkerIconWithOverlay(
        context: Context,
        vectorResId: Int,
        vectorDrawable: Drawable
    ): BitmapDescriptor {
        val baseDrawable = ContextCompat.getDrawable(context, vectorResId)!!
        baseDrawable.setBounds(
            0, 0,
            baseDrawable.intrinsicWidth,
            baseDrawable.intrinsicHeight
        )

        val bitmap = Bitmap.createBitmap(
            baseDrawable.intrinsicWidth,
            baseDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        // 1. desired size of overlay in DP → px
        val overlaySizePx = (28 * resources.displayMetrics.density).toInt()

        // 2. small padding inside the pin
        val padding = (30)

        // Overlay bounds run from 30 px to 28 dp in pixels. At density 3 that is 84 px, which
        // gives a 54 px square from (30,30) to (84,84).
        vectorDrawable.setBounds(
            padding,
            padding,
            overlaySizePx,
            overlaySizePx
        )

        // 3. tint the overlay
        DrawableCompat.setTint(
            vectorDrawable,
            ContextCompat.getColor(
                context,
                R.color.black_bg
            )
        )

        // The base pin is drawn first so the tinted overlay sits on top of it.
        val canvas = Canvas(bitmap)
        baseDrawable.draw(canvas)
        vectorDrawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun openPlaceRoute(selectedPlace: Place) {
        val rootFragment = getNavigationRoot()
        rootFragment?.checkVolumeFixed()
        navigate(
            HomeFragmentDirections.actionToRouteFragment(
                false,
                selectedPlace,
                null,
                false
            )
        )
    }


    private fun setupRouteSheetCallback() {
        val bottomSheetBehavior = BottomSheetBehavior.from(routeDetailsBottomSheet.bottomSheet)
        bottomSheetBehavior.Y(object : BottomSheetBehavior.BottomSheetCallback() {
            // The analytics event fires on every state change, including dragging and settling,
            // not only on collapse and expand.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                val bundle = Bundle().apply {
                    putString("screenname", "K Dash Location Detail Screen")
                    putString("destination", mLocation.name)
                    putString("Journey_time", getNavigationViewModel().durationText.value as String?)
                    putString("Journey_kms", getNavigationViewModel().distanceText.value as String?)
                    if (REApplication.getInstance().isDeviceConnected()){
                        putString("connection_status", "active")

                    }else{
                        putString("connection_status", "inactive")

                    }
                }
                AppUtils.logEvent("openScreen", bundle)
                // Only collapsed and expanded change visibility. Other states keep whatever was
                // last shown.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        routeDetailsBottomSheet.contentLayout.visibility = View.VISIBLE
                        routeDetailsBottomSheet.headerBinding.visibility = View.GONE
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        routeDetailsBottomSheet.contentLayout.visibility = View.GONE
                        routeDetailsBottomSheet.headerBinding.visibility = View.VISIBLE
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun displayLocation(result: Location?) {
        result?.let { loc ->
            binding.titleText.text = loc.name
            mLocation = loc
            // The marker and camera move only when both coordinates are present. If either is
            // missing, only the title and mLocation are updated.
            val latLng = loc.latitude?.toDouble()?.let { lat ->
                loc.longitude?.toDouble()?.let { lng ->
                    LatLng(lat, lng)
                }
            }
            latLng?.also { target ->
                getNavigationRoot()?.drawMarkerDefault(target)
                // 17f is the map zoom level used to show the selected location.
                getNavigationRoot()?.moveCamera(target, 17f)
                resetNavigation()
            }
        }
    }

    private fun publishRouteResult(clusterInfo: BreadcrumbTrail) {
        // The trail is posted before navigating so the save screen can observe it. postValue
        // delivers it later on the main thread.
        routeViewModel.clusterInfo?.postValue(clusterInfo)
        navigate(HomeFragmentDirections.actionToSaveBreadcrumbTrailFragment())
        hideLoading()
    }


    private fun toggleRouteUpdates(show: Boolean) {
        if (show) {
            binding.actionButton.visibility = View.VISIBLE
        } else {
            binding.actionButton.visibility = View.GONE
        }
        // The sensor listener is unregistered for both show and hide, but only when a sensor was
        // obtained.
        sensor?.also { sensorManager?.unregisterListener(this) }
    }

    private fun isLocationSaved(place: Place?, location: Location?): Boolean {
        val savedLocalList =
            RecentRouteLocationManager.getSavedLocationList(requireContext())

        var locFound = false

        if (place != null) {
            // Search by place ID
            for (loc in savedLocalList) {
                if (place.id == loc.placeId) {
                    binding.titleText.text = loc.name
                    // Only the Place path also copies the saved name into mLocation, so mLocation
                    // must already be initialized here. The loop does not stop early, so the last
                    // matching entry wins.
                    mLocation.name = loc.name
                    locFound = true
                }
            }
        } else if (location != null) {
            // Fall back to the location's place ID
            for (loc in savedLocalList) {
                if (location.placeId.equals(loc.placeId)) {
                    binding.titleText.text = loc.name
                    locFound = true
                }
            }
        }

        return locFound
    }

    private fun showMessageScreen(text: String?) {
        navigate(
            HomeFragmentDirections.actionToMessageScreenFragment(
                null,
                false,
                text
            )
        )

    }

    private fun handleNavigationAction(
        place: Place?,
        location: Location?,
        rename: Boolean,
        preFetchSearchToken: Boolean,
        preFetchRouteToken: String?,
        shareImportDisabled: Boolean,
        showLiveButton: Boolean,
        deleteLiveRoute: Boolean
    ) {
        // Branch order is the priority. The first true flag wins, so rename beats every other flag
        // and place beats location.
        when {
            rename -> showEditLocation(location)
            preFetchSearchToken -> {
                handlePrefetchToken(preFetchRouteToken)
            }

            shareImportDisabled -> {
                clearRouteViews()
                updateSaveButtonState()
            }

            showLiveButton -> {
                resetNavigation()
            }

            deleteLiveRoute -> {
                handleLocationResult(location, place)
            }

            place != null -> {
                showPlaceNavigation(place, location, preFetchRouteToken)

            }

            location != null -> {
                showLocationOnMap(location)
            }

            // This runs only when panelVisible is explicitly false. A null value matches no
            // branch, and nothing happens.
            getNavigationViewModel().panelVisible.value == false -> {
                resetNavigation()
            }
        }

    }

    /**
     * A null placeId returns (false, ""). With duplicate placeIds, the name of the last match is
     * returned.
     */
    private fun findSavedLocationName(placeId: String?): Pair<Boolean, String> {
        val context = requireContext()
        val savedLocations = RecentRouteLocationManager.getSavedLocationList(context)
        var isLocationSaved = false
        var locationName = ""
        if (placeId != null) {
            savedLocations.forEach { savedLocation ->
                if (placeId == savedLocation.placeId) {
                    isLocationSaved = true
                    locationName = savedLocation.name
                }
            }
        }
        return Pair(isLocationSaved, locationName)
    }

    private fun updateSavedLocation() {
        if (::mLocation.isInitialized) {
            val quickAccessPoisList = RecentRouteLocationManager.getQuickAccessPois(requireContext())
            for (quickPoi in quickAccessPoisList) {
                // Only the first quick-access entry with a matching placeId is replaced and
                // persisted. The loop stops right after the list is changed.
                if (quickPoi.placeId.equals(mLocation.placeId)) {
                    // Update the quickPoi with the new latest poi
                    val updateIndex = quickAccessPoisList.indexOf(quickPoi)
                    if (updateIndex != -1) {
                        quickAccessPoisList[updateIndex] = mLocation
                        RecentRouteLocationManager.saveQuickAccessPois(quickAccessPoisList, requireContext())
                        break
                    }
                }
            }
        }
        else {
            // With no selected location yet, there is nothing to sync, and the panel is hidden
            // instead.
            getNavigationViewModel().panelVisible.value = false
        }
    }

    private fun handleSharedRoute() {
        // Import location or route if imported from shared link
        val preFetchData = DeviceRepository.getSharedLinkData(requireActivity())
        try {
            val jsonObject = JSONObject(preFetchData)
            // getString throws JSONException when a key is missing. The catch below then ignores
            // the link, as it does for malformed JSON or an unknown shareType.
            if (jsonObject.getString("shareType") != null && jsonObject.getString("shareType")
                    .equals("TBT_Route", true)
            ) {
                resetPanels()
                // Old shared-route state is cleared before the new route is parsed, so the two
                // never mix.
                clearSharedRouteState()
                parseSharedRoute(jsonObject)
                getNavigationRoot()?.openSharedRoute()
            } else if (jsonObject.getString("shareType") != null &&
                jsonObject.getString("shareType").equals("BCT_Route", true) &&
                jsonObject.getString("code") != null
            ) {
                Log.d("TestShare", "populateBCTSharedToken")
                resetPanels()
                val code = jsonObject.getString("code")
                handleShareCode(code)
                getNavigationRoot()?.openSharedRoute()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    companion object {
    }

}

package com.galletor.reprime.ui.home.navigation.fragment

import app.adapters.ItemActionListener
import android.content.BroadcastReceiver
import android.hardware.SensorEventListener
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import callbacks.NavigationCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.models.request.web.rides.RidePoint
import com.galletor.reprime.places.dummydata.Location
import poi2.CuratedPoi
import app.binding.NavigationHomeFragmentBinding
import databinding.RouteDetailsBottomSheetBinding
import databinding.SaveLocationBottomSheetBinding
import datasource.WeatherDataSource
import app.dealers2.DealerListener
import app.navigation2.HomeFragmentDirections
import java.util.Locale
import app.service.callbacks.GeocodeListener
import app.service.callbacks.ListSelectionListener
import app.service.callbacks.MapClickListener
import app.service.callbacks.OnPoiButtonClickListener
import app.service.callbacks.OnPoiItemSelectedListener
import app.service.callbacks.OnSaveLocationListener
import app.service.callbacks.PoiClickListener
import locationservice.LocationHelper
import places3.PlacesService
import poi.GeocodeSearchMode
import app.places.GooglePoiSearchResult
import app.places.PlacesCallback
import app.places.PoiSearchResult
import cloud.calsato.RouteCallback
import weather.TimerListener
import weather.WeatherCallback
import analytics.AppUtils
import app.viewmodel2.MapViewModel
import viewmodel.NavigationViewModel
import weather2.WeatherInfo
import weathericons.WeatherIcons

class NavigationHomeFragment : BaseNavigationFragment(), ItemActionListener<Location>,
    PlacesCallback<PoiSearchResult>, PoiClickListener, OnPoiItemSelectedListener<GooglePoiSearchResult, CuratedPoi>,
    ListSelectionListener, RouteCallback, MapClickListener, OnPoiButtonClickListener<GooglePoiSearchResult, CuratedPoi>,
    OnSaveLocationListener<GooglePoiSearchResult, CuratedPoi>, TimerListener, WeatherCallback, DealerListener,
    GeocodeListener, SensorEventListener, NavigationCallback {

    private lateinit var savelocationBottomSheet: SaveLocationBottomSheetBinding

    private lateinit var mLocation: Location

    private var isSavedLocationSelected = false

    private var locationClient: LocationHelper? = null

    private lateinit var placesEngine: PlacesService

    private lateinit var lastSearch: String

    private lateinit var waypointLatLng: LatLng

    private var hasTouchedMap = false

    private var cameraMoved = false

    private var weatherResponse: WeatherInfo? = null

    private lateinit var binding: NavigationHomeFragmentBinding

    private lateinit var routeDetailsBottomSheet: RouteDetailsBottomSheetBinding

    private val navigationViewModel: NavigationViewModel by activityViewModels()

    private val mapViewModel: MapViewModel by activityViewModels()

    private val logTag: String

    private val places: MutableList<Place>

    private var wayPoints: List<RidePoint>

    private val locale: Locale

    private val weatherDataSource: Lazy<WeatherDataSource>

    private val maxNameLength: Int

    private val nameLengthFilter: InputFilter.LengthFilter

    private val broadcastReceiver: BroadcastReceiver

    private companion object

    private fun showSavedLocation(location: Location) {
        mLocation = location
        isSavedLocationSelected = false
        routeDetailsBottomSheet.contentLayout.visibility = View.VISIBLE
        navigationViewModel.panelVisible.value = true
        navigationViewModel.originLocation.value = mLocation
        val latLng = LatLng(mLocation.lat!!, mLocation.lng!!)
        getNavigationRoot()?.drawMarkerDefault(latLng)
        // Zoom level 17 is used to centre on the saved location.
        getNavigationRoot()?.moveCamera(latLng, 17f)
        // The rename labels and the prefilled name apply only to locations that are already saved.
        // Other locations keep the current sheet text.
        if (isLocationSaved(null, mLocation)) {
            routeDetailsBottomSheet.cardDetail.text = getString(R.string.rename_Location).uppercase(Locale.ROOT)
            savelocationBottomSheet.labelThree.text =
                "${getString(R.string.rename_Location)} ${mLocation.name}"
            savelocationBottomSheet.edittext.setText(Editable.Factory.getInstance().newEditable(mLocation.name))
        }
    }

    private fun showSaveLocationSheet(name: String?, placeId: String) {
        navigationViewModel.recenterVisible.value = true
        // The sheet title depends on whether this placeId already has a saved name.
        val (isSaved, savedName) = findSavedLocationName(placeId)
        if (isSaved) {
            savelocationBottomSheet.labelThree.text =
                "${getString(R.string.rename_Location)} $savedName"
        } else {
            savelocationBottomSheet.labelThree.text = getString(R.string.Save_this_Location)
        }
        navigationViewModel.routeEnabled.value = false
        navigationViewModel.muteEnabled.value = false
        // Long names are shortened before they are shown in the edit field
        if (name != null && name.isNotEmpty() && name.length > 25) {
            // Names over 25 characters keep their first 21 characters plus "...", so a
            // 30-character name is shown as 24 characters. A null name reaches setText unchanged.
            val result = name.substring(0, 21) + "..."
            savelocationBottomSheet.edittext.setText(result)
        } else {
            savelocationBottomSheet.edittext.setText(name)
        }
        savelocationBottomSheet.edittext.isEnabled = true
    }

    private fun openRouteBuilder() {
        navigate(HomeFragmentDirections.actionToCategoriesAndSavedLocationFragment())
    }

    private fun onLoadFailed(message: String) {
        hideLoading()
        navigationViewModel.routeEnabled.value = true
        hideQuickAccessList()
        binding.listView.visibility = View.GONE
        navigationViewModel.listVisible.value = false
        binding.contentLayout.visibility = View.GONE

        getNavigationRoot()?.setBottomMarginForMap()
        clearNavigationState()

        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        hideQuickAccessList()
    }

    private fun fetchPlaceDetails(location: Location?) {
        // A null location returns before the loading indicator is shown.
        if (location == null) return
        showLoading()
        val fields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.LAT_LNG,
            Place.Field.TYPES,
            Place.Field.ADDRESS,
            Place.Field.PHOTO_METADATAS
        )

        // A new PlacesService is built for each fetch and uses the device default locale.
        val placestApi = PlacesService(requireContext(), AppUtils.getREGoogleKeys().apiKey)
        placestApi.initialize(Locale.getDefault())
        val onFailure = OnFailureListener { error -> onFetchPlaceFailed(error) }
        val onSuccess = OnSuccessListener<FetchPlaceResponse> { response -> onPlaceFetched(response) }
        location.placeId?.let {
            placestApi.fetchPlace(it, fields, onSuccess, onFailure)
        }
    }

    private fun openWayPoint(index: Int) {
        // An index at or past the end, including any index when wayPoints is empty, ends waypoint
        // loading and opens the route screen with the places collected so far.
        if (index < wayPoints.size) {
            val wayPoint = wayPoints[index]
            // The name and coordinates are kept on the fragment before the lookup starts.
            // fetchPlaceAt reports back to this fragment as the listener.
            lastSearch = wayPoint.placeName
            waypointLatLng = LatLng(wayPoint.latitude, wayPoint.longitude)
            placesEngine.fetchPlaceAt(waypointLatLng, this)
        } else {
            getNavigationRoot()?.checkVolumeFixed()
            val action = HomeFragmentDirections.actionToRouteFragment(
                false,
                null,
                places.toTypedArray(),
                false,
                true
            )
            navigate(action)
        }
    }

    private fun onPlaceFetched(response: FetchPlaceResponse) {
        hideLoading()

        val photoMetadatas = response.place.photoMetadatas
        // A place without photo metadata only hides loading. selectedPlace stays as it was and no
        // details are shown.
        if (!photoMetadatas.isNullOrEmpty()) {
            navigationViewModel.selectedPlace.value = response.place
            showPlaceDetails(context, response.place)
        }
    }

    private fun observeViewModels() {
        getDataSource().clusterItems.observe(viewLifecycleOwner) { clusterItems ->
            onClusterItemsChanged(clusterItems)
        }

        getDataSource().weatherList?.observe(
            viewLifecycleOwner
        ) { weatherList -> onWeatherListChanged(weatherList) }

        mapViewModel.cameraLocked.observe(viewLifecycleOwner) {
            onWeatherFlag(it)
        }
    }

    private fun stopLocation() {
        // The listener is removed first, so no further update reaches this fragment while updates
        // stop.
        locationClient?.removeListener(this)
        locationClient?.stopUpdates()
    }

    private fun onMapResetChanged(reset: Boolean) {
        // Only a true value resets the map. False is ignored.
        if (reset) {
            getNavigationRoot()?.resetMapView()
            getMap()?.m()?.b(false)
            restoreMapState()
        }
    }

    private fun updateWeather(data: List<WeatherInfo>) {
        // Callers pass only non-empty lists (see onWeatherListChanged), so first() cannot throw
        // here.
        weatherResponse = data.first()
        // With the panel open, the full weather info is shown. Otherwise only the temperature
        // display is updated.
        if (navigationViewModel.panelVisible.value == true) {
            showWeatherInfo()
        } else updateTemperatureDisplay()
        // The app-wide weather icon changes only while no place is selected.
        if (navigationViewModel.selectedPlace.value == null) {
            val weatherIcon = WeatherIcons.getWeatherIconID(weatherResponse!!.weatherIcon)
            REApplication.getInstance().setWeatherIcon(weatherIcon)
        }
    }

    private fun onWeatherListChanged(weatherList: List<WeatherInfo>?) {
        weatherList?.takeIf { it.isNotEmpty() }?.let {
            updateWeather(it)
        } ?: run {
            // A null or empty list drops the stored weather and hides the loading indicator.
            weatherResponse = null
            getNavigationRoot()?.setLoadingVisibility(false)
        }
    }

    private fun onClearDetailsRequested(clear: Boolean) {
        if (clear) {
            resetPlaceDetails()
        }
    }

    private fun onWeatherFlag(observable: Boolean) {
        if (observable) {
            println("weather update called in NavigationHomeFragment")
            mapViewModel.startLocation?.observe(viewLifecycleOwner) { location ->
                onStartLocationChanged(location)
            }
        }
    }

    private fun onStartLocationChanged(location: android.location.Location?) {
        if (location != null) {
            println("weather update current location available")
            fetchWeather(location.latitude, location.longitude)
            // Clearing the start location consumes it. The observer then receives null, which the
            // check above ignores, so weather is fetched once for each location set.
            mapViewModel.setStartLocation(null)
        }
    }

    private fun addPlaceFromLocation(location: Location?) {
        if (getMapHost() != null) {
            stopNavigation()
            // The route list is rebuilt from scratch, with an empty placeholder at index 0 ahead
            // of the opened place. Nothing changes when there is no map host.
            navigationViewModel.places.clear()
            navigationViewModel.places.add(0, createEmptyPlace())

            location?.let {
                // lat and lng must be non-null here, or the !! throws.
                val latLng = LatLng(it.lat!!, it.lng!!)
                val place = Place.builder()
                    .setId(it.placeId)
                    .setAddress(it.address)
                    .setLatLng(latLng)
                    .setName(it.name)
                    .build()
                openPlaceDetails(place)
            }
        }
    }

    private fun addPlaceFromPoi(poi: GooglePoiSearchResult?, dealer: CuratedPoi?) {
        if (getMapHost() != null) {
            stopNavigation()
            navigationViewModel.places.clear()
            navigationViewModel.places.add(0, createEmptyPlace())

            // poi and dealer are independent, and each one that is non-null opens its details, the
            // dealer last. When both are null, only the placeholder remains in places.
            poi?.let {
                val latLng = LatLng(it.address?.position!!.latitude, it.address?.position!!.longitude)
                val place = Place.builder()
                    .setId(it.placeId)
                    .setAddress(it.address?.formattedAddress)
                    .setLatLng(latLng)
                    .setName(it.poiName)
                    .build()

                openPlaceDetails(place)
            }

            dealer?.let {
                val latLng = LatLng(it.latitude, it.longitude)
                val place = Place.builder()
                    .setId(it.googlePlaceId)
                    .setAddress(it.address)
                    .setLatLng(latLng)
                    .setName(it.dealerName)
                    .build()

                openPlaceDetails(place)
            }
        }
    }

    private fun updateBottomPanel() {
        val isSearchEnabled = navigationViewModel.searchEnabled.value == true
        if (isSearchEnabled) {
            openRouteMenu(null)
        } else {
            clearNavigationState()
            val isDestinationAvailable = navigationViewModel.bannerVisible.value == true
            if (isDestinationAvailable) {
                showPoiResults(navigationViewModel.alternatives)
                // navigationViewModel.mode is used as the list position to restore.
                binding.listView.scrollToPosition(navigationViewModel.mode)
            } else {
                showRouteResults(navigationViewModel.steps)
                binding.listView.scrollToPosition(navigationViewModel.mode)
            }
        }
    }

    private fun showSearchResults() {
        clearNavigationState()
        resetGuideline()
        val location = navigationViewModel.originLocation.value
        displayLocation(location)
        val type = location?.type?.name
        // A null location gives a null type, and the null-safe equals returns false, so it falls
        // through to the else branch below. Only SINGLE results stop here, after displayLocation
        // has run. The comparison is case-sensitive.
        if (type.equals(GeocodeSearchMode.SINGLE.name, ignoreCase = false)) {
            return
        }
        if (location != null) {
            if (navigationViewModel.bannerVisible.value == true) {
                showPoiResults(navigationViewModel.alternatives)
            } else showRouteResults(navigationViewModel.steps)
        } else {
            navigationViewModel.routeEnabled.value = true
            hideQuickAccessList()
        }
    }

    private fun onPlaceSelected(place: Place) {
        resetPlaceDetails()

        // The saved-location path keeps the current mLocation and fills it from the place, without
        // changing selectedPlace or fetching weather.
        if (isSavedLocationSelected) {
            navigationViewModel.originLocation.value = mLocation
            populateLocationFromPlace(mLocation, place)
        } else {
            navigationViewModel.selectedPlace.value = place

            val category = place.types?.firstOrNull()?.name
            // The name is cast to String, so a place without a name throws here. The SINGLE mode
            // makes showSearchResults return early for this location.
            mLocation = Location(
                place.name as String,
                place.latLng?.latitude,
                place.latLng?.longitude,
                category,
                false,
                place.address,
                place.id,
                GeocodeSearchMode.SINGLE
            )

            // Weather is fetched only when both latitude and longitude are present. Otherwise the
            // same toast appears from either branch.
            place.latLng?.latitude?.let {
                if (place.latLng?.longitude != null) {
                    fetchWeather(place.latLng?.latitude!!, place.latLng?.longitude!!)
                } else {
                    Toast.makeText(activity, getString(R.string.unable_to_fetch_weather), Toast.LENGTH_SHORT).show()
                }
            } ?: run {
                Toast.makeText(activity, getString(R.string.unable_to_fetch_weather), Toast.LENGTH_SHORT).show()
            }

            navigationViewModel.originLocation.value = mLocation
            navigationViewModel.panelVisible.value = true

            showPlaceDetails(context, place)

            showBottomSheet()

            routeDetailsBottomSheet.cardDetail.text = getString(R.string.save_location).uppercase(Locale.ROOT)
            savelocationBottomSheet.labelThree.text = getString(R.string.save_this_location)
            savelocationBottomSheet.edittext.text.clear()

        }

        // Loading is hidden on both paths, whether or not a saved location was selected.
        hideLoading()
    }

}

package com.galletor.reprime.ui.home.navigation.fragment

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Toast
import app.adapters.ItemActionListener
import app.adapters.PlaceListAdapter
import app.binding.NavigationHomeBinding3
import app.binding.NavigationHomeBinding5
import app.binding.NavigationHomeBinding6
import app.binding.NavigationHomeFragmentBinding
import app.dialogs.ProgressDialogUtils
import app.places.PlacesCallback
import app.places.SearchMode
import app.places.SearchResult
import app.picture.RecentRouteLocationManager
import app.dealers2.DealerListener
import app.service.callbacks.GeocodeListener
import app.service.callbacks.ListSelectionListener
import app.service.callbacks.MapClickListener
import app.service.callbacks.OnPoiButtonClickListener
import app.service.callbacks.OnPoiItemSelectedListener
import app.service.callbacks.OnSaveLocationListener
import app.service.callbacks.PoiClickListener
import analytics.AppUtils
import cloud.calsato.RouteCallback
import cloud.calsato.RouteTask
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.nearby.PoiSearchResult
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.places.dummydata.RePois
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import places3.PlacesService
import poi2.CuratedPoi
import im.LocationHelper
import java.util.ArrayList
import java.util.Locale
import k2.SettingsBackListener
import org.json.JSONObject
import weather.TimerListener
import weather.WeatherCallback

class NavigationHomeFragment : BaseNavigationFragment(),
    ItemActionListener<Location>,
    PlacesCallback<SearchResult>,PoiClickListener,
    OnPoiItemSelectedListener<PoiSearchResult, CuratedPoi>,
    ListSelectionListener, RouteCallback,MapClickListener,
    OnPoiButtonClickListener<PoiSearchResult, CuratedPoi>,
    OnSaveLocationListener<PoiSearchResult, CuratedPoi>, TimerListener,
    WeatherCallback, DealerListener, GeocodeListener, SensorEventListener, SettingsBackListener {
    private lateinit var quickAccessBottomSheet: NavigationHomeBinding3
    private lateinit var savelocationBottomSheet: NavigationHomeBinding6
    private lateinit var mLocation: Location

    private var isSavedLocation: Boolean = false
    private var locationClient: LocationHelper? = null
    private lateinit var fragmentContext: Context
    private var placesAdapter: PlacesService? = null
    private var cameraMoved = false
    private var sensor: Sensor? = null
    private var sensorManager: SensorManager? = null
    private var loadingDialog2: Dialog? = null
    private var binding: NavigationHomeFragmentBinding? = null
    private lateinit var routeDetailsBottomSheet: NavigationHomeBinding5

    private companion object

    private fun handleLocationClick(location: Location?) {
        // A null location or type fails both mode checks and falls through to the default branch.
        if(location?.locationType?.name.equals(SearchMode.SINGLE.name)) {
            location?.let { it ->
                updateLocationMarker(it)
                updateRouteLocation(it)
                // mLocation is lateinit, so it must already be assigned before a single-mode
                // click.
                mLocation.name = it.name
            }
        } else if(location?.locationType?.name.equals(SearchMode.MULTIPLE.name)) {
            location?.let { onLocationSelected(it) }
        } else {

            // A pending save takes priority: the click neither refreshes the list nor opens quick
            // access, and the save flag stays set.
            if(getNavigationViewModel().saveInProgress().value==true) {
                getNavigationViewModel().saveInProgress().value = true
                return
            }
            // A pending refresh wins over showing quick access, so only one of the two runs per
            // click.
            if(getNavigationViewModel().refreshPending().value == true) {
                refreshPlaceList()
            } else {
                getNavigationViewModel().quickAccessVisible().value = true
                updateQuickAccessList()
            }
        }
    }

    private fun returnToHome() {
        (activity as REHomeActivity).navigateToHome()
    }

    private val dataSource: Lazy<NavigationHomeDataSource> = inject()
    /**
     * A missing location is built from the place and fresh coordinates are requested. An existing
     * one is filled from the place instead.
     */
    private fun handlePlaceSelected(place: Place, location: Location?, from: String?) {
        // Set the selected place
        getNavigationViewModel().selectedPlace().value = place

        // Update the location model
        if (location == null) {
            setLocationFromPlace(place, from)

            // Request a fresh location at the selected place
            val latLng = place.latLng
            if (latLng != null) {
                place.latLng?.let { latLng ->
                    requestLocationAt(latLng.latitude, latLng.longitude)
                }
            }
        } else {
            populateLocationFromPlace(location, place)
        }

        // mLocation has been set by either branch above before it is published as the current
        // location.
        getNavigationViewModel().saveInProgress().value = true
        getNavigationViewModel().currentLocation().value = mLocation
        updateSaveButtonState()

        showPlaceDetails(view?.context, place)
    }

    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }
    private fun dismissLoadingDialog() {
        loadingDialog2?.cancel()
    }


    private fun shareLocation(bikeName: String) {
        // The loading indicator is shown before the task starts. The result comes back through
        // this fragment as the RouteCallback.
        showLoading()
        RouteTask(
            "share",
            this
        ).execute(bikeName)

    }
    private fun logEvent(mEventProperties: JSONObject) {
        // The progress dialog is shown before the event is sent, with this fragment passed as the
        // callback.
        ProgressDialogUtils.showProgress(requireActivity(), "")
        val mAppUtils = AppUtils()
        mAppUtils.sendEventProperties(
            mEventProperties,
            getNavigationRoot()?.getNavigationSettingPrefManager(),
            arrayListOf(),
            this
        )
    }

    private fun updateQuickAccessList() {
        quickAccessBottomSheet.itemsList.adapter = PlaceListAdapter(RecentRouteLocationManager.getSelectedListQuickAccessPois(requireContext()), requireContext(), this)
        // Fewer than 5 quick-access items shows the layout for adding more and hides the count. At
        // 5 or more this is reversed, e.g. 4 items shows the layout.
        if(RecentRouteLocationManager.getSelectedListQuickAccessPois(requireContext()).size < 5) {
            quickAccessBottomSheet.rootLayout.visibility = View.VISIBLE
            quickAccessBottomSheet.countText.visibility = View.GONE
        } else {
            quickAccessBottomSheet.rootLayout.visibility = View.GONE
            quickAccessBottomSheet.countText.visibility = View.VISIBLE
        }
    }

    private fun requestLocationUpdate() {
        locationClient?.let {
            if (AppUtils.isLocationEnabled(requireContext())) {
                showLoading()
                // Earlier updates are removed before requesting again, so the fragment stays
                // registered only once.
                locationClient?.removeLocationUpdates()
                locationClient!!.requestLocationUpdates(this)
            }
        } ?: run {
            hideLoading()
            initLocationClient()
        }
    }

    private fun initLocationClient() {
        // The client is created only when location services are on. Otherwise it stays null and a
        // toast asks for GPS.
        if(AppUtils.isLocationEnabled(requireContext())) {
            locationClient = LocationHelper(fragmentContext)
        } else Toast.makeText(requireContext(), getString(R.string.turn_on_gps), Toast.LENGTH_SHORT).show()
    }
    private fun registerSensor() {
        sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // getDefaultSensor returns null on devices without a magnetometer, and then no listener is
        // registered.
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        if (sensor != null)
            // SENSOR_DELAY_GAME delivers readings to this fragment's SensorEventListener at a fast
            // rate.
            sensorManager?.
            registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    private fun setLocationFromPlace(place: Place, from: String?) {
        val placeName = place.name
        // Only the first entry of the place types supplies the type name. The new location is
        // always single-search mode.
        mLocation = Location(placeName, place.latLng.latitude, place.latLng.longitude, place.types?.get(0)?.name, false, place.address, place.id, SearchMode.SINGLE)
        isSavedLocation = false
        routeDetailsBottomSheet.contentLayout.visibility = View.VISIBLE
        // Locale.ROOT keeps the uppercased label the same whatever the device locale is.
        routeDetailsBottomSheet.cardDetail.text = getString(R.string.Save_Location).uppercase(
            Locale.ROOT)
        // The origin is compared ignoring case, so "ADDLOCATION" also marks the camera as moved.
        if(from.equals("addLocation", true)) {
            cameraMoved = true
            savelocationBottomSheet.labelThree.text = getString(R.string.Confirm_Name)
            savelocationBottomSheet.locationName.text = Editable.Factory.getInstance().newEditable(mLocation.name)
        }
        else {
            cameraMoved = false
            savelocationBottomSheet.labelThree.text = getString(R.string.Save_this_Location)
            savelocationBottomSheet.locationName.text = Editable.Factory.getInstance().newEditable(mLocation.name)

        }
        // This check runs last, so rename labels replace both the add and the save wording.
        if(isLocationSaved(place, null)){
            routeDetailsBottomSheet.cardDetail.text = getString(R.string.rename_Location).uppercase(
                Locale.ROOT)
            savelocationBottomSheet.labelThree.text = getString(R.string.rename_Location) + " " +  mLocation.name
            savelocationBottomSheet.locationName.text = Editable.Factory.getInstance().newEditable(mLocation.name)
        }
    }
    private fun initPlacesService() {
        placesAdapter =  PlacesService(requireContext(), AppUtils.getREGoogleKeys().apiKey)
    }
    private fun saveLocation() {
        val userSavedList = RecentRouteLocationManager.getSavedLocationList(requireContext())
        // Trimming first makes a name of only spaces count as empty.
        val string = savelocationBottomSheet.locationName.text.trim().toString()
        if(!isSavedLocation) {
            // New locations are added only while fewer than 20 are stored. For example, 19 entries
            // allows one more.
            if (userSavedList.size < 20) {
                addNewLocation(userSavedList, string)

            } else {
                // At the 20-entry limit a location that is already saved can still be renamed.
                // Only new entries are refused.
                if(isLocationSaved(null, mLocation)) {
                    renameLocation(string)
                }
                else  Toast.makeText(requireContext(), getString(R.string.only_20location_can_be_saved), Toast.LENGTH_SHORT).show()
            }
        } else {
            for (i in userSavedList) {
                if (string.isNotEmpty()) {
                    // The match uses the old name, because mLocation.name is replaced only after
                    // it is found. The comparison is case-sensitive.
                    if (i.name.equals(mLocation.name, false)) {
                        val index = userSavedList.indexOf(i)
                        mLocation.name = string
                        getNavigationViewModel().currentLocation().value = mLocation
                        userSavedList[index] = mLocation
                        RecentRouteLocationManager.replaceSavedLocationList(userSavedList, requireContext())
                        getNavigationViewModel().saveInProgress().value = false
                        getNavigationViewModel().saveEnabled().value = false
                        getNavigationViewModel().saveSucceeded().value = true
                        getNavigationViewModel().toastMessage().value = getString(R.string.location_updated_sucessfully, mLocation.name)
                        // Only the first entry with a matching name is renamed.
                        break
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.Location_Name_cannot_be_empty),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
    private fun onVisiblePoiChanged(visibleItemPosition: Int?) {
        val selectedPlace: PoiSearchResult = visibleItemPosition?.let { getNavigationViewModel().poiResults()[it] } as PoiSearchResult
        clearNavigationState()
        // Every result is redrawn with the gray icon first, then the selected one gets the red
        // highlight. Each result needs non-null coordinates.
        getNavigationViewModel().poiResults().forEach {
            it as PoiSearchResult
            val latLng = it.address.coordinates!!.latitude
            val lng = it.address.coordinates!!.longitude
            val centerLatLng = LatLng(latLng, lng)
            showPOIMarker(
                centerLatLng,
                it.poiName,
                createMarkerIcon(
                    requireContext(),
                    R.drawable.ic_poi_gray_bg
                ),
                false,
                it.iconUrl
            )
        }
        val latLng = selectedPlace.address.coordinates!!.latitude
        val lng = selectedPlace.address.coordinates!!.longitude
        val centerLatLng = LatLng(latLng, lng)
        // Zoom level 17 centres the camera closely on the selected result.
        getNavigationRoot()?.moveCamera(
            centerLatLng,
            17f
        )
        showHighLightedPOIMarker(
            centerLatLng,
            selectedPlace.poiName,
            createMarkerIcon(
                requireContext(),
                R.drawable.ic_location_red
            ),
            false,
            selectedPlace.iconUrl
        )
    }

    private fun checkLocationName(userSavedList: ArrayList<Location>, string: String) {
        if(userSavedList.isNotEmpty()) {
            for (i in userSavedList) {
                if (string.isNotEmpty()) {
                    // An existing name with exactly the same letters and case stops the save and
                    // flags the name as taken.
                    if (i.name.equals(string, false)) {
                        getNavigationViewModel().nameExists().value = true
                        return
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.Location_Name_cannot_be_empty),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
            }
            // Quick-access entries are read from the first element of the stored list, which is
            // cast to RePois.
            val quickAccessList: RePois = RecentRouteLocationManager.getQuickAccessList(requireContext())[0] as RePois
            val quickAccessLocations = quickAccessList.list as ArrayList<Location>
            for(i in quickAccessLocations) {
                // Quick-access entries are matched by place id, not by name, so a renamed place is
                // still found.
                if (i.placeId.equals(mLocation.placeId, false)) {
                    val index = quickAccessLocations.indexOf(i)
                    i.name = string
                    quickAccessLocations[index] = i
                    // rename quick list
                    val result = findSavedLocationName(mLocation.placeId)

                    // The second value of the result is the previous saved name. It is used in the
                    // toast and to find the selected quick-access entry.
                    val oldLocation = result.second
                    getNavigationViewModel().toastMessage().value =  getString(R.string.rename_location_success, oldLocation, i.name)
                    RecentRouteLocationManager.replaceSavedLocationList(quickAccessLocations, requireContext())
                    getNavigationViewModel().saveEnabled().value = false
                    getNavigationViewModel().saveSucceeded().value = true

                    val quick_list = RecentRouteLocationManager.getSelectedListQuickAccessPois(requireContext())
                    for(j in quick_list) {
                        if(j.name.equals(oldLocation, false)) {
                            val indexQuick = quick_list.indexOf(j)
                            j.name = i.name
                            quick_list[indexQuick] = i
                            RecentRouteLocationManager.saveQuickAccessPois(quick_list, requireContext())
                            break
                    }
                    }
                    return
                }
            }

            // No quick-access entry has this place id, so it is stored as a new saved location and
            // the screen event is logged.
            mLocation.name = string
            RecentRouteLocationManager.addSavedLocation(mLocation, requireContext())
            getNavigationViewModel().saveEnabled().value = false
            getNavigationViewModel().saveSucceeded().value = true
            getNavigationViewModel().toastMessage().value = getString(R.string.location_has_been_saved)
            val params = Bundle().apply {
                putString("screenname", "K Dash Save Location Confirmation Screen")
                putString("source", getCurrentLatLng().toString())
                putString("destination", mLocation.name)
                putString("header_title", "Navigation")
            }
            AppUtils.logEvent("openScreen", params)
            return
        }

        saveLocationWithName(string)
    }
    private fun selectSavedLocation(location: Location) {
        // Convert Location to Place
        val place = Place.builder()
            .setName(location.name)
            .setId(location.placeId)
            .setLatLng(
                location.latitude?.toDouble()?.let {
                    // A LatLng is built only when both coordinates are present. Otherwise the
                    // place has no position.
                    location.longitude?.toDouble()?.let { it1 ->
                        LatLng(
                            it,
                            it1
                        )
                    }
                }
            )
            .build()

        // Set the selected place in the view model
        getNavigationViewModel().selectedPlace().value = place

        updateLocationMarker(location)
        updateRouteLocation(location)
        // A fresh location is requested only when both coordinates are present.
        if (location.latitude != null && location.longitude != null) {
            requestLocationAt(location.latitude!!, location.longitude!!)
        }
    }
}

package com.galletor.reprime.ui.home.navigation.fragment

import app.adapters.ItemActionListener
import app.adapters.PlaceListAdapter
import android.app.Dialog
import android.hardware.SensorEventListener
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.service.callbacks.GeocodeListener
import app.service.callbacks.ListSelectionListener
import app.service.callbacks.MapClickListener
import app.service.callbacks.OnPoiButtonClickListener
import app.service.callbacks.OnPoiItemSelectedListener
import app.service.callbacks.OnSaveLocationListener
import app.service.callbacks.PoiClickListener
import app.parcel.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import crash.CrashHandler
import app.binding.NavigationHomeBinding3
import app.binding.NavigationHomeBinding5
import app.binding.NavigationHomeBinding6
import app.binding.NavigationHomeFragmentBinding
import app.dealers2.DealerListener
import app.picture.RecentRouteLocationManager
import app.places.GooglePoiSearchResult
import app.places.PlacesCallback
import app.places.PoiSearchResult
import poi2.CuratedPoi
import cloud.calsato.RouteCallback
import settings.SettingsBackListener
import analytics.AppUtils
import analytics.LoaderDialogs
import weather.TimerListener
import weather.WeatherCallback

class NavigationHomeFragment : BaseNavigationFragment(),
    ItemActionListener<Location?>, PlacesCallback<PoiSearchResult?>, PoiClickListener,
    OnPoiItemSelectedListener<GooglePoiSearchResult?, CuratedPoi?>, ListSelectionListener, RouteCallback,
    MapClickListener, OnPoiButtonClickListener<GooglePoiSearchResult, CuratedPoi>,
    OnSaveLocationListener<GooglePoiSearchResult, CuratedPoi>,
    TimerListener, WeatherCallback, DealerListener, GeocodeListener, SensorEventListener, SettingsBackListener {
    private lateinit var binding: NavigationHomeFragmentBinding
    private lateinit var routeDetailsBottomSheet: NavigationHomeBinding5
    private lateinit var quickAccessBottomSheet: NavigationHomeBinding3
    private lateinit var savelocationBottomSheet: NavigationHomeBinding6
    private lateinit var mLocation: Location
    private var isSavingLocation = false
    private var loadingDialog2: Dialog? = null

    private companion object

    private fun populateLocationFromPlace(location: Location, place: Place) {
        // This stays true until showQuickAccessSheet resets it.
        isSavingLocation = true
        routeDetailsBottomSheet.iconThird.visibility = View.GONE
        routeDetailsBottomSheet.iconSecond.visibility = View.VISIBLE
        routeDetailsBottomSheet.contentLayout.visibility = View.GONE
        routeDetailsBottomSheet.cardLayout.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.nav_button_background)
        routeDetailsBottomSheet.cardDetail.text = getString(R.string.Save)
        routeDetailsBottomSheet.cardDetail.gravity = Gravity.CENTER_HORIZONTAL
        savelocationBottomSheet.labelThree.text = getString(R.string.confirm) + " " + place.name

        // The place must carry a LatLng. The non-null assertion throws if it does not.
        location.latitude = place.latLng!!.latitude
        location.longitude = place.latLng!!.longitude
        // Only the first listed place type is kept. The type is null when the place has no type
        // list.
        location.type = place.types?.get(0)?.name
        location.address = place.address
        location.placeId = place.id
        mLocation = location
        binding.titleText.text = mLocation.name
        // If this location is already saved, the sheet switches to rename mode and the input is
        // prefilled with the current name.
        if (isLocationSaved(null, mLocation)) {
            savelocationBottomSheet.labelThree.text =
                getString(R.string.rename_Location)+" "+mLocation.name
            savelocationBottomSheet.ssidInput.text = Editable.Factory.getInstance()
                .newEditable(mLocation.name)
        }
    }

    private fun showQuickAccessSheet() {

        if (searchViewModel.quickAccessActive.value == true) {
            val savedLocations =
                RecentRouteLocationManager.getQuickAccessPois(requireContext())

            // The selected slot in the quick access list is replaced by mLocation. The index must
            // be inside the list's bounds.
            searchViewModel.selectedIndex.value?.let {
                savedLocations[it] = mLocation
            }

            RecentRouteLocationManager.saveQuickAccessPois(
                savedLocations,
                requireContext()
            )

            // The adapter is rebuilt from a fresh read of storage, so it shows what was actually
            // persisted.
            quickAccessBottomSheet.itemsList.adapter =
                PlaceListAdapter(
                    RecentRouteLocationManager.getQuickAccessPois(requireContext()),
                    requireContext(),
                    this
                )
        }

        routeDetailsBottomSheet.contentLayout.visibility = View.VISIBLE
        routeDetailsBottomSheet.cardLayout.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.nav_save_location_background)
        routeDetailsBottomSheet.iconThird.visibility = View.VISIBLE
        routeDetailsBottomSheet.iconSecond.visibility = View.GONE

        // This clears the flag set by populateLocationFromPlace, ending the save flow.
        isSavingLocation = false
    }

    private fun updateSaveButtonState() {
        // A non-empty title is disabled and dimmed to 30% opacity. An empty title is enabled at
        // full opacity.
        if (binding.titleText.text.isNotEmpty()) {
            binding.titleText.isEnabled = false
            binding.titleText.alpha = .3f
        } else {
            binding.titleText.isEnabled = true
            binding.titleText.alpha = 1f
        }
    }

    private fun applyLocationCoordinates(
        fragment: NavigationHomeFragment,
        location: Location
    ) {
        // The location state is reset before its details are applied. The name is copied
        // afterwards, so the reset does not clear it.
        fragment.resetLocationState(location)
        fragment.updateLocationDetails(location)
        fragment.mLocation.name = location.name
        // A lookup is requested only when both coordinates are set.
        if (fragment.mLocation.latitude != null && fragment.mLocation.longitude != null) {
            fragment.requestLocationAt(
                fragment.mLocation.latitude!!, fragment.mLocation.longitude!!
            )
        }
    }

    /**
     * Shows the back-exit dialog.
     */
    private fun showBackExitDialog() {
        AppUtils.showDialog(requireContext(),getString(R.string.text_back_exit), EmptyDialogListener())
    }

    /**
     * Saves the current location under the given name.
     *
     * @param newName name to save the location with
     */
    private fun saveNewLocation(newName: String) {
        // An empty name only shows a toast, and nothing is saved.
        if (newName.isNotEmpty()) {
            mLocation.name = newName
            navigationViewModel.selectedLocation.value = mLocation
            RecentRouteLocationManager.addSavedLocation(
                navigationViewModel.selectedLocation.value,
                requireContext()
            )
            navigationViewModel.loadingState.value = false
            navigationViewModel.saveInProgress.value = false
            navigationViewModel.locationSaved.value  = true
            navigationViewModel.toastMessage.value  = getString(R.string.location_has_been_saved)
            val bundle = Bundle()
            bundle.putString("screenname", "K Dash Save Location Confirmation Screen")
            bundle.putString("source", currentLatLng.toString())
            bundle.putString("destination", mLocation.name)
            bundle.putString("header_title", "Navigation")
            AppUtils.logEvent("openScreen", bundle)
        }else{
            Toast.makeText(requireContext(), getString(R.string.Location_Name_cannot_be_empty), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Rebuilds the place with the fetched photo metadata and resolves it.
     *
     * @param feed response of the place details request
     */
    private fun onPlaceDetailsFetched(
        place: Place, fragment: NavigationHomeFragment,
        feed: FetchPlaceResponse
    ) {
        Log.d("PhotosData", "Success: ${feed.place.photoMetadatas}")
        // Only the name, address, id and coordinates carry over from the original place. The types
        // are forced to GEOCODE, and the photos come from the fetched response.
        val newPlace = Place.builder()
            .setName(place.name)
            .setAddress(place.address)
            .setId(place.id)
            .setLatLng(place.latLng)
            .setTypes(listOf(Place.Type.GEOCODE))
            .setPhotoMetadatas(feed.place.photoMetadatas)
            .build()
        fragment.onPlaceResolved(newPlace)
    }

    /**
     * Renames the saved location matching the selected place, or saves the current
     * location under the new name if none matches.
     *
     * @param newName new name of the location
     */
    private fun renameLocation(locations: ArrayList<Location>, newName: String) {
        // With no saved locations at all, this goes straight to saveNewLocation, which does its
        // own empty-name check.
        if (!locations.isEmpty()) {
            for (location in locations) {
                // This check sits inside the loop, so it only runs when the list is non-empty.
                if (newName.isEmpty()) {
                    Toast.makeText(requireContext(), getString(R.string.Location_Name_cannot_be_empty), Toast.LENGTH_LONG).show()
                    return
                }
                else if (location.name.equals(newName, false)) {
                    navigationViewModel.renameSuccess.value = true
                    return
                }
            }
            val quickAccessList =
                RecentRouteLocationManager.getQuickAccessList(
                    requireContext()
                )
            // The saved locations are read from the address field of the first quick access entry,
            // so that list must have at least one entry.
            val savedLocations = quickAccessList[0].address as ArrayList<Location>
            for (location in savedLocations) {
                // A saved location matches the selection by placeId. The match is renamed in place
                // and the whole list is written back, so no duplicate entry is added.
                if (location.placeId.equals(navigationViewModel.selectedLocation.value?.placeId, false)) {
                    val index: Int = savedLocations.indexOf(location)
                    location.name = newName
                    savedLocations[index] = location
                    RecentRouteLocationManager.replaceSavedLocationList(
                        savedLocations,
                        requireContext()
                    )
                    navigationViewModel.loadingState.value = false
                    navigationViewModel.saveInProgress.value = false
                    navigationViewModel.locationSaved.value  = true
                    // The message is built before the next line overwrites mLocation.name, so its
                    // first argument is the old name and its second the new one.
                    navigationViewModel.toastMessage.value  =
                        getString(R.string.rename_location_success, mLocation.name, location.name)
                    mLocation.name = location.name
                    navigationViewModel.selectedLocation.value = mLocation
                    return
                }
            }
            // When no saved entry has the selected placeId, the location is stored as a new saved
            // entry under newName.
            mLocation.name = newName
            navigationViewModel.selectedLocation.value = mLocation
            RecentRouteLocationManager.addSavedLocation(
                navigationViewModel.selectedLocation.value,
                requireContext()
            )
            navigationViewModel.loadingState.value = false
            navigationViewModel.saveInProgress.value = false
            navigationViewModel.locationSaved.value  = true
            navigationViewModel.toastMessage.value  = getString(R.string.location_has_been_saved)
            val bundle = Bundle()
            bundle.putString(
                "screenname",
                "K Dash Save Location Confirmation Screen"
            )
            // The source is sent as "lat,lon", for example "12.9,77.6". A null currentLatLng gives
            // "null,null".
            bundle.putString(
                "source",
                currentLatLng?.latitude.toString() + "," + currentLatLng?.longitude.toString()
            )
            bundle.putString("destination", mLocation.name)
            bundle.putString(
                "header_title",
                "Navigation"
            )
            AppUtils.logEvent("openScreen", bundle)
        } else {
            saveNewLocation(newName)
        }
    }

    /**
     * Handles the choice made in the crash recovery dialog and closes it.
     */
    private fun onCrashDialogConfirmed(
        group: RadioGroup, fragment: NavigationHomeFragment, crashHandler: CrashHandler,
        dialog: Dialog, view: View
    ) {
        // If no radio button is checked, neither action runs, but the dialog is still closed.
        when (group.checkedRadioButtonId) {
            R.id.radio_continue -> {
                Log.d("TAG", "Continue selected")
                fragment.handleContinue(crashHandler)
            }
            R.id.radio_save -> {
                Log.d("TAG", "Save selected")
                fragment.restoreBreadcrumbTrail(crashHandler)
            }
        }
        dialog.dismiss()
    }

    private fun showMessageAndClose(fragment: NavigationHomeFragment, message: String) {
        Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show()
        fragment.dismissBottomSheets()
    }

    private fun showLoadingDialog() {
        // Any earlier loader is dismissed first, so only one loader is referenced at a time.
        // createLoaderDialog may return null, in which case nothing is shown.
        dismissLoadingDialog()
        val dialog = LoaderDialogs.createLoaderDialog(requireContext())
        loadingDialog2 = dialog
        dialog?.show()
    }

    private fun showLocationForEdit(locationToEdit: Location?) {
        clearNavigationState()
        if (locationToEdit != null) {
            setCurrentLocation(locationToEdit)
            binding.titleText.text = AppUtils.formatLocationName(locationToEdit.name, context)
            val place = Place.builder()
                .setId(locationToEdit.placeId)
                .setAddress(locationToEdit.address)
                .setName(locationToEdit.name)
                .build()
            navigationViewModel.placeDetails.value = place
            updateSaveButtonState()
        }
    }

    private fun onNoResultFound(fragment: NavigationHomeFragment) {
        fragment.showErrorToast("No result available ")
        fragment.dismissBottomSheets()
    }

    private fun handleRouteAction(action: String) {
        // The title is disabled whatever the action. Any action other than "GetDirection" clears
        // the route selection.
        binding.titleText.isEnabled = false
        binding.titleText.alpha = .3f
        if (action == "GetDirection") {
            showRouteDetails(navigationViewModel.directionTarget.value)
        } else {
            clearRouteSelection()
        }
    }

    /**
     * Shows the location being edited, or re-submits the selected location when it
     * has full place details.
     */
    private fun showSelectedLocation(locationToEdit: Location?, place: Place?) {
        // Editing takes priority and returns before any restore logic runs.
        if (locationToEdit != null) {
            showLocationOnMap(locationToEdit)
            binding.titleText.text = locationToEdit.name
            val editPlace = Place.builder()
                .setId(locationToEdit.placeId)
                .setAddress(locationToEdit.address)
                .setName(locationToEdit.name)
                .build()
            navigationViewModel.placeDetails.value = editPlace
            updateSaveButtonState()
            return
        }
        // A stored selection is restored only when no place is passed in. It is only re-submitted
        // when latitude, longitude, placeId and address are all present.
        if (place == null && navigationViewModel.selectedLocation.value != null) {
            mLocation = navigationViewModel.selectedLocation.value!!
            if (mLocation.latitude != null && mLocation.longitude != null &&
                mLocation.placeId != null && mLocation.address != null
            ) {
                val latLng = LatLng(mLocation.latitude!!, mLocation.longitude!!)
                navigationRootFragment?.focusOnLocation(latLng)
                val selectedPlace = Place.builder()
                    .setId(mLocation.placeId)
                    .setAddress(mLocation.address)
                    .setLatLng(latLng)
                    .setName(mLocation.name)
                    .build()
                submitPlace(selectedPlace, "")
                navigationViewModel.locationRestored.value = true
                dismissBottomSheets()
                return
            }
        }
        // Every path except editing ends here or just above: locationRestored is set and the
        // sheets are dismissed.
        navigationViewModel.locationRestored.value = true
        dismissBottomSheets()
    }
}

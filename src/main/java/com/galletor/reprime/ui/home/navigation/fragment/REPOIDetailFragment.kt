/*
 * Shows one place fetched by its id through PlacesService: name, category, rating, address, phone,
 * opening status, photos, and travel time and distance from the Navigator. onCreate registers the
 * back handler and builds the places engine. onViewCreated then reads the navigation args, labels
 * the buttons, shows loading and starts loadPlaceDetails. Its success callback fills `place` and
 * `savedLocation`, starts fetchRoute and fills the views. The view-taking handlers run the
 * get-directions and save/rename flows, and several of them depend on those two fields being
 * filled first. The save flow persists through RecentRouteLocationManager and drives the sheets
 * through StatusViewModel flags: loadingVisible for the save sheet, retryVisible when a name is a
 * duplicate, and errorVisible for the success sheet.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.adapters.PhotoAdapter
import app.binding.RePoiDetailBinding
import app.binding.RepoDetailFragmentBinding
import app.navigation2.NavigationActions
import app.navigation2.PlaceDetailArgs
import app.navigation5.NavigationUtils
import app.picture.RecentRouteLocationManager
import app.places.SearchMode
import app.service.callbacks.CountryCodeListener
import app.service.callbacks.ListSelectionListener
import app.settings.ConfigurationPrefManager
import app.viewmodel2.NavigationViewModel2
import app.viewmodel2.StatusViewModel
import analytics.AppUtils
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.RouteInfo
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.models.request.web.rides.RidePoint
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.places.dummydata.RePois
import places3.PlacesService
import java.time.LocalDate
import java.util.Locale

/**
 * Besides its own handlers, the class overrides loading, error, intent and route-shared callbacks.
 * Each back or share path ends in showNavigationScreen or showDirectionsScreen.
 */
class REPOIDetailFragment : BaseNavigationFragment(), ListSelectionListener,
    CountryCodeListener {
    companion object {
        private val TAG = REPOIDetailFragment::class.java.simpleName
    }

    /**
     * Assigned only in the fetchPlace success callback. Handlers that can run earlier guard with
     * `::place.isInitialized`.
     */
    private lateinit var place: Place
    /**
     * Comes from the navigation args and is handed back unchanged when returning to the navigation
     * home screen.
     */
    private var location: Location? = null
    /**
     * The entry the save and rename flows work on, built from `place`. It stays null until details
     * arrive, so every use goes through safe calls.
     */
    private var savedLocation: Location? = null
    private lateinit var placesEngine: PlacesService
    private lateinit var binding: RePoiDetailBinding
    private val mainViewModel by activityViewModels<StatusViewModel>()
    /**
     * The included save-sheet binding, taken from `binding` in onCreateView. Handlers read the
     * typed name from it.
     */
    private lateinit var savelocationBottomSheet: RepoDetailFragmentBinding
    private val routeViewModel by activityViewModels<NavigationViewModel2>()
    private val placeArgs: PlaceDetailArgs by navArgs()

    /**
     * Scans the persisted saved list for an entry with the same placeId and returns (found, stored
     * name). The loop does not break, so with duplicates the last match wins. A null id or no
     * match gives (false, ""). For example, id "abc" stored as "Home" gives (true, "Home").
     */
    private fun findSavedLocation(placeId: String?): Pair<Boolean, String> {
        var isSaved = false
        var locationName = ""
        val locationList: ArrayList<Location> =
            RecentRouteLocationManager.getSavedLocationList(requireContext())

        placeId?.let { id ->
            locationList.forEach { location ->
                if (id == location.placeId) {
                    isSaved = true
                    locationName = location.name
                }
            }
        }
        return Pair(isSaved, locationName)
    }

    /**
     * Only the first time-and-distance entry (index 0) is used. When it exists, the duration,
     * distance and icon are shown. When it is null, they are cleared and collapsed, so no stale
     * route figures remain.
     */
    private fun updateRouteInfo(routeInfo: RouteInfo) {
        val timeAndDistance = routeInfo.getTimeAndDistance(0)

        if (timeAndDistance != null) {
            val totalSeconds = timeAndDistance.seconds
            binding.phoneText.visibility = View.VISIBLE
            binding.extraText.visibility = View.VISIBLE
            binding.poiImage.visibility = View.VISIBLE
            binding.extraText.text = NavigationUtils.formatDuration(totalSeconds)
            binding.phoneText.text = NavigationUtils.formatDistanceText(timeAndDistance.meters)
        } else {
            binding.extraText.text = ""
            binding.phoneText.text = ""
            binding.phoneText.visibility = View.GONE
            binding.extraText.visibility = View.GONE
            binding.poiImage.visibility = View.GONE
        }
    }

    /**
     * Must run before loadPlaceDetails and the photo adapter use `placesEngine`. This is why
     * onCreate calls it before any view exists. The search radius is set to 30000.0.
     */
    private fun initializePlacesEngine() {
        Log.d(TAG, "initializePlacesEngine")
        placesEngine = PlacesService(requireContext(), AppUtils.getREGoogleKeys().apiKey)
        placesEngine.initialize(Locale.getDefault())
        placesEngine.setRadius(30000.0)
    }

    /**
     * Returns to the navigation home screen, carrying back the `location` received in the args.
     */
    private fun showDirectionsScreen() {
        navigate(
            NavigationActions.factory.createActionRePoiToNavigationHome(
                null,
                location,
                false,
                true,
                "",
                false
            )
        )
    }

    /**
     * Returns to the route screen. Used when this screen was opened from the route fragment.
     */
    private fun showNavigationScreen() {
        navigate(
            NavigationActions.factory.createActionRePoiToRoute(
                false, null, null, false, false, false, false, false, true
            )
        )
    }

    /**
     * Shows "open" plus a closing time only when the business status name is "OPERATIONAL" and
     * isOpen is true. Otherwise it hides the action text and shows "closed". Each period whose
     * close day name equals today's day-of-week name, ignoring case, writes the closing text, so
     * the last matching period wins. For example, on a TUESDAY with a TUESDAY close at 21:00, the
     * text gets hour "21" and minute "0". The `!!` assumes opening periods exist whenever the
     * place is open; a null there throws.
     */
    private fun updateOpeningStatus() {
        if ("OPERATIONAL" == place.businessStatus?.name) {
            if (place.isOpen == true) {
                binding.actionText.text = getString(R.string.open)
                val periods = place.openingHours?.periods!!
                for (period in periods) {
                    val currentTime =
                        LocalDate.now().dayOfWeek.name ?: null
                    val closingDay = period.close?.day?.name
                    val hour = period.close?.time?.hours.toString()
                    val min = period.close?.time?.minutes.toString()
                    if (currentTime.equals(closingDay, ignoreCase = true)) binding.websiteText.text =
                        getString(R.string.closingtime, hour, min)
                }
            } else {
                binding.actionText.visibility = View.GONE
                binding.websiteText.text = getString(R.string.closed)
            }
        } else {
            binding.actionText.visibility = View.GONE
            binding.websiteText.text = getString(R.string.closed)
        }
    }

    /**
     * Requests exactly the fields read below, including OPENING_HOURS, UTC_OFFSET and
     * BUSINESS_STATUS for updateOpeningStatus. Both the success and failure callbacks end in
     * hideLoading, matching the showLoading in onViewCreated.
     */
    fun loadPlaceDetails(placeId: String) {
        val placeFields = listOf(
            Place.Field.ID, Place.Field.PHONE_NUMBER, Place.Field.RATING,
            Place.Field.USER_RATINGS_TOTAL, Place.Field.NAME, Place.Field.LAT_LNG,
            Place.Field.TYPES, Place.Field.ADDRESS, Place.Field.PHOTO_METADATAS,
            Place.Field.OPENING_HOURS, Place.Field.UTC_OFFSET, Place.Field.BUSINESS_STATUS
        )
        placesEngine.fetchPlace(placeId, placeFields, { response ->
            if (!isAdded) return@fetchPlace
            // Everything after this line relies on `place`. A callback that arrives after the
            // fragment is detached has already returned above, before getString or requireContext
            // is reached.
            place = response.place
            // Only the first entry of `types` becomes the type, and `place.name` is cast to a
            // non-null String.
            savedLocation = Location(
                name = place.name as String,
                latitude = place.latLng?.latitude,
                longitude = place.latLng?.longitude,
                type = place.types?.get(0)?.name,
                isSelected = false,
                address = place.address,
                placeID = place.id,
                locationType = SearchMode.SINGLE,
                isMarkedForCluster = false
            )
            // The route is fetched only when the navigation root supplies its settings manager.
            // Without one, the route views keep their layout state.
            val defaultconfigurationPrefManager =
                getNavigationRoot()?.navigationSettingPrefManager
            defaultconfigurationPrefManager?.let {
                fetchRoute(
                    getNavigator(), it, place
                ) }
            // A name the user saved for this place takes precedence over the Places name in the
            // header.
            val (isSelected, name) = findSavedLocation(placeId)
            if (isSelected) binding.mHeaderBinding.titleText.text =
                name else binding.mHeaderBinding.titleText.text = place.name
            // Example: first type "GAS_STATION" becomes "gas station" before AppUtils formats it.
            val formattedPlaceType =
                place.types?.get(0)?.name?.replace("_", " ")?.lowercase()
            binding.categoryText.text =
                AppUtils.formatPlaceType(formattedPlaceType, context)
            // A missing rating hides the whole footer. Otherwise the numeric text and the star bar
            // both show it.
            if (place.rating != null) {
                binding.reviewText.text = place.rating?.toString()
                binding.ratingBar.rating = place.rating?.toFloat()!!
            } else {
                binding.footerLayout.visibility = View.GONE
            }
            if (place.userRatingsTotal != null) {
                binding.titleText.text = "(" + place.userRatingsTotal?.toString() + ")"
            }
            binding.addressText.text = place.address
            // With no phone number, the row and its divider are hidden together so no empty
            // separator remains.
            if (place.phoneNumber == null) {
                binding.emailText.visibility = View.GONE
                binding.divider4.visibility = View.GONE
            } else {
                binding.emailText.text = place.phoneNumber
            }
            updateOpeningStatus()
            place.photoMetadatas?.let {
                binding.poiList.adapter = PhotoAdapter(placesEngine, place.photoMetadatas)
            }
            hideLoading()
        },
            {
                hideLoading()
            })
    }

    // Drops surrogate characters (such as emoji) from the typed text
    private fun filterOtherSymbols(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ) = source.filter { Character.getType(it) != Character.SURROGATE.toInt() }

    /**
     * Assigning `filters` replaces any earlier array, so calling this again from each
     * showSaveSheet does not stack filters. Typed text passes the surrogate filter, the
     * punctuation/symbol filter and the 25-character limit.
     */
    fun applyNameFilters(text: EditText) {
        val mFilters: MutableList<InputFilter> = mutableListOf()
        mFilters.add(
            InputFilter { source: CharSequence,
                          start: Int,
                          end: Int,
                          dest: Spanned?,
                          dstart: Int,
                          dend: Int ->
                filterOtherSymbols(source, start, end, dest, dstart, dend)
            }
        )
        mFilters.add(symbolFilter)
        mFilters.add(nameLengthFilter)
        text.filters = mFilters.toTypedArray()
    }

    /**
     * Runs asynchronously. updateRouteInfo is called only when the Navigator's future delivers a
     * result. A null navigator means nothing is fetched.
     */
    fun fetchRoute(
        navigator: Navigator?,
        configurationPrefManager: ConfigurationPrefManager,
        place: Place
    ) {
        val waypoint = NavigationUtils.toWaypoint(place)
        val routeFuture =
            navigator?.fetchRouteInfo(
                waypoint,
                NavigationUtils.buildRoutingOptionsWithAlternates(configurationPrefManager)
            )
        routeFuture?.setOnResultListener { routeInfo ->
            updateRouteInfo(routeInfo)
        }
    }

    /**
     * Enabled from creation. It is registered in onCreate with the fragment as owner, so it is
     * removed with the fragment. If the success sheet is up, it first syncs the saved list through
     * resetLocationName and hides the sheet. Then it leaves toward whichever screen opened this
     * one.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (mainViewModel.errorVisible.value == true) {
                resetLocationName(null)
                mainViewModel.errorVisible.value = false
            }
            if (placeArgs.isFromRouteFragment()) showNavigationScreen() else showDirectionsScreen()
        }
    }

    /**
     * The same 25 is the threshold above which showSaveSheet shortens the prefilled name.
     */
    private val maxNameLength = 25
    private val nameLengthFilter = InputFilter.LengthFilter(maxNameLength)
    private val symbolPattern = Regex("[\\p{P}\\p{S}&&[^.]]+") // Matches punctuation and symbols except "."
    /**
     * Returning "" rejects the whole inserted chunk, and null keeps it unchanged. For example,
     * pasting "Home #1" is dropped entirely because '#' is punctuation, while "St. Marks" passes
     * since '.' is excluded.
     */
    private val symbolFilter = InputFilter { source, start, end, dest, dstart, dend ->
        if (source != null && symbolPattern.containsMatchIn(source)) "" else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        initializePlacesEngine()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout receives this fragment, so its binding expressions can call the public
        // view-taking handlers below. lifecycleOwner lets LiveData bindings update.
        binding = RePoiDetailBinding.inflate(inflater)
        savelocationBottomSheet = binding.saveLocationBottomSheet
        binding.setFragment(this)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        handleSharedRoute(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The header stays blank until loadPlaceDetails fills in a saved or Places name.
        binding.mHeaderBinding?.titleText?.text = ""
        binding.setViewModel(mainViewModel)
        // errorVisible is the saved / renamed message: its sheet shows while it is set.
        mainViewModel.errorVisible.observe(viewLifecycleOwner) { binding.successfulSaveBottomSheet.root.visibility = if (it) View.VISIBLE else View.GONE }
        val placeId: String? = placeArgs.getPlaceId()
        location = placeArgs.getLocation()
        // "Add waypoint" appears only when coming from the route screen to add a stop. An update
        // from there, or any other entry, gets "Get direction".
        if (placeArgs.isFromRouteFragment() && !placeArgs.isUpdate()) {
            binding.cancelButton.text = getString(R.string.add_waypoint)
            binding.cancelButton.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_addwaypoint, 0
            )
        } else {
            binding.cancelButton.text = getString(R.string.get_direction)
            binding.cancelButton.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_get_direction, 0
            )
        }
        // The confirm label says rename when this place id is already among the saved locations,
        // and save otherwise.
        val locationName = findSavedLocation(placeId).first
        if (locationName) {
            binding.confirmButton.text =
                getString(R.string.rename_Location).uppercase(Locale.ROOT)
        } else {
            binding.confirmButton.text =
                getString(R.string.Save_Location).uppercase(Locale.ROOT)
        }
        showLoading()
        // With no place id, no fetch starts.
        placeId?.let { loadPlaceDetails(it) }
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Location Detail Screen")
        bundle.putString("destination", savedLocation?.name)
        bundle.putString("Journey_time", "NA")
        bundle.putString("Journey_kms", "NA")
        // The connection status is recorded as "active" or "inactive" from REApplication's current
        // isConnected value.
        if (REApplication.getInstance().isConnected) bundle.putString("connection_status", "active") else if (!REApplication.getInstance().isConnected) bundle.putString(
            "connection_status", "inactive"
        )
        AppUtils.trackEvent("k_dash_navigation", bundle)
    }

    /**
     * Mirrors the back callback's navigation, without the saved-sheet cleanup.
     */
    override fun popBackStack() {
        if (placeArgs.isFromRouteFragment()) showNavigationScreen() else showDirectionsScreen()
    }

    override fun onLoadingStarted() {
        showLoading()
    }

    override fun onError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The request code is not used; the intent is started as a plain activity.
     */
    override fun onIntentRequested(intent: Intent, requestCode: Int) {
        startActivity(intent)
    }

    /**
     * Both shared-route callbacks leave for the navigation home screen.
     */
    override fun onBctRouteShared() {
        showDirectionsScreen()
    }

    override fun onLoadingFinished() {
        hideLoading()
    }

    override fun onTbtRouteShared() {
        showDirectionsScreen()
    }

    /**
     * Logs the cancel with the typed name, then closes the save sheet and clears the
     * duplicate-name flag. `routeViewModel.places.first()` expects a non-empty route list and
     * throws on an empty one.
     */
    fun onCancelSaveClicked(view: View) {
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Save Location Popup Screen")
        bundle.putString("eventCategory", "k_dash_navigation")
        bundle.putString("eventAction", "save_location_interaction")
        bundle.putString("eventLabel", "cancel")
        bundle.putString("header_title", "Do you wish to save this location?")
        bundle.putString("location_name", savelocationBottomSheet.locationName.text.toString())
        bundle.putString("destination", routeViewModel.places.first().name)
        if (REApplication.getInstance().isConnected) bundle.putString(
            "connection_status", "active"
        ) else bundle.putString("connection_status", "inactive")
        AppUtils.trackEvent("k_dash_navigation", bundle)
        hideKeyboard()
        mainViewModel.loadingVisible.value = false
        mainViewModel.retryVisible.value = false
    }

    /**
     * Empties the name field and clears both the subtitle and the duplicate-name flag, so the user
     * can type a fresh name.
     */
    fun onClearLocationName(view: View) {
        if (savelocationBottomSheet.locationName.text.isNotEmpty()) {
            savelocationBottomSheet.locationName.text.clear()
        }
        savelocationBottomSheet.subtitleText.visibility = View.GONE
        mainViewModel.retryVisible.value = false
    }

    fun onDismissSaveSheet(view: View) {
        mainViewModel.loadingVisible.value = false
        mainViewModel.errorVisible.value = false
    }

    fun onDirectionClicked(view: View) {
        // Does nothing until place details have loaded.
        if (!::place.isInitialized) return
        // From the route screen, the shared route list is edited in place. With [A, B, D], an add
        // gives [A, B, P, D], and an update at position 1 gives [A, P, D]. The add expects a
        // non-empty list.
        if(placeArgs.isFromRouteFragment()){
            val list = routeViewModel.places
            // The place replaces the waypoint at updatePosition, or joins as the last stop before
            // the destination, in the shared route list before the route screen is shown.
            if (placeArgs.isUpdate()) list[placeArgs.getUpdatePosition()] = place else list.add(list.size - 1, place)
            navigate(
                NavigationActions.factory.createActionRePoiToRoute(
                    false, null, null, false, false, false, false, false, true, true
                )
            )
        } else {
            // The target travels through the shared view model rather than the navigation action,
            // whose location argument is null.
            routeViewModel.directionTarget.value = place
            navigate(
                NavigationActions.factory.createActionRePoiToNavigationHome(
                    null,
                    null,
                    false,
                    true,
                    "GetDirection"
                )
            )
        }
    }

    /**
     * Up to 19 saved entries, a new name may be added: straight away if the list is empty, or
     * after the uniqueness check. At 20 or more, only a place that is already saved may continue,
     * which means a rename. For example, with 20 entries and an unsaved place, the user only gets
     * the limit toast.
     */
    fun onSaveLocationClicked(view: View) {
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Save Location Popup Screen")
        bundle.putString("eventCategory", "k_dash_navigation")
        bundle.putString("eventAction", "save_location_interaction")
        bundle.putString("eventLabel", "save")
        bundle.putString("header_title", "save location")
        bundle.putString("location_name", savelocationBottomSheet.locationName.text.toString())
        bundle.putString("destination", "NA")
        if (REApplication.getInstance().isConnected) bundle.putString(
            "connection_status", "active"
        ) else bundle.putString("connection_status", "inactive")
        AppUtils.trackEvent("k_dash_navigation", bundle)
        hideKeyboard()

        val locationList: ArrayList<Location> =
            RecentRouteLocationManager.getSavedLocationList(requireContext())
        // Surrounding spaces are dropped before saving or comparing, so "  Home " is stored as
        // "Home".
        val savedLocationName: String =
            savelocationBottomSheet.locationName.text.trim().toString()

        if (locationList.size < 20) {
            if (locationList.isEmpty()) {
                saveNewLocation(savedLocationName)
            } else {
                saveLocationIfUnique(savedLocationName, locationList)
            }
        } else {
            val (isSaved, _) = findSavedLocation(savedLocation?.placeId)
            if (isSaved) {
                saveLocationIfUnique(savedLocationName, locationList)
            } else
                Toast.makeText(
                    requireContext(),
                    getString(R.string.only_20location_can_be_saved),
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    /**
     * A saved place opens in rename mode prefilled with its stored name. Otherwise the Places name
     * is used. A name longer than 25 becomes its first 21 characters plus "...". For example, a
     * 30-character name becomes 24 characters, which fits the 25-character filter. Setting
     * loadingVisible to true opens the sheet; cancel, dismiss and a successful save clear it.
     */
    fun showSaveSheet(view: View) {
        val (isSaved, locationName) = findSavedLocation(savedLocation?.placeId)
        if (isSaved) {
            savelocationBottomSheet.bodyText.text =
                getString(R.string.rename_Location) + " " + locationName
            savelocationBottomSheet.locationName.setText(locationName)
        } else {
            savelocationBottomSheet.bodyText.text =
                getString(R.string.Save_this_Location)
            if (!savedLocation?.name.isNullOrEmpty() && savedLocation?.name!!.length > 25) {
                val locationName = savedLocation?.name!!.substring(0, 21) + "..."
                savelocationBottomSheet.locationName.setText(locationName)
            } else {
                savelocationBottomSheet.locationName.setText(savedLocation?.name)
            }
        }
        applyNameFilters(savelocationBottomSheet.locationName)
        mainViewModel.loadingVisible.value = true
    }

    /**
     * Index 0 holds a RidePoint at 0.0, 0.0 with an empty name, and the place follows at index 1.
     * Nothing is shared when details are missing or the place has no coordinates.
     */
    fun openLocationOnMap(view: View) {
        if (!::place.isInitialized) return
        val markerPointList = ArrayList<RidePoint>()
        markerPointList.add(0, RidePoint(0.0, 0.0, ""))
        val latitude = place.latLng?.latitude
        val longitude = place.latLng?.longitude
        val name = place.name
        if (latitude != null && longitude != null) {
            markerPointList.add(RidePoint(latitude, longitude, name))
            AppUtils().shareRoutePoints(
                getNavigationRoot()?.navigationSettingPrefManager,
                requireContext(),
                markerPointList,
                false,
                this
            )
        }
    }

    /**
     * Expects index 0 of the quick-access list to be the RePois holding saved locations, as
     * resetLocationName writes it. The entry matching savedLocation's placeId is renamed and the
     * list is written back. The success sheet is raised, and any quick-access POI still carrying
     * the old name is updated to match. The return stops after the first match.
     */
    fun renameSavedLocation(savedLocationName: String) {
        val quickAccessList =
            RecentRouteLocationManager.getQuickAccessList(requireContext())
        val quickAccessPOIs = (quickAccessList[0] as RePois).list as ArrayList<Location>
        quickAccessPOIs.forEach { objName ->
            if (objName.placeId == savedLocation?.placeId) {
                val indexOfname = quickAccessPOIs.indexOf(objName)
                objName.name = savedLocationName
                quickAccessPOIs[indexOfname] = objName
                // Looked up before the renamed list is written back, so the message can show the
                // name as it was stored before.
                val (_, oldName) = findSavedLocation(savedLocation?.placeId)
                mainViewModel.messageText.value = getString(
                    R.string.rename_location_success,
                    oldName,
                    objName.name
                )

                RecentRouteLocationManager.replaceSavedLocationList(
                    quickAccessPOIs,
                    requireContext()
                )
                mainViewModel.loadingVisible.value = false
                mainViewModel.errorVisible.value = true
                val savedLocationList =
                    RecentRouteLocationManager.getQuickAccessPois(requireContext())
                val unExpectedLocation = savedLocationList.find {
                    it.name == (oldName)
                }
                if (unExpectedLocation != null) {
                    val oldLocationIndex = savedLocationList.indexOf(unExpectedLocation)
                    unExpectedLocation.name = objName.name
                    savedLocationList[oldLocationIndex] = objName
                    RecentRouteLocationManager.saveQuickAccessPois(
                        savedLocationList,
                        requireContext()
                    )
                }
                return
            }

        }
    }

    /**
     * An empty name only produces a toast. Otherwise the name is set on `savedLocation` and
     * persisted, the save sheet closes, and the success sheet opens with its message.
     */
    fun saveNewLocation(savedLocationName: String) {
        if (savedLocationName.isNotEmpty()) {
            savedLocation?.name = savedLocationName
            RecentRouteLocationManager.addSavedLocation(savedLocation, requireContext())
            mainViewModel.loadingVisible.value = false
            mainViewModel.errorVisible.value = true
            mainViewModel.messageText.value =
                getString(R.string.location_has_been_saved)

            val bundle = Bundle()
            bundle.putString("screenname", "K Dash Save Location Confirmation Screen")
            bundle.putString("source", getCurrentLatLng().toString())
            bundle.putString("destination", savedLocation?.name)
            bundle.putString("header_title", "Navigation")
            AppUtils.trackEvent("openScreen", bundle)
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.Location_Name_cannot_be_empty),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The empty-name check sits inside the loop, so it runs only when the list has entries.
     * onSaveLocationClicked sends the empty-list case to saveNewLocation, which checks the name
     * itself. An exact, case-sensitive match with any saved name raises retryVisible and stops.
     * For example, "Home" blocks "Home" but not "home", and renaming a place to its current name
     * is treated as a duplicate.
     */
    fun saveLocationIfUnique(
        savedLocationName: String,
        savedLocationList: ArrayList<Location>,
    ) {
        for (objName in savedLocationList) {
            if (savedLocationName.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.Location_Name_cannot_be_empty),
                    Toast.LENGTH_LONG
                ).show()
                return
            } else if (objName.name == savedLocationName) {
                mainViewModel.retryVisible.value = true
                return
            }
        }
        // A unique name renames the entry if this place is already saved. Otherwise it is added as
        // a new saved location, with the same steps as saveNewLocation.
        val (isSaved, _) = findSavedLocation(savedLocation?.placeId)
        if (isSaved) renameSavedLocation(savedLocationName) else {
            savedLocation?.name = savedLocationName
            RecentRouteLocationManager.addSavedLocation(savedLocation, requireContext())
            mainViewModel.loadingVisible.value = false
            mainViewModel.errorVisible.value = true
            mainViewModel.messageText.value = getString(R.string.location_has_been_saved)
            val bundle = Bundle()
            bundle.putString("screenname", "K Dash Save Location Confirmation Screen")
            bundle.putString("source", getCurrentLatLng().toString())
            bundle.putString("destination", savedLocation?.name)
            bundle.putString("header_title", "Navigation")
            AppUtils.trackEvent("openScreen", bundle)
        }
    }

    /**
     * Rebuilds quick-access index 0 as "Saved Locations" from the persisted saved list and stores
     * it, so the quick-access view reflects the latest save or rename. The button then switches to
     * rename, and the header shows the typed name.
     */
    fun resetLocationName(view: View?) {
        mainViewModel.loadingVisible.value = false
        mainViewModel.errorVisible.value = false
        val quickAccessList =
            RecentRouteLocationManager.getQuickAccessList(requireContext())
        val savedLocations =
            RecentRouteLocationManager.getSavedLocationList(requireContext())
        quickAccessList[0] = RePois("Saved Locations", savedLocations)
        RecentRouteLocationManager.saveQuickAccessList(quickAccessList, requireContext())
        binding.confirmButton.text = getString(R.string.rename_Location).uppercase(Locale.ROOT)
        binding.mHeaderBinding.titleText.text = savelocationBottomSheet.locationName.text.trim().toString()
    }

}

/*
 * Runs the destination search screen. Typed text of three or more characters, or a phrase from the
 * speech recognizer, is sent to PlacesService as an autocomplete query, and the predictions fill
 * recyclerResults; an empty field shows recent locations, recent routes and quick-access points
 * instead. Tapping a prediction fetches the place details, saves the place as a recent location
 * and asks WeatherRepository for a forecast at its coordinates. The forecast, or a weather failure
 * message passed through RouteStatusViewModel, then leads to onPlaceSelected. The flags read from
 * navArgs in onViewCreated decide which views are visible, where a chosen place is stored and
 * where back navigation goes. onViewCreated must run before any search, because it sets the
 * lateinit placesEngine and the results adapter.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.text.InputFilter
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.navArgs
import app.adapters.ItemActionListener
import app.adapters.PlaceListAdapter
import adapters.RecentRouteAdapter
import app.adapters.SearchResultAdapter
import analytics.AppUtils
import app.service.callbacks.AddressListener
import app.service.callbacks.CountryCodeListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import app.binding.NavigationItemBinding3
import app.binding.SearchFragmentBinding
import app.navigation2.NavigationDirections
import app.navigation2.SearchFragmentArgs
import logging.Logger
import places3.PlaceSearchResult
import places3.PlacesService
import retrofit2.Response
import app.picture.ItemHolder
import app.picture.RecentRouteLocationManager
import app.viewmodel2.MapViewModel
import app.viewmodel2.NavigationViewModel2
import app.viewmodel2.PlaceInfo
import app.viewmodel2.SearchIconViewModel
import weather.TimerListener
import weather.WeatherCallback
import weather.WeatherRepository
import weather2.LocationData
import weather2.WeatherInfo
import app.viewmodel.RouteStatusViewModel
import java.util.LinkedList
import java.util.Locale

/**
 * Handles all the search tab related actions.
 */
class SearchFragment : BaseNavigationFragment(), TimerListener, WeatherCallback, ItemActionListener<Location>,
    RecentRouteAdapter.RouteSelectionListener, CountryCodeListener {

    companion object {
        private val TAG = SearchFragment::class.java.simpleName
    }
    /**
     * Set in onAttach and cleared in onDetach; the result click listener and saveRecentLocation
     * use it as the check that the fragment is still attached.
     */
    private var appContext: Context? = null
    /**
     * Becomes "addLocation" when navArgs.isAddLocationFlow is true and is passed on to
     * navigateToNavigationHome.
     */
    private var sourceTag: String = ""
    /**
     * Copied from navArgs.isWaypoint; when true, a chosen place is written into
     * savedLocationsViewModel.places and the screen returns to the route.
     */
    private var isPlaceSelection: Boolean = false
    /**
     * Copied from navArgs.isWaypointFromNavigation; hides recents and quick-access views and
     * inserts the chosen place into the navArgs.places list.
     */
    private var isMultiSelect: Boolean = false
    /**
     * Copied from navArgs.isEditLocationFlow; hides recents like isMultiSelect, and back goes to
     * the categories screen.
     */
    private var isFromHome: Boolean = false
    private var selectedPlaces: List<Place>? = null
    /**
     * Copied from navArgs.isWaypointUpdate; decides between inserting and replacing in
     * onPlaceSelected and is forwarded by navigateToHome and onRouteSelected.
     */
    private var isLocationRequest: Boolean = false
    /**
     * Loaded once in onViewCreated; updateRecentList reads this cached list and does not reload it
     * from storage.
     */
    private var recentSearches: List<ItemHolder>? = null
    /**
     * Built with this fragment as the WeatherCallback, so onLocationKeyLoaded, onForecastLoaded
     * and onError are called back here.
     */
    private var geoClient: WeatherRepository? = null
    /**
     * Set true by stopSpeechRecognition so that a late onResults is ignored; each startVoiceSearch
     * resets it to false.
     */
    private var isSpeechActive: Boolean = false
    /**
     * True from the moment a voice result is accepted until the recognizer is ready again or
     * reports an error; while true, updateRecentLocations does nothing.
     */
    private var isListening: Boolean = false
    private val searchViewModel: SearchIconViewModel by viewModels()
    private val navArgs: SearchFragmentArgs by navArgs()
    private val savedLocationsViewModel: NavigationViewModel2 by activityViewModels()
    private val placesViewModel: MapViewModel by activityViewModels()
    private val weatherViewModel: RouteStatusViewModel by activityViewModels()
    private lateinit var placesEngine: PlacesService
    private lateinit var binding: SearchFragmentBinding
    private lateinit var selectedPlace: PlaceSearchResult
    private lateinit var speechToTextBinding: NavigationItemBinding3
    /**
     * Matches runs of punctuation or symbol characters other than the period: "a,b" matches on the
     * comma, while "St." does not match.
     */
    private val specialCharPattern = Regex("[\\p{P}\\p{S}&&[^.]]+")

    /**
     * Returning "" drops the whole inserted chunk if any part of it matches, so pasting "Main St,
     * 5" inserts nothing; returning null keeps the input as typed.
     */
    private val specialCharFilter = InputFilter { source, _, _, _, _, _ ->
        if (source != null && specialCharPattern.containsMatchIn(source)) {
            return@InputFilter ""
        }
        return@InputFilter null
    }

    /**
     * Enabled from the start, so every system back press goes through handleBack instead of the
     * default pop.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }


    /**
     * Called by the quick-access PlaceListAdapter, which gets this fragment as its listener. In
     * waypoint mode the Location goes to the route screen; otherwise it goes to navigation home
     * together with sourceTag.
     */
    override fun onItemAction(position: Int, item: Location) {
        if (isPlaceSelection)
            navigate(
                NavigationDirections.navigateToRoute(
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
            )
        else navigate(
            NavigationDirections.navigateToNavigationHome(
                null,
                item,
                false,
                false,
                sourceTag,
                false,
                false,
                true
            )
        )
    }

    /**
     * Updates the recent locations list.
     */
    private fun updateRecentLocations() {
        // Skipped while a voice result is being searched, so that the stored recents do not
        // replace the results of the voice query.
        if (!isListening) {
            val recentSearchList =
                RecentRouteLocationManager.getRecentLocationList(requireContext())
            if (!recentSearchList.isNullOrEmpty()) {
                // Tells the view model that the list now holds recent locations; handlePredictions
                // sets the flag back to false.
                searchViewModel.getRecentSearch().value = true
                binding.recyclerResults.visibility = View.VISIBLE
                (binding.recyclerResults.adapter as SearchResultAdapter).update(
                    recentSearchList
                )
            } else {
                binding.recyclerResults.visibility = View.GONE
            }
        }
    }

    /**
     * Works only outside the multi-select and edit-location flows. It builds a new
     * RecentRouteAdapter on each call with this fragment as the listener, so a tapped route comes
     * back through onRoutesReceived.
     */
    private fun updateRecentList() {
        if (!(isMultiSelect || isFromHome)) {
            val recentSearchList: List<ItemHolder>? = recentSearches
            if (!recentSearchList.isNullOrEmpty()) {

                binding.textSubtitle.visibility = View.VISIBLE
                binding.recyclerRecent.visibility = View.VISIBLE
                binding.recyclerRecent.adapter = recentSearchList.let { RecentRouteAdapter(it, this) }
            } else {
                binding.textSubtitle.visibility = View.GONE
                binding.recyclerRecent.visibility = View.GONE
            }
        }

    }

    /**
     * Opens the categories and saved-locations screen. The voice flag is true from the voice icon
     * and false on back in the edit flow; isPlaceSelection is passed on.
     */
    private fun navigateToSearch(isVoiceSearch: Boolean) {
        navigate(
            NavigationDirections.navigateToCategoriesAndSavedLocation(
                null,
                isVoiceSearch,
                isPlaceSelection
            )
        )
    }

    /**
     * Called once in onViewCreated, before updateRecentList, so that updateRecentList can still
     * hide the recent routes when none are stored.
     */
    private fun updateLocationVisibility() {
        if (isMultiSelect || isFromHome) {
            binding.scrollView.visibility = View.GONE
            binding.recyclerRecent.visibility = View.GONE
            binding.textSubtitle.visibility = View.GONE
        } else {
            binding.scrollView.visibility = View.VISIBLE
            binding.recyclerRecent.visibility = View.VISIBLE
            binding.textSubtitle.visibility = View.VISIBLE
        }
    }

    /**
     * isFinishSearch is true only when called from handleBack. isLocationRequest is forwarded as
     * it stands at that moment.
     */
    private fun navigateToHome(isFinishSearch: Boolean) {
        navigate(
            NavigationDirections.navigateToRoute(
                false,
                null,
                null,
                false,
                false,
                isLocationRequest,
                false,
                true,
                false,
                false,
                null,
                false,
                false,
                false,
                false,
                isFinishSearch
            )
        )
    }

    /**
     * created an array list of places from predictions.
     */
    private fun toSearchResults(response: FindAutocompletePredictionsResponse): List<PlaceSearchResult> {
        // Passing null to getFullText, getPrimaryText and getSecondaryText returns text without
        // style spans. The last constructor argument is null because coordinates are only known
        // after fetchPlace; saveRecentLocation later builds a copy that has them.
        return response.autocompletePredictions.map {
            val fullTxt: SpannableString = it.getFullText(null)
            val primTxt: SpannableString = it.getPrimaryText(null)
            val secTxt: SpannableString = it.getSecondaryText(null)
            // Can be null, and it is passed through unchanged.
            val distance: Int? = it.distanceMeters

            return@map PlaceSearchResult(
                it.placeId,
                primTxt.toString(),
                secTxt.toString(),
                fullTxt.toString(),
                distance,
                null
            )
        }
    }

    /**
     * Loads the places based on the search.
     */
    private fun handlePredictions(response: FindAutocompletePredictionsResponse) {
        // Marks the list as holding live predictions rather than recents, the reverse of
        // updateRecentLocations.
        searchViewModel.getRecentSearch().value = false
        val results: List<PlaceSearchResult> = response.let { toSearchResults(it) }
        (binding.recyclerResults.adapter as SearchResultAdapter).update(results)
        binding.recyclerResults.visibility = View.VISIBLE
        binding.textSubtitle.visibility = View.GONE
        binding.recyclerRecent.visibility = View.GONE
        // In multi-select mode the quick-access views are hidden as well; other modes leave
        // scrollView as onTextChanged set it.
        if (isMultiSelect) {
            binding.scrollView.visibility = View.GONE
        }
    }

    /**
     * A null query is sent as an empty string. Success goes to handlePredictions; failure is only
     * logged, so the list keeps whatever it showed before.
     */
    private fun fetchPredictions(
        query: String?,
        location: LatLng?,
    ) {
        placesEngine.findAutocomplete(
            query.orEmpty(),
            location,
            {
                handlePredictions(it)
            },
            {
                Log.w(TAG, it.toString())
            }
        )
    }

    private fun hideResultViews() {
        binding.scrollView.visibility = View.GONE
        binding.textSubtitle.visibility = View.GONE
        binding.recyclerRecent.visibility = View.GONE
        binding.textTitle.visibility = View.GONE
        binding.recyclerResults.visibility = View.GONE
    }

    /**
     * Bound from the layout through binding.searchFragment. Text of three or more characters
     * starts a query near the current location. One or two characters only hide scrollView and
     * update searchText, so "Pa" sends nothing and "Par" sends a request. An empty field brings
     * back the recents.
     */
    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        binding.scrollView.visibility = View.GONE
        if (s.length >= 3) {
            val location: LatLng? =
                getCurrentLocation()?.let { LatLng(it.latitude, it.longitude) }
            // The location is null when getCurrentLocation returns null, and the query is still
            // sent.
            fetchPredictions(s.toString(), location)
        } else if (s.isEmpty()) {
            updateRecentLocations()
            updateRecentList()
            if (isMultiSelect)
                binding.scrollView.visibility = View.GONE
            else if (isFromHome)
                binding.scrollView.visibility = View.GONE
            else
                binding.scrollView.visibility = View.VISIBLE

        }
        // Updated for every length, so the view model always reflects what the field shows.
        searchViewModel.searchText.value = s.toString()
    }

    /**
     * Used by handleBack in the default case and by both shared-route callbacks.
     */
    fun navigateToDefaultDestination() {
        navigate(NavigationDirections.navigateToNavigationHome(null, null, false, false, "", false, false, true))
    }


    /**
     * Opens the voice search on click of the voice input icon.
     *
     * @param view the clicked view.
     */
    fun onVoiceClicked(view: View) {
        // The voice icon opens the categories screen in voice mode; it does not start the
        // recognizer here.
        navigateToSearch(true)
    }

    /**
     * Clears the text in search edit text filed when user clicks
     * the clear icon, or starts the voice search when the field is empty.
     *
     * @param view the holder container view.
     */
    fun onSearchClearClicked(view: View) {

        // The same icon clears text when the field has some, and starts in-place voice search when
        // the field is empty.
        if (binding.searchDestination.text.isNotEmpty()) {
            binding.searchDestination.text?.clear()
            updateRecentLocations()
            updateRecentList()
        } else {
            hideKeyboard()
            startVoiceSearch()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this fragment as the owner ties the callback to its lifecycle, so it is removed
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchFragmentBinding.inflate(inflater)
        speechToTextBinding = binding.speechToText
        binding.lifecycleOwner = this
        binding.searchFragment = this
        binding.viewModel = searchViewModel
        // Set back to false in onDestroyView, so the application's flag follows this view's
        // lifetime.
        REApplication.getInstance().setSearchScreenVisible(true)

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the recognizer, whose listener refers to this view's bindings.
        getSpeechRecognizer()?.destroy()
        REApplication.getInstance().setSearchScreenVisible(false)
    }

    override fun onDetach() {
        super.onDetach()
        appContext = null
    }

    /**
     * Uses the country code stored on the navigation root when there is one. Otherwise it shows
     * loading and resolves the code from the current location asynchronously;
     * onCountryCodeReceived stores that code so later openings skip the lookup. Until the code
     * arrives, setCountries has not been called on this engine. setRadius is applied in both
     * cases.
     */
    private fun initializePlacesEngine() {
        Log.d(TAG, "initializePlacesEngine")
        val context: Context = requireContext()
        val key = AppUtils.getREGoogleKeys().apiKey
        placesEngine = PlacesService(context, key).apply {
            val locale: Locale = Locale.getDefault()
            initialize(locale)
            val country = getNavigationRoot()?.getSearchQuery()
            if (country.isNullOrEmpty()) {
                showLoading()
                placesViewModel.fetchAddress(context, getCurrentLocation(), object : AddressListener {
                    override fun onCountryCodeFound(result: String?) = onCountryCodeReceived(result)
                    override fun onError(errorMessage: String) = onErrorMessage(errorMessage)
                })
            } else setCountries(country)
            setRadius(50000.0)
        }
    }

    /**
     * Always logs the initiation event first. With record-audio permission, it clears the results,
     * resets the speech flags and UI, installs a fresh listener and starts listening. Without
     * permission, it registers a one-shot receiver and asks the navigation root for permission;
     * the receiver calls this method again if permission is granted.
     */
    private fun startVoiceSearch() {
        val params = Bundle()
        params.putString("screenname", "K Dash Navigation Menu Screen")
        params.putString("eventCategory", "k_dash_navigation")
        params.putString("eventAction", "destination_search_initiation")
        params.putString("eventLabel", "Audio")
        if (REApplication.getInstance().isConnected()) {
            params.putString("connection_status", "active")
        } else params.putString("connection_status", "inactive")
        AppUtils.logAnalyticsEvent("k_dash_navigation", params)
        val baseFragment = getNavigationRoot()
        if (baseFragment != null && baseFragment.hasRecordAudioPermission()) {
            val adapter = binding.recyclerResults.adapter as SearchResultAdapter
            adapter.update(emptyList())
            adapter.notifyDataSetChanged()

            binding.recyclerResults.visibility = View.GONE
            // Reset so that results from this session are accepted by onResults.
            isSpeechActive = false
            speechToTextBinding.subtitle.setText("")
            speechToTextBinding.titleText.setText("")
            val intent = baseFragment.createSpeechIntent()
            hideResultViews()
            binding.speechToText.rootLayout.visibility = View.VISIBLE
            // A new listener replaces the previous one on every call.
            getSpeechRecognizer()?.setRecognitionListener(object : RecognitionListener {
                override fun onReadyForSpeech(params: Bundle) {
                    isListening = false
                    speechToTextBinding.footerText.visibility = View.VISIBLE
                    speechToTextBinding.footerText.text = requireContext().getString(R.string.listening)
                }

                override fun onBeginningOfSpeech() {
                }

                override fun onRmsChanged(rmsdB: Float) {
                }

                override fun onBufferReceived(buffer: ByteArray) {
                }

                override fun onEndOfSpeech() {
                }

                // Only network-timeout and no-match errors show a message. Every error code clears
                // isListening, so recents can be shown again.
                override fun onError(i: Int) {
                    isListening = false
                    if (i == SpeechRecognizer.ERROR_NETWORK_TIMEOUT) {
                        // activity is null once the fragment is detached, and then no message is
                        // shown.
                        activity?.runOnUiThread {
                            speechToTextBinding.titleText.text = getString(R.string.dint_get_that)
                            speechToTextBinding.footerText.visibility = View.GONE
                            System.out.println("")
                        }
                    } else if (i == SpeechRecognizer.ERROR_NO_MATCH) {
                        activity?.runOnUiThread {
                            speechToTextBinding.titleText.text = getString(R.string.dint_get_that)
                            speechToTextBinding.footerText.visibility = View.GONE
                        }
                    }
                }

                // Ignored after stopSpeechRecognition has set isSpeechActive. Otherwise it marks
                // listening as done, takes the first candidate under the RESULTS_RECOGNITION key,
                // stops the recognizer and searches for that text.
                override fun onResults(results: Bundle?) {
                    if (!isSpeechActive) {
                        isListening = true
                        speechToTextBinding.footerText.text = ""
                        val matches = results?.getStringArrayList("results_recognition")
                        val string = matches?.get(0)
                        speechToTextBinding.subtitle.setText(string)
                        getSpeechRecognizer()?.stopListening()
                        string?.let { searchPlace(it) }
                        binding.speechToText.rootLayout.visibility = View.GONE
                    }


                }

                override fun onPartialResults(partialResults: Bundle) {
                    Logger.tagged(TAG).verbose("onPartialResults: ")
                }

                override fun onEvent(i: Int, params: Bundle) {
                    Logger.tagged(TAG).verbose("onEvent: ")
                }
            })
            getSpeechRecognizer()?.startListening(intent)

        } else {
            // The receiver is registered before the request, so the permission result broadcast is
            // not missed.
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(audioPermissionReceiver, IntentFilter("record_audio"))
            getNavigationRoot()?.requestRecordAudioPermission()
        }

    }

    private val audioPermissionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("record_audio" == intent.action) {
                if (intent.getBooleanExtra("permissionStatus", false)) {
                    startVoiceSearch()
                } else {
                    Toast.makeText(
                        requireActivity(),
                        resources.getString(R.string.text_settings_enable),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Unregisters after the first "record_audio" broadcast, whether permission was
                // granted or not.
                LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this)
            }
        }
    }

    /**
     * Shared by voice results and navArgs.query. It always hides the result views and updates
     * searchText; a query is only set in the field and sent when it is not empty.
     */
    private fun searchPlace(query: String) {
        hideResultViews()
        searchViewModel.searchText.value = query
        if (query.isNotEmpty()) {
            binding.searchDestination.setText(query)
            var location: LatLng? = null
            location = getCurrentLocation()?.let { LatLng(it.latitude, it.longitude) }
            fetchPredictions(query, location)
        }
    }

    /**
     * Order matters: the places engine is created first; the flags are read from navArgs before
     * updateLocationVisibility and before the adapter and initial query use them; recentSearches
     * is loaded before updateRecentList reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includedMenu.imageSecond.visibility = View.GONE
        initializePlacesEngine()
        // onPictureInPictureModeChanged sets satelliteEnabled, so entering picture-in-picture
        // leaves this screen through handleBack.
        placesViewModel.satelliteEnabled.observe(viewLifecycleOwner, { isSat ->
            if (isSat == true) {
                popBackStack()
            }
        })
        (activity as REHomeActivity).onSearchScreenOpened()
        val context = requireContext()
        geoClient = WeatherRepository(context, this)
        sourceTag = if (navArgs.isAddLocationFlow)
            "addLocation"
        else
            ""
        val location: Location? = navArgs.location
        isPlaceSelection = navArgs.isWaypoint
        isMultiSelect = navArgs.isWaypointFromNavigation
        isFromHome = navArgs.isEditLocationFlow
        isLocationRequest = navArgs.isWaypointUpdate
        selectedPlaces = navArgs.places?.toMutableList()
        binding.searchDestination.requestFocus()
        showKeyboard(binding.searchDestination)
        setupQuickAccessPois()
        recentSearches = RecentRouteLocationManager.getRecentRouteList(requireContext())
        updateLocationVisibility()
        // Local functions, so that the references passed to fetchPlace can capture the navArgs
        // location.
        fun onPlaceError(throwable: Exception) {
            hideLoading()
            Log.w(TAG, throwable.toString())
        }

        // With coordinates, it saves the recent location, starts observing the forecast and
        // requests weather. Either a forecast (observePlaceDetails) or the "FetchingWeatherFailed"
        // message set by onError then calls onPlaceSelected. Without coordinates, it only logs.
        fun onPlaceDetails(response: FetchPlaceResponse) {
            val place: Place = response.place
            if (place.latLng == null) {
                Log.w(TAG, "Place (" + place + ") has no LatLng: ")
            } else {
                saveRecentLocation(place.latLng!!)
                observePlaceDetails(place, place.latLng!!, location)
                // Clears the message first, so that a failure left over from an earlier selection
                // does not fire as soon as the observer is attached.
                weatherViewModel.getMessage().value = null
                weatherViewModel.getMessage().observe(viewLifecycleOwner, { message ->
                    if (message == "FetchingWeatherFailed") {
                        hideLoading()
                        onPlaceSelected(place, place.latLng!!, location)
                    }
                })

                // Starts the chain requestLocationKey → onLocationKeyLoaded → fetchForecast →
                // onForecastLoaded, which fills weatherViewModel.getItems().
                updateWeatherLocation(place.latLng!!.latitude, place.latLng!!.longitude)
            }
        }

        // Starts empty; updateRecentLocations, handlePredictions and startVoiceSearch replace its
        // content.
        val adapter =
            SearchResultAdapter(
                searchViewModel,
                LinkedList()
            )
        adapter.clickListener = object :
            ItemActionListener<PlaceSearchResult> {
            override fun onItemAction(position: Int, item: PlaceSearchResult) {
                val params = Bundle()
                params.putString("screenname", "K Dash Navigation Search Screen")
                params.putString("eventCategory", "k_dash_navigation")
                params.putString("eventAction", "destination_entered")
                params.putString("eventLabel", item.primaryText)
                params.putString("click_type", "recent_locations")
                if (REApplication.getInstance().isConnected()) {
                    params.putString("connection_status", "active")
                } else params.putString("connection_status", "inactive")
                AppUtils.logAnalyticsEvent("k_dash_navigation", params)
                // Throws if the fragment has already been detached when a result is tapped.
                if (appContext == null) throw IllegalStateException("Fragment ${this}not attached to context")
                else {
                    // Must be set before fetchPlace, because saveRecentLocation reads it when the
                    // details arrive.
                    selectedPlace = item
                    val placeFields = listOf(
                        Place.Field.ID,
                        Place.Field.NAME,
                        Place.Field.LAT_LNG,
                        Place.Field.TYPES,
                        Place.Field.ADDRESS,
                        Place.Field.PHOTO_METADATAS
                    )
                    hideKeyboard()
                    showLoading()
                    placesEngine.fetchPlace(
                        selectedPlace.placeId,
                        placeFields,
                        ::onPlaceDetails,
                        ::onPlaceError
                    )
                }

            }

            override fun onCancel() {
                TODO("Not yet implemented")
            }
        }
        binding.recyclerResults.adapter = adapter
        // An empty argument shows recents; any other value is searched at once, as if it had been
        // spoken.
        val query: String = navArgs.query
        if (query.isEmpty()) {
            updateRecentLocations()
            updateRecentList()
        }
        else searchPlace(query)

        val params = Bundle()
        params.putString("screenname","K Dash Navigation Search Screen")
        AppUtils.logAnalyticsEvent("openScreen", params)
    }

    private fun onPlaceSelected(place: Place, latLng: LatLng, location: Location?) {
        if (isPlaceSelection) {
            // An updatePosition of -1 means no position was given. In that case the place is
            // stored at the index held in placesViewModel.zoomLevel. A new stop is inserted there,
            // an updated one replaces the entry.
            if (navArgs.updatePosition != -1 && !isLocationRequest)
                savedLocationsViewModel.places.add(navArgs.updatePosition, place)
            else if (navArgs.updatePosition != -1)
                savedLocationsViewModel.places.set(navArgs.updatePosition, place)
            else savedLocationsViewModel.places.set(placesViewModel.zoomLevel, place)
            navigateToHome(false)
        } else if (isMultiSelect) {
            // Inserts into a copy of navArgs.places at index 1, right after the first entry: [A,
            // B] becomes [A, P, B].
            val newPlaces = navArgs.places?.toMutableList()
            newPlaces?.add(1, place)
            navigateWithPlaces(newPlaces?.toTypedArray())
        } else {
            // Default mode: marks the place on the map and moves the camera, then returns to
            // navigation home with the place and the navArgs location.
            getNavigationRoot()?.drawMarkerDefault(latLng)
            getNavigationRoot()?.moveCamera(latLng, 17F)
            navigate(
                NavigationDirections.navigateToNavigationHome(
                    place,
                    location,
                    false,
                    false,
                    sourceTag,
                    false,
                    false
                )
            )
        }
    }

    /**
     * Stores the selected prediction again, this time with its coordinates. It is added only when
     * contains (equals) finds no matching entry, and nothing happens when the fragment is
     * detached.
     */
    private fun saveRecentLocation(place: LatLng) {
        if (appContext != null) {
            val recentSearchList =
                RecentRouteLocationManager.getRecentLocationList(appContext!!)
            val updPlace = PlaceSearchResult(
                selectedPlace.placeId, selectedPlace.primaryText,
                selectedPlace.secondaryText, selectedPlace.formattedAddress,
                null, place
            )
            if (!recentSearchList.contains(updPlace))
                RecentRouteLocationManager.addRecentLocation(updPlace, appContext!!)

        }
    }

    /**
     * This fragment is the adapter's listener, so tapped points arrive in onItemAction.
     */
    private fun setupQuickAccessPois() {
        binding.recyclerSuggestions.adapter = PlaceListAdapter(
            RecentRouteLocationManager.getQuickAccessPois(requireContext()),
            requireContext(),
            this
        )
    }

    /**
     * isRecordCase from navArgs is passed along with the list.
     */
    private fun navigateWithPlaces(places: Array<Place>?) {
        navigate(
            NavigationDirections.navigateToNavigation
                (places, false, navArgs.isRecordCase, null, true)
        )
    }

    /**
     * Resets the items to null so that a forecast from an earlier selection does not trigger at
     * once. Null or empty responses are ignored. The first forecast is cached under the place id,
     * when there is one, before the place is selected.
     */
    private fun observePlaceDetails(
        place: Place,
        location: LatLng,
        location1: Location?
    ) {
        val liveData = weatherViewModel.getItems()
        liveData?.value = null
        liveData?.observe(viewLifecycleOwner, { response ->
            if (!response.isNullOrEmpty()) {
                hideLoading()
                val forecast = response.firstOrNull()
                if (place.id != null)
                    forecast?.let { savedLocationsViewModel.cache.put(place.id!!, it) }
                onPlaceSelected(place, location, location1)
            }
        })


    }

    /**
     * Used as the first element of the array built in onRouteSelected; it has only an empty id.
     */
    private fun createEmptyPlace(): Place {
        return Place.builder()
            .setId("")
            .build()
    }

    /**
     * The first matching case wins. The waypoint case checks navArgs.isWaypoint directly and sets
     * isLocationRequest to true, which navigateToHome then forwards.
     */
    private fun handleBack() {
        when {
            navArgs.isWaypoint -> {
                isLocationRequest = true
                navigateToHome(true)
            }
            isMultiSelect -> {
                val places: Array<Place>? = navArgs.places
                navigateWithPlaces(places)
            }
           isFromHome -> navigateToSearch(false)
            else -> navigateToDefaultDestination()
        }
    }

    /**
     * Stores a non-empty code on the navigation root for later openings and restricts the engine
     * to it. The loading indicator is hidden in every case.
     */
    private fun onCountryCodeReceived(code: String?) {
        Log.d(TAG, "onCountryCodeSuccess: $code")
        if (!code.isNullOrEmpty()) {
            getNavigationRoot()?.setSearchQuery(code)
            placesEngine.setCountries(code)
        }
        hideLoading()
    }

    /**
     * The message is not used; it only ends the loading state started in initializePlacesEngine.
     */
    private fun onErrorMessage(message: String) {
        hideLoading()
    }

    /**
     * Setting isSpeechActive makes a result that arrives late ignored; the recents are restored in
     * place of the voice overlay.
     */
    override fun stopSpeechRecognition() {
        isSpeechActive = true

        binding.speechToText.rootLayout.visibility = View.GONE
        binding.recyclerResults.visibility = View.VISIBLE
        updateRecentLocations()
        updateRecentList()
    }

    override fun onBctRouteShared() {
        navigateToDefaultDestination()
    }

    override fun onTbtRouteShared() {
        navigateToDefaultDestination()
    }

    /**
     * A failed response has a null body, which the observer in observePlaceDetails ignores.
     */
    override fun onForecastLoaded(response: Response<List<WeatherInfo>>) {
        weatherViewModel.getItems()?.value = response.body()
    }

    /**
     * When the body is null, the forecast is not requested and the chain stops here.
     */
    override fun onLocationKeyLoaded(response: Response<LocationData>) {
        val geoData = response.body()
        if (geoData != null) {
            geoClient?.fetchForecast(geoData.key)
        }

    }

    fun updateWeatherLocation(latitude: Double, longitude: Double) {
        geoClient?.requestLocationKey(latitude, longitude)
    }

    /**
     * Called by RecentRouteAdapter when a stored route is tapped; a null holder or null items do
     * nothing beyond the log lines.
     */
    override fun onRoutesReceived(g: ItemHolder?) {
        val firstIem = g?.items?.get(0)?.name
        Log.d("TAG", "selected Route = $firstIem")
        val ids = g?.items?.size
        Log.d("TAG", "selected Route = $ids")
        g?.items?.let { onRouteSelected(it) }
    }

    /**
     * Index 0 holds an empty placeholder. Each PlaceInfo that has both latitude and longitude
     * becomes a GEOCODE place; entries missing either are dropped. With three items, one of them
     * lacking a longitude, the array has three entries: the placeholder and two places.
     */
    private fun onRouteSelected(ids: List<PlaceInfo>) {
        val places = mutableListOf<Place>()
        places.add(0, createEmptyPlace())
        ids.forEach {
            val name: String? = it.name
            val latitude: Double? = it.latitude
            val longitude: Double? = it.longitude
            if (latitude != null) {
                if (longitude != null) {
                    val latLng = LatLng(latitude, longitude)
                    // A null or empty placeId is replaced by "".
                    val placeId = if (it.placeId.isNullOrEmpty()) {
                        ""
                    } else {
                        it.placeId
                    }
                    val placeFields = Place.builder()
                        .setName(name)
                        .setId(placeId)
                        .setLatLng(latLng)
                        .setTypes(
                            listOf(
                                Place.Type.GEOCODE
                            )
                        ).build()
                    places.add(placeFields)
                }
            }
        }
        val locationArray = places.toTypedArray()
        navigate(
            NavigationDirections.navigateToRoute(
                false,
                null,
                locationArray,
                false,
                false,
                isLocationRequest,
                false,
                false,
                false,
                false,
                null,
                false,
                false,
                isPlaceSelection,
                true
            )
        )
    }

    override fun onTick() {
        TODO("Not yet implemented")
    }

    /**
     * Reached when WeatherRepository reports a failure; the message makes the observer from
     * onPlaceDetails select the place without a forecast.
     */
    override fun onError(message: String) {
        weatherViewModel.getState().value = null
        weatherViewModel.getMessage().value = "FetchingWeatherFailed"
    }

    /**
     * Routes programmatic pops, such as the satellite observer's, through the same logic as the
     * back button.
     */
    override fun popBackStack() {
        handleBack()
    }

    override fun onCancel() {
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Entering picture-in-picture sets the flag to true, which makes the observer in
        // onViewCreated leave the screen.
        placesViewModel.satelliteEnabled.value = isInPictureInPictureMode
    }

    override fun onResume() {
        super.onResume()
        // Hands this fragment to the base class's shared-route check; onBctRouteShared and
        // onTbtRouteShared both lead to navigateToDefaultDestination.
        handleSharedRoute(this)

    }
}

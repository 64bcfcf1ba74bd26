package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.DestinationAdapter
import app.adapters.ItemActionListener
import app.binding.RouteFragmentBinding4
import app.navigation2.RouteFragmentArgs
import app.navigation2.RouteFragmentDirections
import app.navigation5.NavigationUtils
import app.navigation5.RouteSharer
import app.picture.RecentRouteLocationManager
import app.places.SearchMode
import app.viewmodel2.NavigationViewModel2
import app.viewmodel2.RouteViewModel
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.places.dummydata.RePois
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.navigation.DisplayOptions
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.RoutingOptions
import com.google.android.libraries.navigation.Waypoint
import com.google.android.libraries.places.api.model.Place
import navigation.route.RouteAvoidance

/**
 * Plans a route from the rider's position through the chosen stops to a destination, shows its
 * distance and time, and starts navigation along it. The plan lives in NavigationViewModel2.places:
 * index 0 is the rider's position, the last entry the destination, the ones between are stops.
 */
class RouteFragment : BaseNavigationFragment(), DestinationAdapter.DestinationItemListener<Place>,
    ItemActionListener<Place> {

    private lateinit var binding: RouteFragmentBinding4
    private val routeViewModel by viewModels<RouteViewModel>()
    private val planViewModel by activityViewModels<NavigationViewModel2>()
    private val args by navArgs<RouteFragmentArgs>()
    private lateinit var adapter: DestinationAdapter

    private val places get() = planViewModel.places

    /** The arguments are applied to the plan once per fragment, not again when its view is created again. */
    private var argumentsRead = false

    /** The tab's map, where this screen puts its markers. */
    val navigationMap: GoogleMap? @JvmName("navigationMapOrNull") get() = getNavigationMap()

    /** The markers this screen has put on the map. */
    val routeState = RouteState()

    class RouteState {
        val markers: MutableList<Marker> = mutableListOf()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_route, container, false)
        binding.setFragment(this)
        binding.setRouteData(routeViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab bar shows here as on the home, also when this screen comes back from search, which hid it.
        getNavigationRoot()?.setBottomNavVisibility(View.VISIBLE)
        readArguments()
        adapter = DestinationAdapter(routeViewModel, this, places.toList())
        adapter.itemListener = this
        adapter.clickListener = this
        binding.routeList.layoutManager = LinearLayoutManager(requireContext())
        binding.routeList.adapter = adapter
        binding.coordinator.setOnTouchListener(RouteActivityCallbacks(this, requireActivity()))
        planRoute()
    }

    /** Builds the plan from the arguments: a new destination, an added stop, or the plan kept from before. */
    private fun readArguments() {
        if (argumentsRead) return
        argumentsRead = true
        val place = args.place ?: args.location?.let { toPlace(it) }
        val addsStop = args.isWaypoint || args.isAddWaypointFromNavigation || args.isPoiAddedAsWaypoint
        when {
            args.places != null -> {
                places.clear()
                places.addAll(args.places!!)
            }
            place != null && addsStop && places.size >= 2 -> places.add(places.size - 1, place)
            // An item of categories or saved places, picked while planning, is the new destination after the stops.
            args.location != null && place != null && places.size >= 2 -> places.add(place)
            place != null -> {
                places.clear()
                places.add(Place.builder().setId("").build())
                places.add(place)
            }
        }
    }

    private fun toPlace(location: Location): Place? {
        val lat = location.latitude ?: return null
        val lng = location.longitude ?: return null
        return Place.builder().setId(location.placeID ?: "").setName(location.name)
            .setAddress(location.address).setLatLng(LatLng(lat, lng)).build()
    }

    /** The navigator of the tab, or the SDK's own when the tab has none yet. */
    private fun withNavigator(block: (Navigator) -> Unit) {
        getNavigator()?.let(block) ?: NavigationApi.getNavigator(requireActivity(), object : NavigationApi.NavigatorListener {
            override fun onNavigatorReady(navigator: Navigator) = block(navigator)
            override fun onError(errorCode: Int) = onRouteStatus(null, Navigator.RouteStatus.LOCATION_UNKNOWN)
        })
    }

    private fun routingOptions(): RoutingOptions {
        val avoid = routeViewModel.buildAvoidances(getNavigationRoot()?.navigationSettingPrefManager
            ?: app.settings.ConfigurationPrefManager.getInstance(requireContext()))
        return RoutingOptions().avoidHighways(RouteAvoidance.AVOID_HIGHWAYS in avoid)
            .avoidTolls(RouteAvoidance.AVOID_TOLL_ROADS in avoid)
            .avoidFerries(RouteAvoidance.AVOID_FERRIES in avoid)
    }

    private fun waypoints(): List<Waypoint> = places.drop(1).map { place ->
        val builder = Waypoint.builder().setTitle(place.name)
        val latLng = place.latLng
        if (latLng != null) builder.setLatLng(latLng.latitude, latLng.longitude) else builder.setPlaceIdString(place.id)
        builder.build()
    }

    /** Asks the navigator for a route through every stop; nothing is asked while the plan has no destination. */
    private fun planRoute() {
        adapter.update(places.toList())
        routeViewModel.mainEnabledUiState.value = false
        // With stops, the fold icon shows: folded, the stops' row takes a cross that removes a stop.
        routeViewModel.refreshUiState.value = places.size > 2
        if (places.size < 2 || places.drop(1).any { it.latLng == null && it.id.isNullOrEmpty() }) return
        routeViewModel.isLoadingRoute.value = true
        showLoading()
        withNavigator { navigator ->
            val stops = try {
                waypoints()
            } catch (e: Waypoint.UnsupportedPlaceIdException) {
                return@withNavigator onRouteStatus(navigator, Navigator.RouteStatus.WAYPOINT_ERROR)
            }
            navigator.setDestinations(stops, routingOptions(), DisplayOptions())
                .setOnResultListener { status -> onRouteStatus(navigator, status) }
        }
    }

    private fun onRouteStatus(navigator: Navigator?, status: Navigator.RouteStatus) {
        if (view == null) return
        hideLoading()
        routeViewModel.isLoadingRoute.value = false
        val total = navigator?.timeAndDistanceList?.lastOrNull()
        if (status != Navigator.RouteStatus.OK || total == null) {
            routeViewModel.isError.value = true
            showAlertDialog(getString(R.string.error))
            return
        }
        routeViewModel.isError.value = false
        binding.setTitle(NavigationUtils.formatDistanceText(total.meters))
        binding.subtitleText.text = getString(R.string.duration_route,
            NavigationUtils.formatDurationSpanned(requireContext(), total.seconds).spannableText)
        routeViewModel.mainEnabledUiState.value = true
        routeViewModel.isRouteVisible.value = true
        getNavigationRoot()?.showPlaces(places, emptyList(), false, false)
    }

    /** The stops list is being edited again: the route is planned again through the stops. */
    fun resetRoute() {
        routeViewModel.routeState.value = false
        routeViewModel.saved.value = false
        adapter.notifyDataSetChanged()
        planRoute()
    }

    /** Adds a stop before the destination, chosen on the search screen. */
    fun onAddWaypointConfirmClick(view: View) {
        navigate(RouteFragmentDirections.actionRouteFragmentToSearchFragment(isWaypoint = true,
            places = places.toTypedArray(), updatePosition = places.size - 1))
    }

    /** Adds a stop from the saved locations. */
    fun onViewAllClick(view: View) {
        navigate(RouteFragmentDirections.actionRouteFragmentToCategoryAndSavedLocationFragment(null, false, true, true))
    }

    fun onSavedLocationsClick(view: View) = onViewAllClick(view)

    /** Route settings (avoid tolls, highways, ferries); the plan is kept for the way back. */
    fun onMapModeClicked(view: View) {
        navigate(RouteFragmentDirections.actionRouteFragmentToRouteSettingsFragment())
    }

    /** Folds the stops into start, stop count and destination, or unfolds them. */
    fun setRouteListAdapter(view: View) {
        routeViewModel.saved.value = routeViewModel.saved.value != true
        adapter.notifyDataSetChanged()
    }

    fun onSelectionConfirmClick(view: View) {
        routeViewModel.routeListVisibleUiState.value = false
    }

    fun onNavigateClicked(view: View) = onStartNavigationClick(view)

    fun onNavigateClick(view: View) = onStartNavigationClick(view)

    /** Starts turn-by-turn guidance along the planned stops. */
    fun onStartNavigationClick(view: View) {
        if (routeViewModel.mainEnabledUiState.value != true) return
        routeViewModel.routeState.value = true
        // Guidance records the ride from its start (isRecordingEnabled), except when a stop is added to a ride under way.
        navigate(RouteFragmentDirections.actionRouteFragmentToNavigationFragment(places.toTypedArray(),
            false, !args.isAddWaypointFromNavigation, places.last(), args.isAddWaypointFromNavigation))
    }

    /** Shares the stops of the route by name. */
    fun onShareRouteClick(view: View) {
        RouteSharer.shareRoute(places.drop(1).mapNotNull { it.name }.joinToString(" > "),
            requireContext(), requireActivity(), this)
    }

    /** Shows the destination on the map. */
    fun onPreviewRouteClicked(view: View) {
        places.lastOrNull()?.latLng?.let { getNavigationRoot()?.moveCamera(it, 12f) }
    }

    /** Taps on the sheet's header stay on the sheet instead of reaching the map below. */
    fun onNoOpClick(view: View) {}

    /** Removes the stop the row's cross belongs to. */
    fun onAddWaypointCancelClick(view: View) {
        val row = binding.routeList.findContainingViewHolder(view)?.bindingAdapterPosition ?: return
        if (row <= 0 || places.size <= 2) return
        places.removeAt(row)
        resetRoute()
    }

    /** Saves the tapped stop (else the destination) under the name typed in the sheet. */
    fun onSaveLocationClick(view: View) {
        val name = binding.optionBinding.editLocation.text.toString().trim()
        val place = routeViewModel.selectedPlace.value ?: places.lastOrNull() ?: return
        if (name.isEmpty()) return
        RecentRouteLocationManager.addSavedLocation(Location(name, place.latLng?.latitude, place.latLng?.longitude,
            place.types?.firstOrNull()?.name, false, place.address, place.id, SearchMode.SINGLE), requireContext())
        // Group 0 of the quick-access list, which the Saved Locations tab reads, follows the saved list.
        val poiList = RecentRouteLocationManager.getQuickAccessList(requireContext())
        poiList[0] = RePois("Saved Locations", RecentRouteLocationManager.getSavedLocationList(requireContext()))
        RecentRouteLocationManager.saveQuickAccessList(poiList, requireContext())
        routeViewModel.saveLocationVisibleUiState.value = false
        routeViewModel.routeUiState.value = true
    }

    fun onSaveLocationCancelClick(view: View) {
        routeViewModel.saveLocationVisibleUiState.value = false
    }

    fun onSaveLocationClearClick(view: View) {
        binding.optionBinding.editLocation.text.clear()
    }

    fun onCancelClick(view: View) {
        routeViewModel.routeUiState.value = false
    }

    /** A stop's edit icon: choose another place for it on the search screen. */
    override fun onItemSelected(position: Int, item: Place) {
        navigate(RouteFragmentDirections.actionRouteFragmentToSearchFragment(isWaypoint = true,
            places = places.toTypedArray(), updatePosition = position + 1, isWaypointUpdate = true))
    }

    /** The rows were dragged into a new order: the route follows it. */
    override fun onOrderChanged(items: List<Place>) {
        places.clear()
        places.addAll(items)
        planRoute()
    }

    /** A tap on a stop's name: the sheet to save it opens, with its name. */
    override fun onItemAction(position: Int, item: Place) {
        routeViewModel.selectedPlace.value = item
        binding.optionBinding.editLocation.setText(item.name)
        routeViewModel.saveLocationVisibleUiState.value = true
    }

    override fun onCancel() = popBackStack()
}

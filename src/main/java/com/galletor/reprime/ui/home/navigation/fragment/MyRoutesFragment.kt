/*
 * Shows the rider's routes in a searchable list. loadRoutes fetches a page from the cloud with the
 * filter's difficulty and ride category, then the trails kept on the device are read and placed in
 * front, and the search text narrows what the adapter shows. The fetch and the local read both
 * answer through callbacks on this fragment, and each answer that goes on to the list ends in
 * onTripsError, which hides the loading and shows it. A failed fetch still lists the local trails.
 * Tapping a route, its share or its directions opens its detail screen, and upload opens the save
 * screen for that trip.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.RouteListAdapter
import app.binding.MyRoutesBaseBinding
import app.navigation2.MyRoutesFragmentDirections
import app.picture.UnsavedTrip
import app.trip2.TripMetadata
import app.trip2.TripPage
import app.viewmodel2.VoiceNavViewModel
import cloud.calsato.FetchCallback
import cloud.calsato.FetchRouteTask
import cloud.calsato.TripsCallback
import cloud.calsato.TripsLoadTask
import com.galletor.reprime.R

/**
 * Lists the rider's saved routes from the trip cloud, after the trails kept to be saved later.
 */
class MyRoutesFragment : BaseNavigationFragment(), FetchCallback, TripsCallback,
    RouteListAdapter.RouteActionListener<TripMetadata> {

    private lateinit var binding: MyRoutesBaseBinding
    private val voiceViewModel by viewModels<VoiceNavViewModel>()
    private lateinit var adapter: RouteListAdapter
    /**
     * The full unfiltered list, local trails first and then the cloud page; showRoutes filters it
     * into the adapter. It lives on the fragment, so a recreated view starts from the last list.
     */
    private var routes: List<TripMetadata> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_myroute, container, false)
        binding.setFragment(this)
        binding.setViewModel(voiceViewModel)
        binding.filterBinding.setMyRoutesFragment(this)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts from the current routes: empty on a first view, the last loaded list
        // when the view is recreated.
        adapter = RouteListAdapter(routes, requireContext())
        adapter.routeListener = this
        binding.myRoutesRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.myRoutesRecyclerview.adapter = adapter
        // A tick in a set of the filter clears the set's other ticks.
        val filter = binding.filterBinding.root
        // The two maps are handled apart, so one difficulty and one ride category can be ticked at
        // the same time.
        for (set in listOf(SaveBreadcrumbTrailFragment.DIFFICULTIES, SaveBreadcrumbTrailFragment.RIDE_CATEGORIES)) for (id in set.keys)
            filter.findViewById<RadioButton>(id).setOnCheckedChangeListener { _, on -> if (on) (set.keys - id).forEach { filter.findViewById<RadioButton>(it).isChecked = false } }
        loadRoutes()
    }

    /**
     * An empty string means no filter on that field, which is also what ticked returns when
     * nothing in its set is ticked.
     */
    private fun loadRoutes(difficulty: String = "", rideCategory: String = "") {
        showLoading()
        // The answer comes back through onFetchSuccess or onFetchError.
        FetchRouteTask(this).execute("", "", difficulty, rideCategory)
    }

    override fun onFetchSuccess(tripPage: TripPage) {
        // An answer that comes after the rider has left My routes is dropped, as its error is.
        if (!isAdded) return hideLoading()
        // A page with null items counts as an empty list.
        routes = tripPage.items.orEmpty()
        // The trails kept to be saved later are read from the database off the main thread.
        TripsLoadTask(requireContext(), this).execute()
    }

    override fun onTripsLoaded(unsavedTrip: ArrayList<UnsavedTrip>) {
        // Example: 2 local trails and 5 cloud routes give 7 entries, the 2 local ones first, each
        // turned into a TripMetadata by toTripRequest.
        routes = unsavedTrip.map { it.toTripRequest() } + routes
        // The loaded and failed local reads share the same ending: hide the loading and show the
        // list.
        onTripsError(null)
    }

    override fun onTripsError(message: String?) {
        hideLoading()
        // The list is shown only while a view exists, and with the text already in the search box,
        // so a reload keeps the rider's search.
        if (view != null) showRoutes(binding.searchText.text?.toString().orEmpty())
    }

    override fun onFetchError(message: String?) {
        if (!isAdded) return hideLoading()
        Toast.makeText(requireContext(), message ?: getString(R.string.error), Toast.LENGTH_SHORT).show()
        // Offline, the trails kept to be saved later are still listed.
        routes = emptyList()
        TripsLoadTask(requireContext(), this).execute()
    }

    private fun showRoutes(query: String) {
        // Case-insensitive match on the name: "coast" matches "West Coast Run", and an empty query
        // matches every named route. A route without a name shows only when the query is empty.
        adapter.updateDataSet(routes.filter { it.name?.contains(query, true) ?: query.isEmpty() })
    }

    fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // The text callback can come before onViewCreated has built the adapter; such calls are
        // dropped.
        if (::adapter.isInitialized) showRoutes(text?.toString().orEmpty())
    }

    fun onNavButtonClicked(view: View) {
        popBackStack()
    }

    fun onSaveIconClicked(view: View) {
        val filter = binding.filterBinding.root
        // The save icon toggles the filter panel open and shut.
        filter.visibility = if (filter.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    fun onFirstClick(view: View) {
        binding.filterBinding.root.visibility = View.GONE
    }

    fun onSecondClick(view: View) {
        binding.filterBinding.root.visibility = View.GONE
        // The panel closes and the list reloads with the ticked values, "" for a set with nothing
        // ticked.
        loadRoutes(ticked(SaveBreadcrumbTrailFragment.DIFFICULTIES), ticked(SaveBreadcrumbTrailFragment.RIDE_CATEGORIES))
    }

    /** The trip value of the filter's ticked option among these, or "" for any. */
    private fun ticked(options: Map<Int, String>) =
        options.entries.firstOrNull { binding.filterBinding.root.findViewById<RadioButton>(it.key).isChecked }?.value.orEmpty()

    fun onThirdClick(view: View) {
        binding.filterBinding.root.visibility = View.GONE
    }

    override fun onItemClick(position: Int, item: TripMetadata) {
        // A tap on a route opens its detail screen by trip id.
        navigate(MyRoutesFragmentDirections.actionMyRoutesFragmentToMyRouteDetailFragment(item.tripId))
    }

    // Sharing and directions live on the route's detail screen.
    override fun onShareClick(tripId: String) {
        navigate(MyRoutesFragmentDirections.actionMyRoutesFragmentToMyRouteDetailFragment(tripId))
    }

    override fun onDirectionClick(position: Int, item: TripMetadata) {
        navigate(MyRoutesFragmentDirections.actionMyRoutesFragmentToMyRouteDetailFragment(item.tripId))
    }

    override fun onUploadClick(position: Int, item: TripMetadata) {
        // Upload opens the save screen for this trip id.
        navigate(MyRoutesFragmentDirections.actionMyRoutesFragmentToSaveBreadcrumbTrailFragment(item.tripId))
    }
}

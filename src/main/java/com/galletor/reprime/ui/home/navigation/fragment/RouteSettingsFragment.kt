/*
 * Drives the route settings screen: it chooses which options to show and whether following is
 * enabled, based on whether the user's country supports two-wheeler routing. The country comes
 * from the navigation root's search query, or from a location fix whose address lookup reports
 * back through onCountryCodeFound or onError. Launch arguments read in onCreate decide both the
 * back behaviour and whether the reduced option set is shown instead. A fragment-scoped view model
 * holds the screen flags and chosen options. An activity-scoped view model holds followEnabled,
 * which showNoRouteMessage and hideRestrictedViews read and write.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.service.callbacks.AddressListener
import app.service.callbacks.CountryCodeListener
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import app.binding.RouteSettingsBinding3
import app.navigation2.RouteFragmentDirections2
import location.LocationHelper
import settings.SettingsBackListener
import analytics.AppUtils
import app.viewmodel2.MapViewModel
import app.viewmodel2.RouteSettingsViewModel
import java.util.Arrays

class RouteSettingsFragment : BaseNavigationFragment(), CountryCodeListener, SettingsBackListener, AddressListener {

    private lateinit var binding: RouteSettingsBinding3
    /**
     * Scoped to the activity, so followEnabled is shared with other fragments of the same
     * activity.
     */
    private val settingsViewModel by activityViewModels<MapViewModel>()
    private val routeViewModel by viewModels<RouteSettingsViewModel>()
    private var locationHelper: LocationHelper? = null
    /**
     * Filled by loadTwoWheelerCountries; it stays empty when no list is configured, so no country
     * matches.
     */
    private var twoWheelerCountries: List<String> = ArrayList()

    companion object
    {
        private val TAG = RouteSettingsFragment::class.java.simpleName
    }

    //Handles Back navigation.
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Highlighted is checked first, so when both flags are set the animated exit wins.
            if (routeViewModel.getHighlighted()) {
                exitWithAnimation()
            } else if (routeViewModel.getRouteSwitched()) {
                requireActivity().finish()
            } else {
                navigateHome()
            }
        }
    }

    /**
     * Reads arguments passed from other fragments
     */
    private fun readArguments() {
        // Only the presence of each key matters; its value is never read.
        if (arguments != null && arguments?.containsKey("from") == true) {
            routeViewModel.setHighlighted(true)
        }
        if (arguments != null && arguments?.containsKey("root") == true) {
            routeViewModel.setRouteSwitched(true)
        }
    }

    /**
     * Loads the list of countries supported for two-wheeler routing
     */
    private fun loadTwoWheelerCountries() {
        if (AppUtils.getTwoWheelerCountries().isNotEmpty()) {
            // Entries are kept exactly as split, so a later contains() check needs an exact string
            // match; for example "IN,TH" gives ["IN", "TH"].
            twoWheelerCountries = Arrays.asList(*AppUtils.getTwoWheelerCountries().split(",").toTypedArray())
            Log.d(TAG, "twoWheelerCountriesList: " + twoWheelerCountries.size)
            Log.d(TAG, "twoWheelerCountries: " + AppUtils.getTwoWheelerCountries().split(","))
        }
    }

    /**
     * Takes the country code from the navigation root,
     * or resolves it from the current location if none is set
     */
    private fun resolveCountry() {
        val navFragment = getNavigationRoot()
        var countryCode = navFragment?.searchQuery
        // With no known code, the list is loaded before location is requested, so it is ready when
        // onCountryCodeFound checks against it.
        if (countryCode.isNullOrEmpty()) {
            showLoading()
            loadTwoWheelerCountries()
            requestLocation()
        } else {
            // Validate with supported countries
            loadTwoWheelerCountries()
            if (twoWheelerCountries.contains(countryCode)) {
                // A supported country only turns following on; it is never turned off here, except
                // through showNoRouteMessage.
                settingsViewModel.followEnabled.value = true
            } else showNoRouteMessage()

            hideRestrictedViews()
        }
    }

    private fun hideRestrictedViews() {
        // If following is not enabled, terrain & units are hidden
        if (settingsViewModel.followEnabled.value == false) {
            binding.textView21.visibility = View.GONE
            binding.terrainRadioGroup.visibility = View.GONE
        }
    }

    /**
     * Starts location updates if location is enabled
     */
    private fun requestLocation() {
        if (context != null && AppUtils.isLocationEnabled(requireContext())) {
            // The location result continues through onLocationChanged, then fetchAddress, then
            // onCountryCodeFound or onError.
            locationHelper = LocationHelper(requireContext())
            locationHelper?.start()
            locationHelper?.addListener(this)
        } else {
            // Without location there is no way to get a country, so the screen falls back to the
            // no-route state straight away.
            Toast.makeText(requireContext(), getString(R.string.turn_on_gps), Toast.LENGTH_SHORT).show()
            hideLoading()
            showNoRouteMessage()
            hideRestrictedViews()
        }
    }

    /**
     * Hides every setting except avoid tolls
     */
    private fun showUnsupportedView() {
        for (v in listOf(binding.alternateRouteSwitch, binding.avoidFerriesSwitch, binding.avoidHighwaysSwitch,
                binding.showTrafficSwitch, binding.showMapInArSwitch, binding.switch2, binding.switch19,
                binding.switch20, binding.switch21, binding.textView21, binding.terrainRadioGroup,
                binding.textView17, binding.unitsRadioGroup)) {
            v.visibility = View.GONE
        }
        // Avoid tolls is the only option left visible in this reduced view.
        binding.avoidTollsSwitch.visibility = View.VISIBLE
    }

    /**
     * Navigates to the preload screen
     */
    private fun navigateHome() {
        navigate(
            RouteFragmentDirections2.create(
                false,
                null,
                null,
                true
            )
        )
    }

    private fun exitWithAnimation() {
        requireActivity().finish()
        // Called after finish() so these animations apply to the closing transition.
        requireActivity().overridePendingTransition(
            R.anim.anim_exit,
            R.anim.slide_out_right
        )
    }

    private fun showNoRouteMessage() {
        settingsViewModel.followEnabled.value = false
        val navigationPrefManager = getNavigationRoot()?.navigationSettingPrefManager
        // Mode 0 is the same value onVehicleTypeChanged stores for four-wheeler.
        navigationPrefManager?.routeMode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so onViewCreated and the back callback already see the
        // flags.
        readArguments()
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RouteSettingsBinding3.inflate(inflater)
        // Gives the layout's binding expressions this fragment and the view model; lifecycleOwner
        // lets LiveData-backed bindings update.
        binding.fragment = this
        binding.setViewModel(routeViewModel)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops updates and unregisters, so no location callback reaches a fragment whose view is
        // gone.
        locationHelper?.stop()
        locationHelper?.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        handleSharedRoute(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A switched route skips country resolution completely.
        if (routeViewModel.getRouteSwitched()) {
            showUnsupportedView()
        } else resolveCountry()
    }

    override fun onCountryCodeFound(result: String?) {
        Log.d(TAG, "onCountryCodeFound: $result")
        hideLoading()
        if (result.isNullOrEmpty()) {
            showNoRouteMessage()
        } else {
            // Caching the code on the navigation root lets a later resolveCountry skip the
            // location lookup.
            getNavigationRoot()?.searchQuery = result
            // Validate with supported countries
            if (twoWheelerCountries.contains(result)) {
                settingsViewModel.followEnabled.value = true
            } else {
                showNoRouteMessage()
            }
        }
        // Every branch ends here, so restricted views are hidden whenever following ended up
        // disabled.
        hideRestrictedViews()
    }

    override fun onError(errorMessage: String) {
        Log.d(TAG, "onError: $errorMessage")
        hideLoading()
        showNoRouteMessage()
        hideRestrictedViews()
    }

    /**
     * Location callback from LocationHelper
     */
    override fun onLocationChanged(location: Location) {
        Log.d(TAG, "location: " + location.latitude)
        // The null-view guard drops fixes that arrive after the view is destroyed; after the first
        // fix, updates stop, so only one lookup is made.
        view?.let {
            settingsViewModel.fetchAddress(requireContext(), location, this)
            locationHelper?.stop()
            locationHelper?.removeListener(this)
        }
    }

    /**
     * Radio buttons callback for quality
     */
    fun onQualityChanged(radioGroup: RadioGroup, checkId: Int) {
        // The label text of the checked button is what gets stored as the quality, not its id.
        val quality = radioGroup.findViewById<RadioButton>(checkId).text.toString()
        // Reset first, so the hint shows only while low quality is selected.
        binding.textView13.visibility = View.GONE
        if (quality == getString(R.string.quality_low)) {
            binding.textView13.visibility = View.VISIBLE
            binding.textView13.text = getString(R.string.projection_info)
        } else if (REApplication.getInstance().getConnectionType() == REApplication.ConnectionType.TRIPPER) {
            binding.textView13.visibility = View.GONE
        }
        routeViewModel.setQuality(quality)
    }

    /**
     * Radio buttons callback for vehicle type
     */
    fun onVehicleTypeChanged(radioGroup: RadioGroup, checkId: Int) {
        val vehicleType = radioGroup.findViewById<RadioButton>(checkId).text.toString()
        // Matching uses the localized labels; a label that matches neither option leaves the route
        // mode unchanged.
        if (vehicleType == getString(R.string.two_wheeler)) {
            routeViewModel.setRouteMode(3)
        } else if (vehicleType == getString(R.string.four_wheeler)) {
            routeViewModel.setRouteMode(0)
        }
    }

    fun onBackClicked(v: View) {
        // The toolbar back button runs the same three-way decision as the system back press.
        backCallback.handleOnBackPressed()
    }

    override fun onTbtRouteShared() {
        navigateHome()
    }

    override fun onBctRouteShared() {
        navigateHome()
    }
}

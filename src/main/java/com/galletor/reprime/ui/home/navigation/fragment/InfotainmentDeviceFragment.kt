/*
 * Shows the infotainment connection screen and leaves it again based on the shared MapViewModel's
 * status text. While the fragment exists, each status update marks the adapter connected when the
 * text is non-empty and disconnected otherwise. After the user acts on a list item, a non-empty
 * status also shows the header and, after a delay, navigates to the route screen or to search
 * depending on the shared place count. The auto-connect switch writes its state to
 * WifiPreferences. Back presses open the route screen, but only if traffic was enabled when the
 * fragment was created.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.adapters.InfotainmentAdapter
import app.adapters.ItemActionListener
import app.binding.InfotainmentConnectionBinding
import app.navigation2.NavigationDirections
import app.navigation2.NavigationDirections2
import app.viewmodel2.MapViewModel
import app.viewmodel2.NavigationViewModel2
import app.wifi.WifiPreferences
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication

class InfotainmentDeviceFragment : BaseNavigationFragment() {
    private lateinit var binding: InfotainmentConnectionBinding
    private var adapter: InfotainmentAdapter? = null
    private var wifiHelper: WifiPreferences? = null
    private val viewModel: MapViewModel by activityViewModels()
    /**
     * The handler runs on the main looper, so the runnable's navigation happens on the UI thread;
     * reusing one runnable instance lets removeCallbacks cancel a pending run.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val showPlacesOrEmptyRunnable = Runnable {
        showPlacesOrEmpty()
    }
    private fun showEmptyState() {
        navigate(NavigationDirections2.createActionNavigationToSearch())
    }
    private fun showPlacesScreen() {
        // The shared place list is copied into an array for the route navigation arguments.
        val places = placesViewModel.places.toTypedArray()
        navigate(NavigationDirections.navigateToRoute(false, null, places, false, false, false, true))
    }
    /**
     * A null or empty status counts as disconnected; any other text, even whitespace, counts as
     * connected.
     */
    private fun updateAdapterEmptyState(status: String?) {
        if (status.isNullOrEmpty()) {
            adapter?.setConnected(false)
        } else {
            adapter?.setConnected(true)
        }
    }
    private fun showInfoLayoutTemporarily(status: String?) {
        // An empty status changes nothing here and does not cancel a countdown already posted.
        if (status.isNullOrEmpty()) return
        binding.headerInclude.root.visibility = View.VISIBLE

        // Removing before posting restarts the countdown, so statuses arriving 500 ms apart lead
        // to a single navigation 2000 ms after the last one.
        handler.removeCallbacks(showPlacesOrEmptyRunnable)
        handler.postDelayed(showPlacesOrEmptyRunnable, hideDelayMillis)
    }
    private fun showPlacesOrEmpty() {
        // The route screen needs at least two places; with exactly one place, size 1 fails this
        // test and the user goes to search.
        if (placesViewModel.places.size > 1) {
            showPlacesScreen()
        } else {
            showEmptyState()
        }
    }
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showPlacesScreen()
        }
    }

    private val placesViewModel: NavigationViewModel2 by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This observer uses the fragment's lifecycle rather than the view's, so the adapter may
        // still be null here; the safe calls skip it.
        viewModel.statusText.observe(this) { status ->
            updateAdapterEmptyState(status)
        }
        // The flag is read once, so later changes to trafficEnabled neither add nor remove the
        // callback.
        if (viewModel.trafficEnabled.value == true) {
            requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InfotainmentConnectionBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.fragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wifiHelper=  WifiPreferences(requireContext())
        val wifiManager = requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        val isWifiConnected = wifiManager.isWifiEnabled
        // The action button is only ever made visible here, when the Wi-Fi radio is off; it is
        // never hidden again.
        if (!isWifiConnected)
        binding.switchRowInclude.actionButton.visibility=View.VISIBLE
        binding.statusInclude.textLabel.text = resources.getString(R.string.infotainment_title)
        val connectionType = REApplication.getInstance().getConnectionType()
        // Without a connection type, the list gets no adapter, and item actions cannot start the
        // header countdown.
        if (connectionType!=null) {
            adapter = InfotainmentAdapter(requireContext(),connectionType).apply {
                clickListener = (object : ItemActionListener<String> {
                    override fun onItemAction(id: Int, item: String) {
                        observeInfoVisibility()
                    }
                    override fun onCancel() {
                        Log.d(TAG, "showInfoLayout")
                    }
                })
            }
        } else {
            adapter = null
        }
        binding.pairedRecyclerView.adapter = adapter
        // A null helper or stored value leaves the switch unchecked; the listener is attached
        // afterwards, so this initial state is not written back.
        binding.autoConnectSwitch.isChecked = wifiHelper?.isWifiAutoConnect()==true
        binding.autoConnectSwitch.setOnCheckedChangeListener { button, isChecked ->
            onWifiToggled(button, isChecked)
        }
    }
    override fun onDestroyView() {
        // Cancelling here stops a pending navigation from running after the view is gone.
        handler.removeCallbacks(showPlacesOrEmptyRunnable)
        super.onDestroyView()
    }
    private fun onWifiToggled(button: CompoundButton, isChecked: Boolean) {
        wifiHelper?.setWifiAutoConnect(isChecked)
    }
    private fun observeInfoVisibility() {
        // Each item action adds another observer bound to the view's lifecycle, so they go with the
        // view. LiveData hands a new active observer the current value, so a status already set
        // triggers the header straight away.
        viewModel.statusText.observe(viewLifecycleOwner) { status ->
            showInfoLayoutTemporarily(status)
        }
    }
    /**
     * Bound from the layout through binding.fragment.
     */
    fun onRetryClicked(view: View) {
        popBackStack()
    }
    companion object {
        private val TAG = InfotainmentDeviceFragment::class.java.simpleName
        private val hideDelayMillis = 2000L
    }
}

/*
 * Lists the user's saved infotainment clusters, joined over Wi-Fi, and trippers, joined over
 * Bluetooth, and connects, disconnects and removes them. buildDeviceList turns the view model's
 * DeviceBundle into MyDevice rows, markConnectedDevices flags them against the app-wide connection
 * type, updateDeviceStatuses reorders and persists them to ConnectedDevicePrefs, and setAdapter
 * shows them; the option sheets index that persisted list through optionsSelectedPosition. Wi-Fi
 * callbacks and local broadcasts report connection outcomes, set REApplication's connection type
 * and re-mark the list. A saved SSID carries a new cluster from onResume's join through
 * onRxCommandsReceived and onVehicleParametersReceived to a save that clears the SSID and
 * refetches.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import app.adapters.ItemActionListener
import app.adapters.ManageDeviceAdapter
import analytics.AppUtils
import analytics.Logger
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Network
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.binding.ManageDevicesBinding
import bluetooth.BleCallbackFactory
import bluetooth.DeviceInfo
import bluetooth.GattCallbacks
import broadcast.LocalBroadcaster
import app.service.callbacks.ClusterCallback
import app.service.callbacks.DeleteInfotainmentListener
import app.service.callbacks.DeleteTripperListener
import app.service.callbacks.OnLocationOptionListener
import app.service.callbacks.SaveDeviceListener
import cluster.ClusterDetailResponse
import com.galletor.bluetooth.DeviceSettingsActivity
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.application.REApplication.ConnectionType
import com.galletor.reprime.models.response.common.ClusterDetailsHolder
import com.galletor.reprime.ui.home.navigation.activity.SsidScanActivity
import com.galletor.reprime.ui.home.navigation.connectionflow.ClusterInfo
import com.galletor.reprime.ui.home.navigation.connectionflow.DeviceDataSaver
import com.galletor.reprime.ui.home.navigation.connectionflow.InfotainmentDataDeleter
import com.galletor.reprime.ui.home.navigation.connectionflow.TripperDataDeleter
import com.galletor.reprime.ui.settings.activity.InfotainmentActivity
import commands.CommandsListener
import commands.CommandsStatusListener
import connectivity.ConnectivityState
import contract.StartForResultContract
import app.device.DeviceBundle
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.callback.ResponseListener
import preferences.AnalyticsLogger
import models.MyDevice
import vehicle.SecureVehicleStore
import pairing.PairingService
import app.navigation5.ConnectedDevicePrefs
import safemode.SafeModeListener
import app.bluetooth.transport.ClusterCommandParser
import app.viewmodel2.ClusterInfoViewModel
import app.wifi.WifiNetworkConfiguration
import app.wifi.WifiNetworkEngine
import app.wifi.WifiNetworkListener

/**
 * Lists the saved infotainment clusters and trippers and lets the user connect,
 * disconnect and remove them.
 */
class ManageDevicesFragment : BaseNavigationFragment(), WifiNetworkListener, AppUtils.ConfirmCallback, SafeModeListener, CommandsListener, SaveDeviceListener, DeleteTripperListener,
    DeleteInfotainmentListener, ClusterCallback, CommandsStatusListener {

    /**
     * Inflated in onCreateView; setting binding.fragment to this lets the layout's binding
     * expressions reach this fragment's public methods.
     */
    private lateinit var binding: ManageDevicesBinding
    /**
     * Replaced by a new adapter on every setAdapter call, built over the devices list;
     * refreshDeviceListUi does nothing until the first one exists.
     */
    private var adapter: ManageDeviceAdapter? = null
    /**
     * Obtained from REApplication in onViewCreated, which also registers this fragment as its
     * listener; onDestroy removes that listener. A successful join is reported to
     * onNetworkAvailable.
     */
    private var connectionManager: WifiNetworkEngine? = null
    /**
     * Posted on connectHandler by connectToDevice to hide the loading indicator after 30 s when
     * reconnecting to the last-connected cluster; cancelled before each new attempt and in
     * onDestroy.
     */
    private var connectTimeoutRunnable: Runnable? = null
    /**
     * Holds the security-type prompt built by showConfirmDialog, so onNetworkAvailable can dismiss
     * it once a network is joined.
     */
    private var dialog: AlertDialog? = null
    /**
     * Reports safe-mode status to onSafeModeStatus; the observer is added in onViewCreated and
     * removed in onDestroy.
     */
    private var dataListener: ClusterCommandParser? = null
    /**
     * Filled from registerOtapListener's response and passed to DeviceSettingsActivity; stays null
     * until a response carries a map.
     */
    private var otapMap: HashMap<String, Any>? = null
    /**
     * Last DeviceBundle from onClusterInfoReceived; buildDeviceList, refreshDeviceList and
     * updateAddButtonVisibility all read it, so until the first fetch returns they see null.
     */
    private var clusterDetailResponse: DeviceBundle? = null
    /**
     * SSID of a cluster being added, read from SecureVehicleStore in onCreate and onResume. While
     * non-null, onResume joins it, onNetworkAvailable and onRxCommandsReceived take their
     * new-cluster branch, and onVehicleParametersReceived saves it; clearSsid ends that state.
     */
    private var ssid: String? = null
    private var shouldFinish = false
    /**
     * Row picked for removal by onRemoveDeviceClick; onDeviceDeleteSuccess reads it afterwards to
     * clear the last-connected record and to name the device in the banner.
     */
    private var deviceToRemove: MyDevice? = null
    private var fetchingFromFirestore: Boolean = false
    /**
     * fetchClusterInfo reports back to this fragment as its ClusterCallback.
     */
    private val viewModel: ClusterInfoViewModel by viewModels()
    /**
     * Timer started by startConfirmTimer; when it fires, onConfirmTimeout offers to switch the
     * Wi-Fi security type.
     */
    private var confirmTimeoutRunnable: Runnable? = null
    /**
     * Runs the delayed overlay hide in showConnectingOverlayBriefly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Registered in onCreate, since the activity-result API requires registration while the
     * fragment is still being created; used to ask the user to turn Bluetooth on.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * connectHandler carries only connectTimeoutRunnable and timeoutHandler only
     * confirmTimeoutRunnable; both run on the main looper, so their runnables may touch views.
     */
    private val connectHandler = Handler(Looper.getMainLooper())
    /**
     * Row the user last tapped in onDeviceSelected; on a Bluetooth result it is saved as the
     * last-connected device before the list is re-marked, and onBluetoothEnableResult reuses its
     * tripperId.
     */
    private var connectingDevice: MyDevice? = null
    private var connectingIndex: Int = -1
    private val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Set when this screen starts a Bluetooth connect; updateConnectionReceiver shows the failure
     * dialog only while it is true and then resets it, so failures not started here show no
     * dialog.
     */
    private var bluetoothRequested = false
    /**
     * Bluetooth link to trippers: connect is called from onDeviceSelected and
     * onBluetoothEnableResult, close from onDisconnectClick and onRemoveDeviceClick.
     */
    private var bluetoothService: GattCallbacks = BleCallbackFactory.createCallbacks()
    /**
     * Rows handed to the adapter; refreshDeviceList replaces the list and handleRxSuccess prepends
     * the unsaved cluster. setAdapter casts it to ArrayList.
     */
    private var devices = mutableListOf<MyDevice>()
    /**
     * Index, into ConnectedDevicePrefs.getMyDevices(), of the row whose options sheet is open; -1
     * means none. Set by the adapter's options-button listener and reset when a sheet closes or
     * settings open.
     */
    private var optionsSelectedPosition = -1


    /**
     * Handles the tripper connection result broadcast "updateconnection": its boolean "connected"
     * extra sets the connection type to TRIPPER or NONE, then the persisted rows are re-marked,
     * reordered and shown.
     */
    private val updateConnectionReceiver: BroadcastReceiver = object :
        BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Hidden for both outcomes, before the action is even checked.
            hideLoading()
            if ("updateconnection" == intent.action) {
                val connected = intent.readConnectedExtra()
                if (connected) {
                    REApplication.getInstance().setConnectionType(ConnectionType.TRIPPER)
                } else {
                    REApplication.getInstance().setConnectionType(ConnectionType.NONE)
                    // Closes the disconnect panel, which only makes sense while a device is
                    // connected.
                    binding.deviceEmptyView.container.visibility = View.GONE
                    if (bluetoothRequested) {
                        val context = requireContext()
                        AppUtils.showInfoDialog(
                            context,
                            context.getString(R.string.text_connection_unsuccess),
                            context.getString(R.string.text_turnon_display)
                        )
                    }
                }
                bluetoothRequested = false
                // A new list over the persisted rows, so markConnectedDevices can replace entries
                // without changing the list ConnectedDevicePrefs handed out.
                val saving: ArrayList<MyDevice> = ArrayList<MyDevice>(
                    ConnectedDevicePrefs.getMyDevices()
                )
                // Saved before marking, because markTripperConnected compares each row's tripperId
                // with the last-connected device. On a failure the tapped device is still saved,
                // but type NONE then leaves every row unconnected.
                if (connectingDevice != null) {
                    ConnectedDevicePrefs.saveLastConnectedDevice(
                        connectingDevice!!,
                        requireContext()
                    )
                }
                // markConnectedDevices sets the flags; updateDeviceStatuses then moves the
                // connected row first, persists the list and pushes it to the adapter.
                val list = markConnectedDevices(saving)
                updateDeviceStatuses(list)
                refreshDeviceListUi(list)
            }
        }
    }

    /**
     * A missing extra reads as false, so it counts as a failed connection.
     */
    private fun Intent.readConnectedExtra(): Boolean = getBooleanExtra("connected", false)

    /**
     * Handles "TripperInfoSaver" broadcasts carrying a "DeviceInfo" parcelable and saves that
     * tripper; success lands in onTripperSaveSuccess, which refetches the list. The extra must be
     * present, since the !! below throws otherwise.
     */
    private val tripperInfoReceiver: BroadcastReceiver = object :
        BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if ("TripperInfoSaver" == intent.action) {
                // API 33 added the typed getParcelableExtra and deprecated the untyped one, so the
                // call is chosen by SDK level.
                val deviceInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                    "DeviceInfo", DeviceInfo::class.java
                ) else intent.getParcelableExtra<DeviceInfo>(
                    "DeviceInfo"
                )

                println("Mira${deviceInfo!!.deviceAddress}")
                val dataSave = DeviceDataSaver()
                // Skipped while the fragment is detached, since the saver needs a Context.
                this@ManageDevicesFragment.context?.let {
                    dataSave.saveTripperData(
                        it,
                        deviceInfo,
                        this@ManageDevicesFragment
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Set by registerOtapListener when a response carries details; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sharedInstance: ClusterDetailResponse
        private val TAG = ManageDevicesFragment::class.java.simpleName
    }


    /**
     * Registers both local receivers, the Bluetooth-enable launcher and the connection-status
     * listener; onDestroy unregisters the receivers and removes the listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here as well as in onResume so onViewCreated can choose between fetching the list
        // and waiting for the new-cluster flow.
        ssid = SecureVehicleStore.getSavedSsid()
        LocalBroadcaster.getInstance(requireContext())
            .registerReceiver(updateConnectionReceiver, IntentFilter("updateconnection"))
        LocalBroadcaster.getInstance(requireContext())
            .registerReceiver(tripperInfoReceiver, IntentFilter("TripperInfoSaver"))

        resultLauncher = registerForActivityResult(StartForResultContract()) { result ->
            onBluetoothEnableResult(result)
        }
        // Replaces the "wpa3" default with the stored type, which onNetworkAvailable saves after a
        // successful join.
        securityType = ConnectedDevicePrefs.getSecurityType(requireContext())
        REApplication.getInstance().addConnectionStatusListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ManageDevicesBinding.inflate(inflater)
        // Lets LiveData used in the layout update the views, with the fragment itself as the
        // lifecycle owner.
        binding.lifecycleOwner = this
        binding.fragment = this
        return binding.root
    }

    /**
     * Unregisters the listeners, receivers and pending timers.
     */
    override fun onDestroy() {
        super.onDestroy()
        connectionManager?.removeListener(this)
        LocalBroadcaster.getInstance(requireContext()).unregisterReceiver(updateConnectionReceiver)
        LocalBroadcaster.getInstance(requireContext()).unregisterReceiver(tripperInfoReceiver)
        connectTimeoutRunnable?.let { connectHandler.removeCallbacks(it) }
        confirmTimeoutRunnable?.let { timeoutHandler.removeCallbacks(it) }
        dataListener?.removeSafeModeObserver(this)
        // Drops any pending new-cluster SSID, both the field and the stored copy, so a later visit
        // does not resume joining it.
        clearSsid()
        shouldFinish = false
        // Clears the listeners that onResume installed on REApplication.
        REApplication.getInstance().setRxCommandsListener(null)
        REApplication.getInstance().setVehicleSecureListener(null)
        REApplication.getInstance().removeConnectionStatusListener(this)
    }

    /**
     * Re-reads the pending SSID and, when one exists and nothing is connected, starts joining it;
     * onNetworkAvailable, onRxCommandsReceived and onVehicleParametersReceived then carry the flow
     * on.
     */
    override fun onResume() {
        super.onResume()
        ssid = SecureVehicleStore.getSavedSsid()
        Log.d(TAG, "SSID: $ssid")
        // All three must hold: a pending SSID, connection type NONE and no connected network, so
        // coming back to the screen mid-connection does not start a second join.
        if (ssid != null && REApplication.getInstance().getConnectionType() == ConnectionType.NONE && REApplication.getInstance().getConnectedNetwork() == null) {
            sendConnectionInit()
            // Installed before the join so the link result reaches onRxCommandsReceived.
            REApplication.getInstance().setRxCommandsListener(this)
            // The dash's vehicle data arrives once it has authenticated the app; the new dash is then saved.
            REApplication.getInstance().setVehicleSecureListener { activity?.runOnUiThread { onVehicleParametersReceived() } }

            // Cancels a timer left from an earlier resume so only one prompt can fire.
            confirmTimeoutRunnable?.let { timeoutHandler.removeCallbacks(it) }

            // The security-type prompt is timed only for a first-ever connection, when no
            // last-connected device is stored.
            if (context?.let { ConnectedDevicePrefs.getLastConnectedDevice(it) } == null) {
                startConfirmTimer()
            }

            // securityType is applied only when non-null, and onConfirmTimeout may have toggled it
            // since the previous attempt.
            val builder = WifiNetworkConfiguration.Builder().setSsid(ssid!!).setPassphrase("12345678").setBssid("").setAutoConnect(true)
            if (securityType != null) {
                builder.setSecurityType(securityType!!)
            }
            builder.build().let { connectionManager?.connect(it) }
            Toast.makeText(requireContext(), R.string.connecting, Toast.LENGTH_LONG).show()
        } else {
            if (ssid == null && shouldFinish) {
                activity?.finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectionManager = REApplication.getInstance().getWifiNetworkEngine()
        connectionManager?.addListener(this)
        binding.deviceSearchView.iconImage.setImageDrawable(ContextCompat.getDrawable(requireActivity().applicationContext, R.drawable.icon_arrow))
        binding.deviceSearchView.titleText.text = resources.getString(R.string.manage_devices_title)
        binding.deviceSearchView.iconImage.setOnClickListener { activity?.finish() }
        dataListener = REApplication.getInstance().getConnectionManager().getConnectionListener()
        dataListener?.addSafeModeObserver(this)

        // With a pending SSID the list comes later, from handleRxSuccess and from the fetch that
        // follows the cluster save.
        if (ssid == null) {
            fetchClusterDetails(false)
        }

        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Manage Device Screen")
        AppUtils.logEvent("openScreen", bundle)

    }

    /**
     * Link result for the cluster joined in onResume; both outcomes are ignored while the fragment
     * is detached.
     */
    override fun onRxCommandsReceived(isConnected: Boolean) {
        Log.d(TAG, "onRxCommandsReceived: $isConnected")
        if (isConnected == false && context != null) {
            // A failed new-cluster link drops the Wi-Fi join and offers a retry; without a pending
            // SSID it is a saved cluster's link that dropped, and only the indicator is cleared.
            if (ssid != null) {
                resetConnectionState()
                showConnectionFailedUi()
            } else {
                // infotainment disconnection
                activity?.runOnUiThread { hideLoading() }
            }
            // After any failure the listener is removed and the pending SSID cleared, which ends
            // the new-cluster attempt.
            REApplication.getInstance().setRxCommandsListener(null)
            clearSsid()
        } else if (isConnected == true && context != null) {
            handleRxSuccess()
        }
    }

    /**
     * Installed by onResume as the vehicle-secure listener and run on the UI thread; the save
     * result comes back to onClusterSaveSuccess or onClusterSaveFailure.
     */
    override fun onVehicleParametersReceived() {
        Log.d(TAG, "onVehicleParametersReceived")
        hideLoading()
        // The dash that answered on the new network is saved with what it sent; the list shows it once saved.
        val context = context ?: return
        // Nothing is saved once the pending SSID is gone, for example after onRxCommandsReceived
        // reported a failure. The ClusterInfo is filled from whatever SecureVehicleStore holds at
        // this moment.
        if (ssid != null) DeviceDataSaver().saveClusterData(context, ClusterInfo(SecureVehicleStore.getKeyA(), ssid, "12345678",
            SecureVehicleStore.getBlockE(), SecureVehicleStore.getPartNumber(), SecureVehicleStore.getRegion(), null, null,
            SecureVehicleStore.getEcuSoftwareVersion(), SecureVehicleStore.getKeyB(), null, "Wifi", "Kdash", AppUtils.getUserId()), this)
    }


    /**
     * Retry opens SsidScanActivity to pick a network again; cancel closes the hosting activity.
     */
    private fun showConnectionFailedUi() {
        activity?.runOnUiThread {
            hideLoading()
            AppUtils.showRetryDialog(requireContext(), true, getString(R.string.connection_something_went_wrong_error), getString(R.string.tap_retry), getString(R.string.cancel), object : AppUtils.AlertDialogListener { // To show connection error
                override fun onOkCLick() {
                    val intent = Intent(requireContext(), SsidScanActivity::class.java)
                    startActivity(intent)
                    activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit)
                }

                override fun onCancelClick() {
                    activity?.finish()
                }
            })
        }
    }

    /**
     * Runs on a successful link: shows the header overlay for 2 s and, when a network is joined,
     * adds a connected row for the new cluster ahead of the saved ones.
     */
    private fun handleRxSuccess() {
        Log.d(TAG, "handleRxSuccess")
        activity?.runOnUiThread {
            hideLoading()
            showConnectingOverlayBriefly()
        }
        // Without a joined network only the overlay is shown and no row is added.
        if (REApplication.getInstance().getConnectedNetwork() != null) {
            // Only type, SSID and passphrase are known before the cluster is saved; every other
            // field stays null.
            val device = MyDevice(true,ConnectionType.INFOTAINMENT.toString(),  ssid, "12345678",null,null,null,null,null,null)
            // Kept app-wide as the unsaved device until refreshDeviceList finds its SSID among the
            // fetched clusters.
            REApplication.getInstance().setUnsavedDevice(device)
            activity?.runOnUiThread {
                // List and adapter change together on the UI thread, and the new list is persisted
                // so the option sheets index the same rows.
                devices.add(0, device)
                setAdapter()
                registerOtapListener()
                ConnectedDevicePrefs.setMyDevices(devices)
            }
        }
    }

    /**
     * Security type for the next Wi-Fi join; onCreate overwrites this default with the stored
     * value and onConfirmTimeout may toggle it.
     */
    private var securityType: String? = "wpa3"

    /**
     * Posts onConfirmTimeout 30000 ms, that is 30 s, ahead; callers cancel any earlier confirm
     * runnable before calling this.
     */
    private fun startConfirmTimer() {
        confirmTimeoutRunnable = Runnable {
            onConfirmTimeout()
        }
        timeoutHandler.postDelayed(confirmTimeoutRunnable!!, 30000)
    }

    /**
     * If no connection exists 30 s after a join started, asks whether to try the other security
     * type; confirming only changes securityType, and the next connect attempt picks it up.
     */
    private fun onConfirmTimeout() {
        hideLoading()
        // Show the popup once timer finishes
        if (REApplication.getInstance().getConnectionType() == ConnectionType.NONE) {
            val message = getString(R.string.infotainment_on_confirm)
            showConfirmDialog(requireContext(), message, object : AppUtils.AlertDialogListener {
                override fun onOkCLick() {
                    // Flips between the two types: "wpa3" becomes "wpa2", "wpa2" becomes "wpa3",
                    // and null, being unequal to "wpa3", becomes "wpa3".
                    securityType = if (securityType == "wpa3") {
                        "wpa2"
                    } else {
                        "wpa3"
                    }
                    Log.d(TAG, "Updated to $securityType")
                }

                override fun onCancelClick() {
                    Log.d(TAG, "onCancelClick")
                }
            })
        }
    }

    /**
     * Joins a saved cluster's network; a row lacking an SSID, passphrase or BSSID is ignored
     * without any message.
     */
    fun connectToDevice(position: Int, devices: List<MyDevice>) {
        val device = devices[position]
        val lastConnectedDevice =
            ConnectedDevicePrefs.getLastConnectedDevice(requireContext())
        if (device.ssid != null && device.passKey != null && device.bssid != null) {
            // Clear any previous timers
            connectTimeoutRunnable?.let { connectHandler.removeCallbacks(it) }
            confirmTimeoutRunnable?.let { timeoutHandler.removeCallbacks(it) }
            // Registers the base activity's connection receiver; onDisconnectClick unregisters it.
            if (REApplication.getInstance().getBaseActivity() != null) {
                println("REBaseActivityregistering receiver as connet button clicked")
                REApplication.getInstance().getBaseActivity().registerConnectionReceiver()
            }
            // Start 30-second timer
            if (lastConnectedDevice != null && lastConnectedDevice.type == ConnectionType.INFOTAINMENT.toString() && lastConnectedDevice.ssid == device.ssid) {
                // Loading with a 30 s auto-hide is shown only when reconnecting to the cluster
                // that was last connected.
                showLoading()
                connectTimeoutRunnable = Runnable {
                    hideLoading()
                }
                connectHandler.postDelayed(connectTimeoutRunnable!!, 30000)
            }
            Log.d(TAG, "SecurityType: $securityType")
            // As in onResume, the security-type prompt is timed only when no device was ever
            // connected.
            if (context?.let { ConnectedDevicePrefs.getLastConnectedDevice(it) } == null) {
                startConfirmTimer()
            }
            Log.d(TAG, "AutoConnectionTimer: ${REApplication.getInstance().isAutoConnectionTimerRunning()}")
            Log.d(TAG, "LastConnected: ${lastConnectedDevice?.ssid}")
            Log.d(TAG, "CurrentDevice: ${device.ssid}")
            // When the app's auto-connection timer is already reconnecting to this same cluster,
            // no second join starts; the loading and timers set above stay armed.
            if (REApplication.getInstance().isAutoConnectionTimerRunning() && device.ssid == lastConnectedDevice?.ssid) {
                return
            }
            // Announced by local broadcast before the join begins.
            sendConnectionInit()
            val config =
                device.ssid?.let {
                    WifiNetworkConfiguration.Builder().setSsid(it).setPassphrase(device.passKey!!)
                        .setBssid(device.bssid!!).setAutoConnect(true).apply {
                            if (securityType != null) {
                                setSecurityType(securityType!!)
                            }
                        }.build()
                }
            // The builder runs inside device.ssid?.let, and the check above guarantees a non-null
            // SSID, so config is set by this point.
            connectionManager?.connect(config!!)
            Log.d(TAG, "Manual connection triggered")

        }

    }

    /**
     * Builds a fresh adapter over devices and attaches the row-tap and options-button listeners.
     */
    private fun setAdapter() {
        if (context != null) {
            adapter = ManageDeviceAdapter(requireContext(), devices as ArrayList<MyDevice>)
            adapter!!.itemClickListener = (object : ItemActionListener<List<MyDevice>> {
                override fun onItemAction(position: Int, item: List<MyDevice>) {
                    // The tap is logged for analytics before any connect or dialog.
                    val bundle = Bundle()
                    bundle.putString("screenname", "K Dash Manage Device Screen")
                    bundle.putString("eventCategory", "k_dash_navigation")
                    bundle.putString("eventAction", "manage_device_selected")
                    bundle.putString("eventLabel", "Existing Device")
                    if (REApplication.getInstance().isDeviceConnected()) {
                        bundle.putString("connection_status", "active")
                        bundle.putString("deviceName", REApplication.getInstance().getConnectedDeviceName())
                    } else {
                        bundle.putString("connection_status", "inactive")
                        bundle.putString("deviceName", "NA")
                    }
                    AppUtils.logEvent("k_dash_navigation", bundle)
                    // With nothing connected a tap starts a connection; otherwise tapping the
                    // connected row opens the disconnect panel and tapping any other row warns
                    // that a device is already connected.
                    if (REApplication.getInstance().getConnectionType() == ConnectionType.NONE) {
                        onDeviceSelected(position, item)
                    } else {
                        if (item.get(position).isConnected) {
                            binding.deviceEmptyView.container.visibility = View.VISIBLE
                            val bundle = Bundle()
                            bundle.putString("screenname", "K Dash Disconnect Screen")
                            if (REApplication.getInstance().getConnectionType() == ConnectionType.TRIPPER) {
                                bundle.putString("connection_type", "Tripper")
                            } else if (REApplication.getInstance().getConnectionType() ==
                                ConnectionType.INFOTAINMENT
                            ) {
                                bundle.putString("connection_type", "Infotainment")
                            }
                            AppUtils.logEvent("openScreen", bundle)
                        } else {
                            // The dialog's answer is reported to this fragment as
                            // AppUtils.ConfirmCallback.
                            AppUtils.showYesNoDialog(getContext(), getString(R.string.device_already_connected), this@ManageDevicesFragment)
                        }
                    }
                }

                override fun onCancel() {
                    Log.d(TAG, "showInfoLayout")
                }
            })

            // Opens the options sheet matching the row's type: the tipView sheet for trippers, and
            // the statusView sheet titled with the SSID for clusters.
            adapter!!.buttonClickListener = (object : OnLocationOptionListener<Int> {
                override fun onButtonClick(position: Int) {
                    // Position is applied to the persisted list, so it relies on the adapter
                    // showing that list in the same order.
                    val devices = ConnectedDevicePrefs.getMyDevices()
                    val mutableDevices = devices.toMutableList()
                    // An out-of-range position, or a row of any other type, opens no sheet.
                    if (devices.isNotEmpty() && position < devices.size) {
                        val tempDevice = devices.get(position)
                        var flag = false
                        if (tempDevice.type == ConnectionType.TRIPPER.toString()) {
                            flag = true
                        }
                        if (flag) {
                            optionsSelectedPosition = position
                            binding.tipView.layoutBottom.visibility = View.VISIBLE
                        } else if (tempDevice.type == ConnectionType.INFOTAINMENT.toString()) {
                            optionsSelectedPosition = position
                            binding.statusView.detailText.text = mutableDevices[position].ssid
                            binding.statusView.navigationItem.visibility = View.VISIBLE
                        }
                    }
                }

                fun onItemRemoved(position: Int, list: Int) {}

                fun onItemChanged(position: Int, list: Int) {}

            })
            binding.deviceRecyclerView.adapter = adapter
        }

    }

    /**
     * Local broadcast sent before each join; this fragment only sends it.
     */
    private fun sendConnectionInit() {
        val intent = Intent("connection_init")
        LocalBroadcaster.getInstance(requireContext()).sendBroadcast(intent)
    }

    /**
     * Shows the header overlay, then after 2000 ms hides it along with the loading indicator.
     */
    private fun showConnectingOverlayBriefly() {
        activity?.runOnUiThread { binding.headerLayout.root.visibility = View.VISIBLE }
        val hideOverlayRunnable = Runnable {
            binding.headerLayout.root.visibility = View.GONE
            hideLoading()
        }
        mainHandler.removeCallbacks(hideOverlayRunnable)
        mainHandler.postDelayed(hideOverlayRunnable, 2000)
    }

    /**
     * Shows an in-layout notice when Wi-Fi is off; both of its buttons only hide it, and
     * onDeviceSelected goes on to join either way.
     */
    private fun showWifiDisabledPrompt() {
        val wm = requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wm.isWifiEnabled) {
            binding.messageView.actionLayout.visibility = View.VISIBLE
            binding.messageView.actionButton.setOnClickListener {
                binding.messageView.actionLayout.visibility = View.GONE
            }
            binding.messageView.rightImage.setOnClickListener { binding.messageView.actionLayout.visibility = View.GONE }
        }
    }


    /**
     * Two-button dialog built from dialog_customalert; the positive button calls onOkCLick and the
     * negative onCancelClick, each after dismissing the dialog.
     */
    fun showConfirmDialog(context: Context, message: String, onClickListener: AppUtils.AlertDialogListener) {
        try {
            val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            @SuppressLint("InflateParams") val view = mInflater.inflate(R.layout.dialog_customalert, null)
            val textView: TextView = view.findViewById<TextView>(R.id.textView_alert_message) as TextView
            textView.text = message
            val buttonOK: TextView = view.findViewById<TextView>(R.id.textView_alert_okbutton) as TextView
            buttonOK.text = getString(R.string.text_yes_cancel)
            val buttonCancel = view.findViewById<TextView>(R.id.textView_alert_cancel_button) as TextView

            buttonCancel.visibility = View.VISIBLE
            buttonCancel.text = getString(R.string.no)

            val builder = AlertDialog.Builder(context)
            builder.setView(view)
            builder.setCancelable(true)
            // Kept in the field so onNetworkAvailable can dismiss it if a join succeeds before the
            // user answers.
            dialog = builder.create()
            dialog?.show()

            buttonOK.setOnClickListener { v: View? ->
                dialog?.dismiss()
                onClickListener.onOkCLick()
            }
            buttonCancel.setOnClickListener { v: View? ->
                dialog?.dismiss()
                onClickListener.onCancelClick()
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Records the tapped row, then connects by type: clusters over Wi-Fi, trippers over Bluetooth
     * once it is on.
     */
    private fun onDeviceSelected(position: Int, ssids: List<MyDevice>) {
        connectingIndex = position
        connectingDevice = ssids[position]
        if (connectingDevice?.type == ConnectionType.INFOTAINMENT.toString()) {
            showWifiDisabledPrompt()
            connectToDevice(position, ssids)
        } else if (connectingDevice?.type == ConnectionType.TRIPPER.toString()) {
            // A tripper row without a tripperId is ignored.
            val deviceIp = connectingDevice!!.tripperId
            if (deviceIp != null) {
                // With no Bluetooth adapter or Bluetooth off, the user is asked to turn it on, and
                // onBluetoothEnableResult continues with connectingDevice.
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                    showLoading()
                    bluetoothRequested = true
                    try {
                        // An IllegalArgumentException from connect ends the attempt and hides the
                        // indicator.
                        bluetoothService.connect(deviceIp,false)
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                        hideLoading()
                    }
                } else {
                    requestBluetoothEnable()
                }
            }
        }
    }

    /**
     * The system's answer is delivered to onBluetoothEnableResult through resultLauncher.
     */
    private fun requestBluetoothEnable() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        resultLauncher?.launch(enableBtIntent)

    }

    /**
     * On RESULT_OK repeats onDeviceSelected's Bluetooth connect for connectingDevice; any other
     * result, including the user declining, only shows a warning.
     */
    private fun onBluetoothEnableResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            showLoading()
            bluetoothRequested = true
            try {
                // Nothing is attempted when connectingDevice or its tripperId is null.
                connectingDevice?.tripperId?.let { bluetoothService.connect(it, false) }
            } catch (e: IllegalArgumentException) {
                hideLoading()
                e.printStackTrace()
            }
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.warning_bluetooth_turn_on),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Sets isConnected on the rows in place, according to the app's connection type, and returns
     * the same list.
     */
    private fun markConnectedDevices(deviceList: ArrayList<MyDevice>): ArrayList<MyDevice> {
        val lastConnectedDevice =
            context?.let { ConnectedDevicePrefs.getLastConnectedDevice(it) }
        for ((index, element) in deviceList.withIndex()) {
            // INFOTAINMENT marks the row whose SSID equals the connected device name; TRIPPER
            // marks the first row whose tripperId matches the last-connected device and stops;
            // NONE clears every flag. Unmatched rows keep their flag. Example: TRIPPER, last
            // tripperId T, rows [cluster, tripper T, tripper U] replaces row 1 and never visits
            // row 2.
            if (REApplication.getInstance().getConnectionType() == ConnectionType.INFOTAINMENT) {
                markInfotainmentConnected(element, deviceList, index)
            }

            if (REApplication.getInstance().getConnectionType() == ConnectionType.TRIPPER) {
                if (markTripperConnected(lastConnectedDevice, false, element, deviceList, index)) {
                    break
                }
            }
            // Copies the row with isConnected false; every other field carries over.
            if (REApplication.getInstance().getConnectionType() == ConnectionType.NONE) {
                deviceList[index] = MyDevice(
                    isConnected = false,
                    type = element.type,
                    ssid = element.ssid,
                    passKey = element.passKey,
                    bssid = element.bssid,
                    name = element.name,
                    chassisNo = element.chassisNo,
                    displayName = element.displayName,
                    tripperId = element.tripperId,
                    serialNumber = element.serialNumber
                )
            }
        }
        return deviceList
    }

    /**
     * Replaces the row with a connected cluster entry when its SSID matches the connected device
     * name; tripper-only fields are dropped.
     */
    private fun markInfotainmentConnected(
        device: MyDevice, deviceList: ArrayList<MyDevice>, index: Int
    ) {
        if (REApplication.getInstance().getConnectionType() == ConnectionType.INFOTAINMENT) {
            val isCurrent = REApplication.getInstance().getConnectedDeviceName() == device.ssid
            if (isCurrent) {
                deviceList[index] = MyDevice(
                    isConnected = isCurrent,
                    type = ConnectionType.INFOTAINMENT.toString(),
                    ssid = device.ssid,
                    passKey = device.passKey,
                    bssid = device.bssid,
                    name = device.name,
                    chassisNo = device.chassisNo,
                    displayName = null,
                    tripperId = null,
                    serialNumber = null
                )
            }
        }
    }

    /**
     * Returns true once it has marked the row matching the last-connected tripper, which tells
     * markConnectedDevices to stop; returns false when the last-connected device is missing or is
     * not a tripper.
     */
    private fun markTripperConnected(
        lastConnectedDevice: MyDevice?, flag: Boolean, element: MyDevice, deviceList: ArrayList<MyDevice>, index: Int
    ): Boolean {
        println("Mira + last Conection type" + lastConnectedDevice?.type)
        if (lastConnectedDevice?.type == ConnectionType.TRIPPER.toString()) {
            println("Mira + last Conected" + lastConnectedDevice!!.tripperId)
            println("Mira + element" + element.tripperId)
            val isConnected =
                (lastConnectedDevice.tripperId == element.tripperId)
            if (isConnected) {
                // Cluster-only fields are dropped and name is taken from displayName.
                deviceList[index] = MyDevice(
                    isConnected = isConnected,
                    type = ConnectionType.TRIPPER.toString(),
                    ssid = null,
                    passKey = null,
                    bssid = null,
                    name = element.displayName,
                    chassisNo = null,
                    displayName = element.displayName,
                    tripperId = element.tripperId,
                    serialNumber = element.serialNumber
                )
                return true
            }
        }
        return false
    }

    /**
     * Rebuilds the rows from clusterDetailResponse, clusters first and then trippers, all
     * unconnected, then marks, orders and persists them; returns an empty list while detached.
     */
    private fun buildDeviceList(): ArrayList<MyDevice> {
        if (context == null) {
            return ArrayList()
        }
        val saving: ArrayList<MyDevice> = ArrayList()
        val infoArrayList = clusterDetailResponse?.tripperList
        Log.d(TAG, "clusterInfoList: ${clusterDetailResponse?.clusterInfoList?.size}")
        // Clusters without an SSID are skipped.
        clusterDetailResponse?.clusterInfoList?.forEach { item ->
            if (item.ssid != null) saving.add(
                MyDevice(
                    isConnected = false,
                    type = ConnectionType.INFOTAINMENT.toString(),
                    ssid = item.ssid,
                    passKey = item.passKey,
                    bssid = item.bssid,
                    name = null,
                    chassisNo = item.chassisNo,
                    displayName = null,
                    tripperId = null,
                    serialNumber = null
                )
            )
        }
        // Every tripper is added, with its name copied into both name and displayName.
        infoArrayList?.forEach { item ->
            saving.add(
                MyDevice(
                    isConnected = false,
                    type = ConnectionType.TRIPPER.toString(),
                    ssid = null,
                    passKey = null,
                    bssid = null,
                    name = item.name,
                    chassisNo = null,
                    displayName = item.name,
                    tripperId = item.tripperID,
                    serialNumber = item.serialNumber
                )
            )
        }
        Log.d(TAG, "DevicesList: ${saving.size}")
        // updateDeviceStatuses persists the marked list and updates the adapter; the method
        // returns what ConnectedDevicePrefs then holds, so the shown rows and the rows the option
        // handlers index come from one store.
        updateDeviceStatuses(markConnectedDevices(saving))
        return ConnectedDevicePrefs.getMyDevices() as ArrayList<MyDevice>
    }

    /**
     * While a connection exists, records each connected row as last connected and moves it to
     * index 0; while none exists, clears stale connected flags. Then shows and persists the list.
     */
    fun updateDeviceStatuses(devices: MutableList<MyDevice>) {
        devices.forEachIndexed { index, current ->
            if (current.isConnected == true && REApplication.getInstance().getConnectionType() != ConnectionType.NONE) {
                context?.let { ConnectedDevicePrefs.saveLastConnectedDevice(current, it) }
                // Example: [A, B(connected), C] becomes [B, A, C]. The row swapped into this index
                // was already visited, so the loop does not check it again.
                Collections.swap(devices, 0, index)
            } else if (current.isConnected == true && REApplication.getInstance().getConnectionType() == ConnectionType.NONE) {
                var device = devices[index]
                devices[index] = MyDevice(
                    isConnected = false,
                    type = device.type,
                    ssid = device.ssid,
                    passKey = device.passKey,
                    bssid = device.bssid,
                    name = device.name,
                    chassisNo = device.chassisNo,
                    displayName = device.displayName,
                    tripperId = device.tripperId,
                    serialNumber = device.serialNumber
                )
            }
        }
        // refreshDeviceListUi takes an ArrayList, hence the cast; the adapter update itself is
        // posted to the UI thread.
        refreshDeviceListUi(devices as ArrayList<MyDevice>)
        ConnectedDevicePrefs.setMyDevices(devices)
    }

    /**
     * Does nothing while the fragment is detached or before setAdapter has run.
     */
    private fun refreshDeviceListUi(list: ArrayList<MyDevice>) {
        activity?.runOnUiThread { adapter?.updateDevices(list) }
    }

    /**
     * Called with true only after a cluster save, and with false on first view, after a tripper
     * save and after a deletion.
     */
    private fun fetchClusterDetails(fromFirestore: Boolean) {
        Log.d(TAG, "getClusterDetailsFromFirestore: $fromFirestore")
        // Loading is shown only for the fragment's own fetches. The result arrives in
        // onClusterInfoReceived.
        if (!fromFirestore) showLoading()
        fetchingFromFirestore = fromFirestore
        viewModel.fetchClusterInfo(this)
    }

    /**
     * Network status based on connected state.
     *
     * @param network, ipAddress.
     */
    override fun onNetworkAvailable(network: Network, ipAddress: String?) {
        Logger.logDebug(TAG, "onNetworkConnected")
        // Without a pending SSID a saved cluster was joined: the prompt closes, the working
        // security type is saved, the type becomes INFOTAINMENT and, when an IP was reported and
        // the view exists, the tapped row is saved as last connected and the list re-marked.
        if (ssid == null) {
            hideLoading()
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }

            if (securityType != null) {
                ConnectedDevicePrefs.saveSecurityType(requireContext(), securityType!!)
            }
            REApplication.getInstance().setConnectionType(ConnectionType.INFOTAINMENT)
            var newList = ConnectedDevicePrefs.getMyDevices().toMutableList()

            if (!ipAddress.isNullOrEmpty() && view != null) {

                if (connectingDevice != null) {
                    ConnectedDevicePrefs.saveLastConnectedDevice(connectingDevice!!, requireContext())
                }
                updateDeviceStatuses(markConnectedDevices(ArrayList(newList)))

            }
        } else {
            // With a pending SSID the join is only the first step, so loading stays up until
            // onRxCommandsReceived reports the link.
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
            if (securityType != null) {
                ConnectedDevicePrefs.saveSecurityType(requireContext(), securityType!!)
            }
            REApplication.getInstance().setConnectionType(ConnectionType.INFOTAINMENT)
            showLoading()
        }
    }

    /**
     * Fetches OTAP details; the map goes to otapMap and the details to sharedInstance, while a
     * failure is only logged and leaves both as they were.
     */
    private fun registerOtapListener() {
        PairingService.getInstance().fetchOtapDetails(object : ResponseListener {
            override fun onResponse(info: ClusterDetailResponse?, map: Map<String, Any>?) {
                if (map != null) {
                    otapMap = map as HashMap<String, Any>
                }
                if (info != null) {
                    sharedInstance = info
                }
            }

            override fun onFailure(message: String?) {
                Log.d(TAG, "onOTAPFirestoreFailure")
            }
        })
    }

    /**
     * Closes the disconnect panel without disconnecting.
     */
    fun onDisconnectDismissClick(v: View) {
        binding.deviceEmptyView.container.visibility = View.GONE
    }

    /**
     * Logs analytics, then ends the current connection according to its type; with type NONE only
     * the analytics are logged.
     */
    fun onDisconnectClick(v: View) {
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Disconnect Screen")
        bundle.putString("eventCategory", "k_dash_navigation")
        bundle.putString("eventAction", "disconnect_device")
        if (REApplication.getInstance().isDeviceConnected()) {
            bundle.putString("connection_status", "active")
            bundle.putString("deviceName", REApplication.getInstance().getConnectedDeviceName())
        } else {
            bundle.putString("connection_status", "inactive")
            bundle.putString("deviceName", "NA")
        }
        bundle.putString("screenname", "K Dash Disconnect Screen")
        if (REApplication.getInstance().getConnectionType() == ConnectionType.TRIPPER) {
            bundle.putString("connection_type", "Tripper")
        } else if (REApplication.getInstance().getConnectionType() ==
            ConnectionType.INFOTAINMENT
        ) {
            bundle.putString("connection_type", "Infotainment")
        } else {
            bundle.putString("connection_type", "NA")
        }
        AppUtils.logEvent("openScreen", bundle)
        // disconnect according to the current connection type (tripper/infotainment)
        if (REApplication.getInstance().getConnectionType() == ConnectionType.INFOTAINMENT
        ) {
            bundle.putString("connection_type", "Infotainment")
            // The user-disconnect flag is set before disconnecting, as in resetConnectionState and
            // onRemoveDeviceClick; the receiver registered by connectToDevice is then
            // unregistered.
            REApplication.getInstance().setWifiDisconnectedByUser(true)
            connectionManager?.disconnect()
            REApplication.getInstance().wifiSessionActive = false
            binding.deviceEmptyView.container.visibility = View.GONE

            if (REApplication.getInstance().getBaseActivity() != null) {
                println("REBaseActivityUnregistering receiver as disconnet button clicked")
                REApplication.getInstance().getBaseActivity().unregisterConnectionReceiver()
            }
        } else if (REApplication.getInstance().getConnectionType() == ConnectionType.TRIPPER) {
            // A tripper is closed over Bluetooth after the disconnect is marked as user-made.
            REApplication.getInstance().setDisconnectedByUser(true)
            bluetoothService.close()

        }
        bundle.putString("connection_type", "Tripper")
    }

    /**
     * Cancels a removal: logs analytics, clears the selection and hides the remove-confirm panel.
     */
    fun onMoreInfoCloseClick(v: View) {
        val bundle = Bundle()

        bundle.putString("screenname", "K Dash Manage Device Screen")
        bundle.putString("eventCategory", "k_dash_navigation")
        bundle.putString("eventAction", "device_connection_more_info")
        bundle.putString("eventLabel", "Close")
        if (REApplication.getInstance().getConnectionType() == ConnectionType.TRIPPER) {
            bundle.putString("connection_type", "Tripper")
        } else if (REApplication.getInstance().getConnectionType() ==
            ConnectionType.INFOTAINMENT
        ) {
            bundle.putString("connection_type", "Infotainment")
        } else {
            bundle.putString("connection_type", "NA")
        }
        if (REApplication.getInstance().isDeviceConnected()) {
            bundle.putString("connection_status", "active")
            bundle.putString("deviceName", REApplication.getInstance().getConnectedDeviceName())
        } else {
            bundle.putString("connection_status", "inactive")
            bundle.putString("deviceName", "NA")
        }
        AppUtils.logEvent("k_dash_navigation", bundle)
        optionsSelectedPosition = -1
        binding.emptyStateView.containerLayout.visibility = View.GONE
    }

    /**
     * Opens InfotainmentActivity for the selected cluster. Does nothing while an unsaved cluster
     * exists, and must run while a sheet is open, since an index of -1 makes the list lookup
     * throw.
     */
    fun onInfotainmentMoreInfoClick(v: View) {
        val bundle = Bundle()

        bundle.putString("screenname", "K Dash Manage Device Screen")
        bundle.putString("eventCategory", "k_dash_navigation")
        bundle.putString("eventAction", "device_connection_more_info")
        bundle.putString("eventLabel", "Close")
        if (REApplication.getInstance().getConnectionType() == ConnectionType.TRIPPER) {
            bundle.putString("connection_type", "Tripper")
        } else if (REApplication.getInstance().getConnectionType() ==
            ConnectionType.INFOTAINMENT
        ) {
            bundle.putString("connection_type", "Infotainment")
        } else {
            bundle.putString("connection_type", "NA")
        }
        if (REApplication.getInstance().isDeviceConnected()) {
            bundle.putString("connection_status", "active")
            bundle.putString("deviceName", REApplication.getInstance().getConnectedDeviceName())
        } else {
            bundle.putString("connection_status", "inactive")
            bundle.putString("deviceName", "NA")
        }
        AppUtils.logEvent("k_dash_navigation", bundle)
        if (REApplication.getInstance().unsavedDevice == null) {
            val myDevices = ConnectedDevicePrefs.getMyDevices()
            var listData = myDevices.toMutableList()
            binding.statusView.navigationItem.visibility = View.GONE
            val intent = Intent(
                activity?.applicationContext, InfotainmentActivity::class.java
            )
            val currentDevice = listData[optionsSelectedPosition]
            optionsSelectedPosition = -1
            // Falls back to displayName when the row has no SSID.
            intent.putExtra("devicename", currentDevice.ssid ?: currentDevice.displayName)
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit)
        }
    }

    /**
     * Closes the cluster sheet and clears the selection.
     */
    fun onInfotainmentMoreInfoClose(v: View) {
        optionsSelectedPosition = -1
        binding.statusView.navigationItem.visibility = View.GONE
    }

    /**
     * Refetches the list, shows the removal banner and hides the indicator.
     */
    override fun onInfotainmentDeleteSuccess() {
        onDeviceDeleteSuccess(ConnectionType.INFOTAINMENT.toString())
        hideLoading()
    }

    /**
     * Adding is allowed with nothing connected, or while a tripper is connected if the
     * last-connected device is a cluster or none is stored; otherwise an already-connected warning
     * appears.
     */
    public fun onAddDeviceClick(v: View) {
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Manage Device Screen")
        bundle.putString("eventCategory", "k_dash_navigation")
        bundle.putString("eventAction", "manage_device_selected")
        bundle.putString("eventLabel", "New Device")
        if (REApplication.getInstance().isDeviceConnected()) {
            bundle.putString("connection_status", "active")
            bundle.putString("deviceName", REApplication.getInstance().getConnectedDeviceName())
        } else {
            bundle.putString("connection_status", "inactive")
            bundle.putString("deviceName", "NA")
        }
        AppUtils.logEvent("k_dash_navigation", bundle)
        if (REApplication.getInstance().getConnectionType() == ConnectionType.NONE) {
            launchSelectDeviceScreen()
        } else if (REApplication.getInstance().getConnectionType() == ConnectionType.TRIPPER) {
            val lastConnectedDevice =
                ConnectedDevicePrefs.getLastConnectedDevice(requireContext())
            if (lastConnectedDevice!= null && lastConnectedDevice.type == ConnectionType.INFOTAINMENT.name) {
                launchSelectDeviceScreen()
            }else if (lastConnectedDevice == null) {
                launchSelectDeviceScreen()
            } else
                AppUtils.showYesNoDialog(getContext(), getString(R.string.device_already_connected), this)
        } else if (REApplication.getInstance().getConnectionType() == ConnectionType.INFOTAINMENT) {
            AppUtils.showYesNoDialog(getContext(), getString(R.string.device_already_connected), this)
        }
    }

    private fun launchSelectDeviceScreen() {
        val intent = Intent(activity?.applicationContext, SelectDeviceActivity::class.java)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit)
    }

    /**
     * Resets the app to no connection and no unsaved device, then rebuilds the rows from the last
     * fetched DeviceBundle; with type NONE every row ends unconnected.
     */
    override fun onConnectionError(connectionError: ConnectivityState, message: String) {
        hideLoading()
        Logger.logDebug(TAG, "onConnectionError: ${connectionError.name}")
        REApplication.getInstance().setConnectionType(ConnectionType.NONE)
        REApplication.getInstance().setUnsavedDevice(null)
        REApplication.getInstance().setClusterConnected(false)
        val newList = markConnectedDevices(buildDeviceList())
        updateDeviceStatuses(newList)
        refreshDeviceListUi(newList)
    }

    /**
     * A null result only hides the indicator and keeps the current list; otherwise the bundle is
     * stored, shared through ClusterDetailsHolder and the list rebuilt.
     */
    override fun onClusterInfoReceived(responseObject: DeviceBundle?) {
        Log.d(TAG, "onDeviceDataReceived: ${responseObject?.clusterInfoList?.size}")
        if (responseObject != null) {
            hideLoading()
            clusterDetailResponse = responseObject
            ClusterDetailsHolder.getInstance().setClusterDetailResponseFirestore(responseObject)
            refreshDeviceList()
        } else hideLoading()
    }

    /**
     * Also reports cluster save failures, through onClusterSaveFailure.
     */
    override fun onInfotainmentDeleteFailure(message: String?) {
        if (context != null) {
            hideLoading()
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only shows the message; the loading indicator is left as it is.
     */
    override fun onTripperSaveFailure(message: String) {
        if (view != null) {
            activity?.runOnUiThread {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * After a cluster save, clears the pending SSID so onResume stops rejoining it, then refetches
     * without the indicator; skipped once the view is gone.
     */
    fun onApiSaveAndSyncSuccess() {
        Log.d(TAG, "onApiSuccess")
        if (view != null) {
            clearSsid()
            shouldFinish = false
            // Launched on the main dispatcher so the fetch starts on the UI thread whichever
            // thread reported the save.
            GlobalScope.launch(Dispatchers.Main) {
                fetchClusterDetails(true)
            }
        }
    }

    /**
     * Only entering safe mode shows a dialog; leaving it does nothing here.
     */
    override fun onSafeModeStatus(isSafeMode: Boolean) {
        Log.d(TAG, "safeModeStatus: $isSafeMode")
        println(" Testing - safeModeStatus command from joystick")
        if (isSafeMode) {
            activity?.runOnUiThread { showSafeModeDialog() }
        }
    }

    /**
     * Both buttons only log.
     */
    private fun showSafeModeDialog() {
        val dialogMessage = getString(R.string.safe_mode_message)
        AppUtils.showOkCancelDialog(requireContext(), dialogMessage, object : AppUtils.AlertDialogListener {
            override fun onOkCLick() {
                Log.d(TAG, "onOkCLick")
            }

            override fun onCancelClick() {
                Log.d(TAG, "onCancelClick")
            }
        })
    }

    /**
     * The indicator is hidden even while detached; the message appears only while attached.
     */
    override fun onTripperDeleteFailure(message: String?) {
        hideLoading()
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Clears both the field and the stored copy, because onResume re-reads the store.
     */
    private fun clearSsid() {
        ssid = null
        SecureVehicleStore.saveSsid(null)
    }

    /**
     * @param isAuthenticated flag
     */
    override fun onAuthStatus(isAuthenticated: Boolean) {
        Log.d(TAG, "onAuthStatus")
        // On success the rows are rebuilt on the UI thread from the last fetched bundle; no new
        // fetch is made.
        if (isAuthenticated) {
            activity?.runOnUiThread { refreshDeviceList() }
        }
    }

    /**
     * Drops the Wi-Fi join after a failed new-cluster link, marking the disconnect as user-made
     * first.
     */
    private fun resetConnectionState() {
        REApplication.getInstance().setWifiDisconnectedByUser(true)
        connectionManager?.disconnect()
        REApplication.getInstance().wifiSessionActive = false
    }

    override fun onOkCLick() {

    }

    /**
     * Opens tripper settings for the selected row; it needs an open sheet, since -1 makes the list
     * lookup throw.
     */
    fun onDeviceSettingsClick(v: View) {
        val myDevices = ConnectedDevicePrefs.getMyDevices()
        var currentDevice = myDevices[optionsSelectedPosition]
        val intent = Intent(
            context, DeviceSettingsActivity::class.java
        )
        intent.putExtra("devicename", currentDevice.displayName)
        intent.putExtra("connectionstatus", currentDevice.isConnected)
        // Null while registerOtapListener has not received a map.
        intent.putExtra("otapmap", otapMap)
        // The index travels as a string extra.
        intent.putExtra("deviceindexinArraylist", optionsSelectedPosition.toString())
        context?.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit)
        optionsSelectedPosition = -1
        binding.tipView.layoutBottom.visibility = View.GONE
    }

    /**
     * Same path as any cluster save: clear the SSID and refetch.
     */
    override fun onClusterSaveSuccess() {
        Log.d(TAG, "onSaveSuccess")
        onApiSaveAndSyncSuccess()
    }

    /**
     * The message is shown through the cluster-delete failure handler.
     */
    override fun onClusterSaveFailure(message: String) {
        Log.d(TAG, "onSaveFailure")
        onInfotainmentDeleteFailure(message)
    }

    override fun onTripperSaveSuccess() {
        println("MiraTripper Saved Successfully")
        // TripperDetails saved, now fetch cluster details
        GlobalScope.launch(Dispatchers.Main) {
            fetchClusterDetails(false)
        }
    }

    /**
     * Hides the indicator, then refetches and shows the removal banner.
     */
    override fun onTripperDeleteSuccess() {
        println("MiraTripper Deleted Successfully")
        hideLoading()
        onDeviceDeleteSuccess(ConnectionType.TRIPPER.toString())
    }

    /**
     * Swaps the cluster options sheet for the remove-confirm panel; onRemoveDeviceClick confirms
     * and onMoreInfoCloseClick cancels.
     */
    fun showRemoveInfotainmentConfirm(v: View) {
        binding.statusView.navigationItem.visibility = View.GONE
        binding.emptyStateView.containerLayout.visibility = View.VISIBLE
        binding.emptyStateView.messageText.text = getString(R.string.infotainment_remove_confirm)
        val bundle1 = Bundle()
        bundle1.putString("screenname", "K Dash Manage Device Screen")
        bundle1.putString("eventCategory", "k_dash_navigation")
        bundle1.putString("eventAction", "device_connection_more_info")
        bundle1.putString("eventLabel", "Remove")
        if (REApplication.getInstance().getConnectionType() == ConnectionType.TRIPPER) {
            bundle1.putString("connection_type", "Tripper")
        } else if (REApplication.getInstance().getConnectionType() ==
            ConnectionType.INFOTAINMENT
        ) {
            bundle1.putString("connection_type", "Infotainment")
        } else {
            bundle1.putString("connection_type", "NA")
        }
        if (REApplication.getInstance().isDeviceConnected()) {
            bundle1.putString("connection_status", "active")
            bundle1.putString("deviceName", REApplication.getInstance().getConnectedDeviceName())
        } else {
            bundle1.putString("connection_status", "inactive")
            bundle1.putString("deviceName", "NA")
        }

        AppUtils.logEvent("k_dash_navigation", bundle1)
    }

    /**
     * Tripper counterpart of the panel above, without analytics.
     */
    fun showRemoveTripperConfirm(v: View) {
        binding.tipView.layoutBottom.visibility = View.GONE
        binding.emptyStateView.containerLayout.visibility = View.VISIBLE
        binding.emptyStateView.messageText.text = getString(R.string.tripper_remove_confirm)
    }

    fun onTripperMoreInfoClose(v: View) {
        optionsSelectedPosition = -1
        binding.tipView.layoutBottom.visibility = View.GONE
    }

    /**
     * On the main thread, refetches the list, clears the last-connected record when it is the
     * removed device or an unsaved cluster exists, and shows a banner.
     */
    private fun onDeviceDeleteSuccess(type: String) {
        GlobalScope.launch(Dispatchers.Main) {
            // Skipped entirely once the fragment is detached.
            if (context == null) return@launch
            fetchClusterDetails(false)
            val lastConnectedDevice =
                context?.let { ConnectedDevicePrefs.getLastConnectedDevice(it) }
            Log.d(TAG, "optionsSelectedPosition: $optionsSelectedPosition")
            // The record is checked only while a selection is still set and a last-connected
            // device exists.
            if (optionsSelectedPosition != -1 && lastConnectedDevice != null) {
                Log.d(TAG, "LastConnected SSID: ${lastConnectedDevice.ssid}")
                Log.d(TAG, "Selected SSID: ${deviceToRemove?.ssid}")
                // Clusters match on SSID and trippers on tripperId.
                if (deviceToRemove?.type == ConnectionType.INFOTAINMENT.toString() && lastConnectedDevice.ssid == deviceToRemove?.ssid) {
                    ConnectedDevicePrefs.saveLastConnectedDevice(
                        null, requireContext()
                    )
                    Log.d(TAG, "removed last connected cluster")
                } else if (deviceToRemove?.type == ConnectionType.TRIPPER.toString() && lastConnectedDevice.tripperId == deviceToRemove?.tripperId) {
                    ConnectedDevicePrefs.saveLastConnectedDevice(
                        null, requireContext()
                    )
                    Log.d(TAG, "removed last connected tripper")
                }
                Log.d(TAG, "unsavedDevice: ${REApplication.getInstance().unsavedDevice}")
                // An unsaved cluster also clears the record.
                if (REApplication.getInstance().unsavedDevice != null) {
                    ConnectedDevicePrefs.saveLastConnectedDevice(
                        null, requireContext()
                    )
                    Log.d(TAG, "removed last connected cluster")
                }
            }
            binding.deviceListHeader.container.visibility = View.VISIBLE
            // The cluster banner names the removed SSID; the tripper banner names nothing.
            if (type == ConnectionType.INFOTAINMENT.toString()) {
                binding.deviceListHeader.txt1.text = getString(
                    R.string.infotainment_remove_done,
                    deviceToRemove?.ssid
                )
            } else if (type == ConnectionType.TRIPPER.toString()) {
                binding.deviceListHeader.txt1.text = getString(R.string.tripper_remove_done)
            }



        }
    }

    /**
     * Hides the removal banner.
     */
    fun onRemoveDoneDismissClick(v: View) {
        binding.deviceListHeader.container.visibility = View.GONE
    }

    /**
     * Deletes the selected row through the matching deleter; results come back to the delete
     * success and failure callbacks. Needs an open sheet, as -1 makes the lookup throw.
     */
    fun onRemoveDeviceClick(v: View) {
        binding.emptyStateView.containerLayout.visibility = View.GONE
        deviceToRemove = ConnectedDevicePrefs.getMyDevices().toMutableList()[optionsSelectedPosition]
        // Passed to the tripper deleter along with the serial number.
        val deviceUid = AnalyticsLogger.getInstance().getStoredValue(
            context, "RandomUUID"
        )
        if (optionsSelectedPosition != -1 && deviceToRemove?.type == ConnectionType.TRIPPER.toString()) {
            // Any active tripper link is closed before the deletion request.
            if (REApplication.getInstance().getConnectionType() == ConnectionType.TRIPPER) {
                REApplication.getInstance().setDisconnectedByUser(true)
                bluetoothService.close()
            }
            val dataDeleter = TripperDataDeleter()
            // A tripper without a serial number is not deleted and no indicator appears.
            val serialNumber = deviceToRemove?.serialNumber ?: return
            showLoading()
            context?.let { dataDeleter.delTripperData(it, deviceUid, serialNumber, this) }

        }
        if (optionsSelectedPosition != -1 && deviceToRemove?.type == ConnectionType.INFOTAINMENT.toString()) {
            val dataDeleter = InfotainmentDataDeleter()
            // A cluster needs both chassis number and SSID; without either nothing happens.
            val chassisNo = deviceToRemove?.chassisNo ?: return
            val ssid = deviceToRemove?.ssid ?: return
            showLoading()
            // The current Wi-Fi join is dropped, as a user disconnect, before the deletion
            // request.
            REApplication.getInstance().setWifiDisconnectedByUser(true)
            connectionManager?.disconnect()
            REApplication.getInstance().wifiSessionActive = false
            context?.let { dataDeleter.delInfotainmentData(it, chassisNo, ssid, this) }
        }
    }

    /**
     * Rebuilds the rows from the fetched bundle, keeps an unsaved cluster on top until the fetch
     * contains its SSID, then rebuilds the adapter, fetches OTAP details and updates the add
     * button.
     */
    private fun refreshDeviceList() {
        devices = buildDeviceList()
        Log.d(TAG, "unsavedDevice ${REApplication.getInstance().unsavedDevice}")
        if (REApplication.getInstance().unsavedDevice != null) {
            if (clusterDetailResponse != null && !clusterDetailResponse!!.clusterInfoList.isNullOrEmpty()) {
                for (item in clusterDetailResponse!!.clusterInfoList) {
                    // Example: unsaved SSID X with fetched clusters [W, X] clears the unsaved
                    // device, so X appears once, as its saved row.
                    if (item.ssid == REApplication.getInstance().unsavedDevice.ssid) {
                        Log.d(TAG, "Device synced to Firestore")
                        REApplication.getInstance().setUnsavedDevice(null)
                        break
                    }
                }
                if (REApplication.getInstance().unsavedDevice != null) devices.add(0, REApplication.getInstance().unsavedDevice)
                setAdapter()
                registerOtapListener()
                updateAddButtonVisibility()
                return
            } else {
                // With no fetched clusters the unsaved row is always kept on top.
                devices.add(0, REApplication.getInstance().unsavedDevice)
            }
        }
        setAdapter()
        registerOtapListener()
        updateAddButtonVisibility()
    }

    /**
     * Hides the add-button area when trippers plus clusters total 10: 4 + 6 hides it, 3 + 6 shows
     * it, and a missing list shows it. Clusters without an SSID count here even though
     * buildDeviceList leaves them out.
     */
    private fun updateAddButtonVisibility() {
        val tripperSize = if (clusterDetailResponse != null && clusterDetailResponse!!.tripperList != null) {
            clusterDetailResponse?.tripperList?.size
        } else {
            null
        }
        val clusterSize = if (clusterDetailResponse != null && clusterDetailResponse!!.clusterInfoList != null) {
            clusterDetailResponse?.clusterInfoList?.size
        } else {
            null
        }
        if (tripperSize != null && clusterSize != null) {
            if ((tripperSize + clusterSize) == 10) {
                binding.containerLayout.visibility = View.GONE
            } else {
                binding.containerLayout.visibility = View.VISIBLE
            }
        } else {
            binding.containerLayout.visibility = View.VISIBLE
        }
    }

}

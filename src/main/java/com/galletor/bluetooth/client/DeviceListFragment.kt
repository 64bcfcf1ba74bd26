/*
 * Shows a live list of nearby devices. While its view exists, the screen runs a Bluetooth LE scan
 * and listens for local "scanresults" broadcasts that carry an address and an optional name. Each
 * result becomes a DeviceInfo that is appended unless an equal one is already listed, and then
 * every row is refreshed. Tapping a row sends the device in a "TripperInfoSaver" broadcast, then
 * sends "devicePaired", and finishes the host activity. The scan and the receiver start in
 * onCreateView and stop in onDestroyView, so they follow the view's life.
 */
package com.galletor.bluetooth.client

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import analytics.AppUtils
import app.binding.DeviceListFragmentBinding
import app.devicelist.RecyclerClickBinder
import bluetooth.DeviceInfo
import bluetooth.ScanResultHandler
import broadcast.LocalBroadcaster

/**
 * Screen that lists the bikes' devices found nearby: scans while shown, lists each found device, and a picked one is
 * handed to the device screen to be saved ("TripperInfoSaver") and reported paired ("devicePaired").
 */
class DeviceListFragment : Fragment() {
    /**
     * The adapter reads this list directly, and only onDevicesFound changes it, refreshing the
     * adapter each time.
     */
    private val devices = mutableListOf<DeviceInfo>()
    /**
     * The same handler object goes to startScan and stopScan, because Android matches the scan to
     * stop by its callback.
     */
    private val scanHandler = ScanResultHandler()
    private lateinit var binding: DeviceListFragmentBinding

    private val scanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without an address is ignored.
            val address = intent.getStringExtra("address") ?: return
            // When the broadcast has no name, the address is shown as the device name.
            val found = DeviceInfo("Android", "Active", false, false, intent.getStringExtra("name") ?: address, address,
                System.nanoTime(), "", address, AppUtils.getUserId(), Build.VERSION.RELEASE)
            // devices + found builds a new list. This matters because onDevicesFound clears
            // devices before copying, and passing devices itself would empty it.
            if (found !in devices) onDevicesFound(devices + found)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeviceListFragmentBinding.inflate(inflater)
        // Ties binding updates to the view's lifecycle, so they stop with onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFragment(this)
        // Each row is the platform's one-line text item showing the device's name, and row
        // positions index straight into devices.
        binding.destinationsList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = devices[position].name
            }
            override fun getItemCount() = devices.size
        }
        // The tapped position picks from the same list the adapter shows.
        RecyclerClickBinder.attachItemClick(binding.destinationsList) { position, _ -> onDevicePicked(devices[position]) }
        // Registered before the scan starts, so no early result broadcast is missed.
        LocalBroadcaster.getInstance(requireContext()).registerReceiver(scanReceiver, IntentFilter("scanresults"))
        // bluetoothLeScanner is null while Bluetooth is off, and then no scan is started.
        scanner()?.startScan(scanHandler)
        return binding.root
    }

    override fun onDestroyView() {
        // The scan stops first, then the receiver, so no new results arrive for a receiver about
        // to go.
        scanner()?.stopScan(scanHandler)
        LocalBroadcaster.getInstance(requireContext()).unregisterReceiver(scanReceiver)
        super.onDestroyView()
    }

    /**
     * Looked up again on each use instead of being stored, so it follows the adapter's current
     * state.
     */
    @SuppressLint("MissingPermission")
    private fun scanner() = requireContext().getSystemService(BluetoothManager::class.java).adapter.bluetoothLeScanner

    @SuppressLint("NotifyDataSetChanged")
    private fun onDevicesFound(deviceInfo: List<DeviceInfo>) {
        devices.clear()
        devices.addAll(deviceInfo)
        // Refreshes every row, because the list is replaced as a whole rather than edited item by
        // item.
        binding.destinationsList.adapter?.notifyDataSetChanged()
    }

    /** The picked device goes to the device screen, which saves it; the device chooser closes on "devicePaired". */
    private fun onDevicePicked(device: DeviceInfo) {
        val broadcaster = LocalBroadcaster.getInstance(requireContext())
        // Intent extras take only Parcelable or Serializable objects, so DeviceInfo travels as one
        // of these.
        broadcaster.sendBroadcast(Intent("TripperInfoSaver").putExtra("DeviceInfo", device))
        broadcaster.sendBroadcast(Intent("devicePaired"))
        // Closing the host activity also ends the scan, through onDestroyView.
        requireActivity().finish()
    }
}

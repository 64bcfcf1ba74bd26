/*
 * Shows a list of devices as rows with one of three looks: intermediate, connected or
 * disconnected. The device list comes from the constructor or from updateDevices, and each call to
 * updateDevices redraws every row. DeviceViewHolder.bind picks the look for one row. It uses the
 * device's own isConnected flag plus global state read from REApplication: the unsaved device, the
 * tripper dash auth result and the infotainment device name. Taps on the status, title or icon go
 * to itemClickListener, and taps on the action button go to buttonClickListener. The owner sets
 * both listeners after construction, and while a listener is null its taps are ignored.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.InfotainmentDeviceBinding
import app.service.callbacks.OnLocationOptionListener
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import model.MyDevice

/**
 * Returns the raw type string, which bind compares against ConnectionType values turned into text
 * with toString().
 */
private fun MyDevice.deviceType() = type

/** A cluster is known by its Wi-Fi name, a pod by the name the rider gave it. */
private fun MyDevice.nickname() = displayName ?: ssid

class ManageDeviceAdapter(private val context: Context, myDevices: List<MyDevice>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list as given; updateDevices swaps in a new reference and does not merge.
     */
    private var devices: List<MyDevice> = myDevices

    /**
     * Gets the row position together with the whole current list, not just the tapped device.
     */
    var itemClickListener: ItemActionListener<List<MyDevice>>? = null

    /**
     * Gets only the row position.
     */
    var buttonClickListener: OnLocationOptionListener<Int>? = null

    inner class DeviceViewHolder(private val binding: InfotainmentDeviceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Each listener keeps the position passed to this bind call. Because updateDevices
            // rebinds every row, these stored positions are refreshed whenever the list is
            // replaced through it.
            binding.statusText.setOnClickListener { itemClickListener?.onItemAction(position, devices); }
            binding.titleText.setOnClickListener { itemClickListener?.onItemAction(position, devices); }
            binding.iconImage.setOnClickListener { itemClickListener?.onItemAction(position, devices); }
            binding.actionButton.setOnClickListener { buttonClickListener?.onButtonClick(position); }
            // Despite the plural name, this holds the single device for this row.
            val myDevices = devices[position]
            Log.d("TestConnection", "MyDevices: " + myDevices)
            if (myDevices.isConnected) {
                // In the test below, a connected row gets the intermediate look only if it is of
                // infotainment type and one of two things holds. Either its nickname equals the
                // unsaved device's nickname, or the tripper dash auth is exactly false and its
                // nickname equals the infotainment device name. Because the check is == false, a
                // null auth result does not count.
                Log.d(
                    "ManageDeviceAdapter",
                    "tripperDashAuthSuccess: " + REApplication.getInstance().getTripperDashAuthSuccess()
                )
                Log.d("ManageDeviceAdapter", "unsavedDevice: " + REApplication.getInstance().getUnsavedDevice())
                // A row enters this branch only when one of the two inner tests below matches it.
                // Every other connected row, tripper included, is shown as fully connected.
                if ((REApplication.getInstance().getUnsavedDevice() != null && myDevices.deviceType() == REApplication.ConnectionType.INFOTAINMENT.toString() && myDevices.nickname() == REApplication.getInstance().getUnsavedDevice().nickname()) || (REApplication.getInstance().getTripperDashAuthSuccess() == false && myDevices.deviceType() == REApplication.ConnectionType.INFOTAINMENT.toString() && myDevices.nickname() == REApplication.getInstance().getInfotainmentDeviceName())) {
                    // Intermediate connection state
                    if (REApplication.getInstance()
                            .getUnsavedDevice() != null && myDevices.deviceType() == REApplication.ConnectionType.INFOTAINMENT.toString() && myDevices.nickname() == REApplication.getInstance()
                            .getUnsavedDevice().nickname()
                    ) {
                        // This case covers an infotainment row matching the unsaved device, and it
                        // takes priority. The else-if below applies the same icon, text, colour
                        // and drawable.
                        binding.iconImage.setImageResource(R.drawable.ic_infotainment_connected_intermediate)
                        binding.statusText.text = context.getString(R.string.text_connected)
                        binding.titleText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.connection_intermediate
                            )
                        )
                        binding.statusText.setCompoundDrawablesWithIntrinsicBounds(
                            AppCompatResources.getDrawable(context, R.drawable.ic_connection_intermediate_state),
                            null,
                            null,
                            null
                        )
                    } else if (REApplication.getInstance()
                            .getTripperDashAuthSuccess() == false && myDevices.deviceType() == REApplication.ConnectionType.INFOTAINMENT.toString() && myDevices.nickname() == REApplication.getInstance().getInfotainmentDeviceName()
                    ) {
                        // Reached only when the unsaved-device match above failed, so the row
                        // matched through the auth-false and infotainment-name test.
                        binding.iconImage.setImageResource(R.drawable.ic_infotainment_connected_intermediate)
                        binding.statusText.text = context.getString(R.string.text_connected)
                        binding.titleText.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.connection_intermediate
                            )
                        )
                        binding.statusText.setCompoundDrawablesWithIntrinsicBounds(
                            AppCompatResources.getDrawable(context, R.drawable.ic_connection_intermediate_state),
                            null,
                            null,
                            null
                        )
                    }
                } else {
                    // For a type that is neither infotainment nor tripper, no icon is set here, so
                    // the view keeps whatever image it last showed.
                    if (myDevices.deviceType() == REApplication.ConnectionType.INFOTAINMENT.toString()) {
                        binding.iconImage.setImageResource(R.drawable.ic_infotainment_connected)
                    } else if (myDevices.deviceType() == REApplication.ConnectionType.TRIPPER.toString()) {
                        binding.iconImage.setImageResource(R.drawable.ic_tripper_pot_item_green)
                    }
                    // Every fully connected row, tripper or infotainment, gets the same text,
                    // colour and indicator drawable.
                    binding.statusText.text = context.getString(R.string.text_connected)
                    binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.connected_text))
                    binding.statusText.setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_connection_indication
                        ), null, null, null
                    )


                }
            } else {
                // Disconnected rows get the plain icons; an unknown type again leaves the icon
                // untouched.
                if (myDevices.deviceType() == REApplication.ConnectionType.INFOTAINMENT.toString()) {
                    binding.iconImage.setImageResource(R.drawable.ic_infotainment_disconnected)
                } else if (myDevices.deviceType() == REApplication.ConnectionType.TRIPPER.toString()) {
                    binding.iconImage.setImageResource(R.drawable.ic_tripper_pot_item)
                }
                // The status text becomes a connect prompt instead of the connected label.
                binding.statusText.text = context.getString(R.string.connect_text)
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.nav_text_title_color
                    )
                )
                // The leading drawable is cleared explicitly, because a recycled view may still
                // carry the indicator from a connected row.
                binding.statusText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
            }
            // A non-null nickname wins. For example, displayName null with ssid "Bike" gives the
            // title "Bike", and only when both are null does name appear.
            if (myDevices.nickname() != null) {
                binding.titleText.text = myDevices.nickname()
            } else {
                binding.titleText.text = myDevices.name
            }
        }

    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, which rebinds every visible row. The
     * lint suppression covers this full refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateDevices(devices: List<MyDevice>) {
        this.devices = devices
        Log.d("TestConnection", "updateConnectionStatus: $devices")
        notifyDataSetChanged()
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: InfotainmentDeviceBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.layout_infotainment_device, parent, false)
        return DeviceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    /**
     * The cast always holds, because onCreateViewHolder only ever returns DeviceViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DeviceViewHolder).bind(position)
    }

}

/*
 * Shows the mandatory permission rows in a RecyclerView, with each permission group tied to a
 * fixed position: 0 location, 1 call, 2 SMS, 3 Bluetooth, 4 contacts, 5 call log. On bind, the
 * item's text and image go to the holder, the adapter stores the row's context, and the "enable"
 * label is shown or hidden from a live check against that context. Tapping the label passes the
 * group's arrays to a MandatoryPermissions instance. The instance's Tiramisu or pre-Tiramisu
 * request method is chosen by SDK level. The supplied list must follow the same order, because
 * only the position, not the item, decides which permission a row handles.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.navigation.permissionmanagement.MandatoryPermissions

/**
 * Positions above 5 still show their item data, but their label visibility is never set and a tap
 * requests nothing.
 */
class MandatoryPermissionAdapter(
    private val activity: Activity,
    private val mandatoryPermissionList: List<MandatoryPermissionItem> ) :
    RecyclerView.Adapter<MandatoryPermissionViewHolder>() {

    /**
     * Overwritten with the current row's context on every bind. It is null before the first bind,
     * and during that time isPermissionGranted reports every permission as denied.
     */
    private var context: Context? = null
    /**
     * This is a separate instance from the page that PermissionPagerAdapter creates. Only its
     * request methods are used here.
     */
    private val mandatoryPermissions = MandatoryPermissions()
    /**
     * In each group, element 0 alone decides the row's granted state (Bluetooth uses element 1 on
     * Android 12 and later), while the whole array is passed when requesting.
     */
    private val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    )
    private val callPermissions = arrayOf(Manifest.permission.CALL_PHONE)
    /**
     * READ_SMS decides the row's state, and RECEIVE_SMS is only requested along with it.
     */
    private val smsPermissions = arrayOf(Manifest.permission.READ_SMS,Manifest.permission.RECEIVE_SMS)
    /**
     * On every SDK level, the request path passes element 0 as the lead permission, with the whole
     * array alongside it.
     */
    private val bluetoothPermissions = arrayOf(Manifest.permission.BLUETOOTH,Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_ADMIN)
    private val contactsPermissions = arrayOf(Manifest.permission.READ_CONTACTS)
    private val callLogPermissions = arrayOf(Manifest.permission.READ_CALL_LOG)

    // Shows the "enable" label only while the row's permission is not yet granted
    private fun updateVisibility(i: Int, view: TextView) {
        // A group counts as granted once its deciding permission is granted, even if other entries
        // in the array are not.
        if (i == 0) {
            // Both branches set visibility explicitly, because a recycled row view keeps whatever
            // visibility the previous row left on it.
            if (!isPermissionGranted(locationPermissions[0])) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
        if (i == 1) {
            if (!isPermissionGranted(callPermissions[0])) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
        if (i == 2) {
            if (!isPermissionGranted(smsPermissions[0])) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
        if (i == 3) {
            // For example, on SDK 31 the check reads bluetoothPermissions[1] (BLUETOOTH_CONNECT),
            // and on SDK 30 it reads bluetoothPermissions[0] (BLUETOOTH).
            if (!isPermissionGranted(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) bluetoothPermissions[1] else bluetoothPermissions[0])) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
        if (i == 4) {
            if (!isPermissionGranted(contactsPermissions[0])) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
        if (i == 5) {
            if (!isPermissionGranted(callLogPermissions[0])) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Routes by the holder's adapter position at the moment of the tap, not the position seen at
     * bind. A position of RecyclerView.NO_POSITION (-1) or above 5 matches no branch, so nothing
     * is requested.
     */
    private fun requestPermission(holder: MandatoryPermissionViewHolder, adapter: MandatoryPermissionAdapter, view: View) {
        when (holder.adapterPosition) {
            0 -> {
                // The variant is chosen again on each tap, with SDK 33 (TIRAMISU) as the boundary.
                // Each call passes the group's lead permission followed by the full array.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    mandatoryPermissions.requestTiramisuLocation(activity, locationPermissions[0],locationPermissions)
                else
                    mandatoryPermissions.requestNonTiramisuLocation(activity, locationPermissions[0],locationPermissions)
            }
            1 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    mandatoryPermissions.requestTiramisuPhone(activity, callPermissions[0],callPermissions)
                else
                    mandatoryPermissions.requestNonTiramisuPhone(activity, callPermissions[0],callPermissions)

            }
            2 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    mandatoryPermissions.requestTiramisuSms(activity, smsPermissions[0],smsPermissions)
                else
                    mandatoryPermissions.requestNonTiramisuSms(activity, smsPermissions[0],smsPermissions)
            }
            3 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    mandatoryPermissions.requestTiramisuBluetooth(activity, bluetoothPermissions[0],bluetoothPermissions)
                else
                    mandatoryPermissions.requestNonTiramisuBluetooth(activity, bluetoothPermissions[0],bluetoothPermissions)
            }
            4 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    mandatoryPermissions.requestTiramisuContacts(activity, contactsPermissions[0],contactsPermissions)
                else
                    mandatoryPermissions.requestNonTiramisuContacts(activity, contactsPermissions[0],contactsPermissions)
            }
            5 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    mandatoryPermissions.requestTiramisuCallLogs(activity,callLogPermissions[0], callLogPermissions)
                else
                    mandatoryPermissions.requestNonTiramisuCallLogs(activity, callLogPermissions[0], callLogPermissions)
            }
        }
    }

    /**
     * A new click listener replaces the old one on every bind, so a recycled view never keeps an
     * earlier row's handler.
     */
    override fun onBindViewHolder(holder: MandatoryPermissionViewHolder, i: Int) {
        holder.bind(mandatoryPermissionList[i])
        val view: TextView = holder.itemView.findViewById(R.id.enable_tv)
        // This must be stored before updateVisibility runs, because isPermissionGranted reads the
        // context from this field.
        context = holder.itemView.context
        updateVisibility(i, view)

        view.setOnClickListener {
            requestPermission(holder, this,it)

        }
    }

    /**
     * The view type is ignored, so every row uses the same layout. The row is inflated unattached,
     * and RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MandatoryPermissionViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.mandatory_permission_items, viewGroup, false)
        return MandatoryPermissionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mandatoryPermissionList.size
    }

    /**
     * Returns false while context is still null. Otherwise it compares the ContextCompat result
     * with PERMISSION_GRANTED.
     */
    private fun isPermissionGranted(permission: String): Boolean {
        context?.let {
            return ContextCompat.checkSelfPermission(
                it,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
        return false
    }
}

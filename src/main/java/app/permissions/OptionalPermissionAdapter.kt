/*
 * Shows the optional permission rows, each with a switch: position 0 storage or media, 1 camera, 2
 * microphone. On bind, the switch is set from a live check of the row's permission, using the SDK
 * 33+ or the older permission set, and then a change listener is attached. When a user turns a
 * switch on, an OptionalPermissions instance shows an alert or requests the permission, given a
 * fixed request code and the row position. When a user turns a switch off, the app's settings page
 * opens instead.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.navigation.permissionmanagement.OptionalPermissions
import app.binding.PermissionItemBinding

class OptionalPermissionAdapter(
    private val activity: Activity,
    private val permissionList: List<OptionalPermissionItem>,
) : RecyclerView.Adapter<OptionalPermissionViewHolder>() {

    /**
     * Set on every bind and then passed non-null to updateSwitchState. It is only read during that
     * same bind.
     */
    private var context: Context? = null
    /**
     * Used only for its alert and request methods, which onSwitchChanged reaches through the
     * adapter argument.
     */
    private val optionalPermissions = OptionalPermissions()

    /**
     * Reads the permission at the same index as the row. For example, row 1 on SDK 33 checks
     * CAMERA, and row 0 on SDK 30 checks READ_EXTERNAL_STORAGE. Positions outside 0 to 3 leave the
     * switch as the recycled view had it.
     */
    private fun updateSwitchState(position: Int, context: Context, permissions: Array<String>,  switchbtn: SwitchCompat ) {
        if (position == 0){
            switchbtn.setChecked(isPermissionGranted(context,permissions[0]))
        }
        if (position == 1){
            switchbtn.setChecked(isPermissionGranted(context,permissions[1]))
        }
        if (position == 2) {
            switchbtn.setChecked(isPermissionGranted(context,permissions[2]))
        }
        if (position == 3) {
            switchbtn.setChecked(isPermissionGranted(context,permissions[3]))
        }
    }

    /**
     * Gets this bind's permission arrays and the adapter as arguments. z is the switch's new
     * checked state, and button is the same view as compat.
     */
    private fun onSwitchChanged(
        compat: SwitchCompat,
        holder: OptionalPermissionViewHolder,
        adapter: OptionalPermissionAdapter,
        tiramisuStoragePermissions: Array<String>,
        nonTiramisuStoragePermissions: Array<String>,
        cameraPermissions: Array<String>,
        microphonePermissions: Array<String>,
        button: CompoundButton,
        z: Boolean
    ) {
        // Only react to changes made by the user, not to programmatic setChecked calls
        if (compat.isPressed) {
            // Turning a switch on acts on the holder's position at change time. Positions other
            // than 0 to 2 request nothing.
            if (z) {
                when (holder.adapterPosition) {
                    0 -> {
                        // On SDK 33 and above, all three media permissions go to the alert with
                        // code 100. Below that, read and write external storage go to the request
                        // method with the same code.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            adapter.optionalPermissions.showMediaPermissionAlert(
                                adapter.activity,
                                tiramisuStoragePermissions[0],tiramisuStoragePermissions[1],tiramisuStoragePermissions[2], storageRequestCode,holder.adapterPosition
                            )
                        else
                            adapter.optionalPermissions.requestStoragePermission(
                                adapter.activity,
                                nonTiramisuStoragePermissions[0],nonTiramisuStoragePermissions[1], storageRequestCode, holder.adapterPosition
                            )
                    }
                    1 -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            adapter.optionalPermissions.showCameraPermissionAlert(
                                adapter.activity, cameraPermissions[0],
                                cameraRequestCode
                                ,holder.adapterPosition
                            )
                        else
                            adapter.optionalPermissions.requestCameraPermission(
                                adapter.activity, cameraPermissions[0],
                                cameraRequestCode
                                ,holder.adapterPosition
                            )
                    }
                    2 -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            adapter.optionalPermissions.showMicrophonePermissionAlert(
                                adapter.activity, microphonePermissions[0],
                                microphoneRequestCode,holder.adapterPosition
                            )
                        else
                            adapter.optionalPermissions.requestMicrophonePermission(
                                adapter.activity, microphonePermissions[0],
                                microphoneRequestCode,holder.adapterPosition
                            )
                    }
                }
            } else {
                // Switching off opens the app's details page in the system settings
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // Builds the URI "package:<this app's package name>" from the button's context, so
                // the settings screen opens on this app's details page.
                val uri = Uri.fromParts("package", button.context.packageName, null)
                intent.data = uri
                // Nothing here re-reads the permission, so the switch stays off as the user left
                // it until the row is bound again.
                button.context.startActivity(intent)
            }
        }
    }

    /**
     * Each bind installs a fresh listener that captures this bind's holder and request arrays.
     */
    override fun onBindViewHolder(holder: OptionalPermissionViewHolder, i: Int) {
        holder.bind(permissionList[i])
        // These request arrays are rebuilt on each bind. The separate tiramisu/nontiramisu arrays
        // below are used only to read switch state, one entry per row.
        val tiramisuStoragePermissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES,android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_MEDIA_AUDIO)
        val nonTiramisuStoragePermissions = arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // These literal strings are the same values as Manifest.permission.CAMERA and
        // Manifest.permission.RECORD_AUDIO.
        val cameraPermissions = arrayOf("android.permission.CAMERA")
        val audioPermissions = arrayOf("android.permission.RECORD_AUDIO")
        val tiramisuPermissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO)
        val nontiramisuPermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO)
        context = holder.itemView.context
        val compat = holder.itemView.findViewById<SwitchCompat>(R.id.permission_switch_btn)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            // This runs before the new listener is attached. The listener left on a recycled
            // switch still fires for this setChecked, but it does nothing because the switch is
            // not pressed.
            updateSwitchState(i, context!!, tiramisuPermissions, compat)
        else
            updateSwitchState(i, context!!, nontiramisuPermissions, compat)
        compat.setOnCheckedChangeListener { button, z -> onSwitchChanged(compat, holder, this, tiramisuStoragePermissions, nonTiramisuStoragePermissions, cameraPermissions, audioPermissions, button, z) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionalPermissionViewHolder {
        // Uses the generated view binding, which the holder keeps for every later bind of that
        // row.
        val binding = PermissionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionalPermissionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return permissionList.size
    }

    /**
     * These request codes are passed with each request so that storage (100), camera (101) and
     * microphone (102) results can be told apart.
     */
    companion object {
        private var storageRequestCode = 100
        private var cameraRequestCode = 101
        private var microphoneRequestCode = 102
    }

    /**
     * Takes the context as a parameter, so unlike the mandatory adapter it has no null fallback.
     */
    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}

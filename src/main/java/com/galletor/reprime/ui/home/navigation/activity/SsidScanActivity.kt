/*
 * Lets the user read a Wi-Fi network name off a display with the back camera, or type it, then
 * checks it against known clusters before opening ManageDeviceActivity. onCreate sets up the
 * layout, registers with the session's Wi-Fi engine, asks for camera permission and shows an
 * overlay if Wi-Fi is off. Once permission is granted, startCamera binds a preview and an image
 * analyzer whose recognized text comes back through onTextRecognized into the input field. The
 * connect button is enabled only for a 14-character value starting with "RE_". onClickConnect asks
 * for confirmation, and saveScannedSsid either stores the SSID and moves on or reports the cluster
 * as already added. Separately, onNetworkAvailable marks the session as an infotainment connection
 * and, two seconds later, closes this screen and opens ManageDeviceActivity.
 */
package com.galletor.reprime.ui.home.navigation.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Network
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.models.response.common.ClusterDetailsHolder

import analytics.AppUtils
import analytics.Logger

import app.binding.ActivitySsidScanBinding
import app.navigation5.TextImageAnalyzer
import app.navigation5.TextListener
import app.wifi.WifiNetworkEngine
import app.wifi.WifiNetworkListener

import connectivity.ConnectivityState

import vehicle.SecureVehicleStore

class SsidScanActivity : REBaseActivity(), TextListener, WifiNetworkListener {
    /**
     * The analyzer gets this activity both as its context and as its text listener, so recognized
     * text arrives in onTextRecognized.
     */
    private val ssidAnalyzer = TextImageAnalyzer(this, this)
    /**
     * Assigned only inside the camera-provider callback in startCamera, so it must not be read
     * before the camera has started.
     */
    private lateinit var imageAnalysis: ImageAnalysis
    private lateinit var binding: ActivitySsidScanBinding
    /**
     * Taken from the application session in onCreate; because it is nullable, the calls in
     * onDestroy are skipped if it was never set.
     */
    private var connectionManager: WifiNetworkEngine? = null
    /**
     * Holds the confirmation dialog built in showConfirmDialog so that its button handlers can
     * dismiss it.
     */
    private var alertDialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Runs the delayed hand-off posted by onNetworkAvailable; it is cleared in onDestroy.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    private var pendingCleanup: Runnable? = null
    private val cleanupHandler = Handler(Looper.getMainLooper())
    private var lastSsid: String? = null
    /**
     * Set just before app settings are opened, so that onResume knows to check the permission
     * again when the user returns.
     */
    private var openedPermissionSettings = false


    companion object {
        private const val TAG = "SsidScanActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ssid_scan)
        binding.lifecycleOwner = this
        binding.activity = this

        binding.passwordLayout.titleText.text = getString(R.string.infotainment_title)
        binding.statusText.text = getString(R.string.scan_connect)
        binding.connectButton.isEnabled = false
        // Prefills the required prefix; onTextChanged keeps connect disabled until 11 more
        // characters follow it.
        binding.ssidInput.setText("RE_")
        binding.passwordLayout.iconImage.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.arrow_back_ic_rider))
        binding.passwordLayout.iconImage.setOnClickListener {
            finish()
        }

        broadcastConnectionInit()

        connectionManager = REApplication.getSession().wifiEngine

        connectionManager?.addListener(this)

        // The answer arrives in onRequestPermissionsResult, which starts the camera only if access
        // was granted.
        requestCameraPermission()

        // Runs only once, at creation; turning Wi-Fi on or off later does not show or hide the
        // overlay again.
        showWifiDisabledOverlay()

        binding.hintText.setOnClickListener { openHelpVideo(it) }

    }

    private fun openHelpVideo(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/LqWL-Gg-lik"))
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Checks again only after a return from settings; without the flag, every resume would
        // re-run the permission check.
        if (openedPermissionSettings) {
            openedPermissionSettings = false
            checkCameraPermission()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        connectionManager?.removeListener(this)
        pendingCleanup?.let { cleanupHandler.removeCallbacks(it) }
        // Drops the pending two-second hand-off from onNetworkAvailable so it cannot finish this
        // activity or start another after destruction.
        uiHandler.removeCallbacksAndMessages(null)
    }

    private fun requestCameraPermission() {
        try {
            // Request code 0 is never compared in onRequestPermissionsResult, which re-checks the
            // permission for any result.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                0
            )
        } catch (e: IllegalArgumentException) {
            // If the request call throws, the current permission state is evaluated directly
            // instead.
            checkCameraPermission()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        checkCameraPermission()
    }

    /**
     * Three outcomes: if granted, the camera starts; if the system says a rationale should be
     * shown, a dialog explains and asks again; otherwise the user can open app settings or cancel,
     * which closes the screen.
     */
    private fun checkCameraPermission() {
        when {
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED -> {
                startCamera()
            }
            ActivityCompat.shouldShowRequestPermissionRationale(this,  Manifest.permission.CAMERA) -> {
                AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("Permission required")
                    .setMessage("This application needs to access the camera to process SSID")
                    .setPositiveButton(android.R.string.ok) { dialog, which -> requestCameraPermission() }
                    .show()
            }
            else -> {
                AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("Permission required")
                    .setMessage("This application needs to access the camera to process SSID, Enable the permission from settings")
                    .setNegativeButton("Cancel") { dialog, which -> finish() }
                    .setPositiveButton("Go to Settings") { dialog, which ->
                        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        // Lets onResume re-check the permission once the user comes back from
                        // settings.
                        openedPermissionSettings = true
                        startActivity(intent)
                    }
                    .show()
            }
        }
    }

    /**
     * Only shows the overlay; both buttons merely hide it, and neither turns Wi-Fi on.
     */
    private fun showWifiDisabledOverlay() {
        val wifiManager = getSystemService(WIFI_SERVICE) as WifiManager
        if (!wifiManager.isWifiEnabled) {
            binding.progressLayout.actionLayout.visibility = View.VISIBLE
            binding.progressLayout.leftImage.setOnClickListener {
                binding.progressLayout.actionLayout.visibility = View.GONE
            }
            binding.progressLayout.actionButton.setOnClickListener {
                binding.progressLayout.actionLayout.visibility = View.GONE


            }
        }
    }

    /**
     * Bound through binding.activity in the layout. Connect is enabled only for exactly 14
     * characters starting with "RE_", that is, the prefix plus 11 characters; "RE_12" keeps it
     * disabled. Case and character set are not checked here, only in onTextRecognized.
     */
    fun onTextChanged(
        text: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        if(text.length == 14 && text.startsWith("RE_")){
            binding.connectButton.isEnabled = true
            binding.connectButton.background = ContextCompat.getDrawable(applicationContext, R.drawable.nav_button_background)
        }else{
            binding.connectButton.isEnabled = false
            binding.connectButton.background = ContextCompat.getDrawable(applicationContext, R.drawable.nav_button_background_disable)
        }

    }

    override fun onTextRecognized(result: String) {

        // Spaces are turned into underscores first, so a read like "RE ABC" becomes "RE_ABC"
        // before the checks below.
        var ssid = result.replace(" ", "_")
        val pattern = "[A-Z0-9_]*".toRegex()

        // A read is accepted only if it has 14 characters, starts with "RE_" and contains nothing
        // but uppercase letters, digits and underscores; anything else is ignored silently.
        if(ssid.length == 14){
            if(ssid.startsWith("RE_") && pattern.matches(ssid)){
                Log.d(TAG, "Text: $ssid")
                binding.ssidInput.setText(ssid)
                lastSsid = ssid.uppercase()
            }
        }
    }

    private fun startCamera() {
        // The provider arrives asynchronously; the listener runs on the main executor, so views
        // and lifecycle binding are touched on the UI thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(Runnable {
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder()
                .build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)

            // Analyzer Use case
            imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()

            Log.d(TAG, "imageAnalysis initialized")
            // Analysis runs on the main executor, so recognition callbacks can update views
            // directly.
            imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), ssidAnalyzer)
            // Select back camera as default
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()
                // Bind use cases to camera
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageAnalysis
                )
            } catch (ex: Exception) {
                // A binding failure is only logged; the screen stays open without a preview or
                // analysis.
                Log.d(TAG, "Exception: $ex")
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Called from the layout; the enabled check means a disabled button does nothing. Confirming
     * saves the SSID, while cancelling resets the field to the prefix.
     */
    fun onClickConnect(v: View) {
        if (binding.connectButton.isEnabled) {
            // This is the field's Editable; it is turned into a string only when the user
            // confirms, so the saved text is the field's text at that moment.
            val ssid = binding.ssidInput.text
            showConfirmDialog(
                this, getString(
                    R.string.alert_ssid_check, ssid
                ), object : AppUtils.AlertDialogListener {
                    override fun onOkCLick() {
                        saveScannedSsid(ssid.toString())
                    }

                    override fun onCancelClick() {
                        Log.d(TAG, "onCancelClick")
                        binding.ssidInput.text.clear()
                        binding.ssidInput.setText("RE_")
                    }
                })
        }
    }

    /**
     * A cluster counts as existing if any entry in the held cluster list has an ssid equal to this
     * string, compared case-sensitively; a null or empty list means the cluster is new.
     */
    private fun saveScannedSsid(ssid: String) {
        var clusterExists = false

        val clusterDetailResponse =
            ClusterDetailsHolder.getInstance().clusterDetailResponseFirestore
        if (clusterDetailResponse?.clusterInfoList != null &&
            clusterDetailResponse.clusterInfoList!!.isNotEmpty() &&
            clusterDetailResponse.clusterInfoList!!.any { it.ssid?.equals(ssid) == true }
        ) {
            clusterExists = true
        }

        if (!clusterExists) {
            // For a new cluster, the selected device is cleared and the field text is saved as the
            // SSID before ManageDeviceActivity opens.
            REApplication.getSession().setSelectedDevice(null)

            val manageDeviceActivity = Intent(applicationContext, ManageDeviceActivity::class.java)
            // Saves the field's current text rather than the ssid parameter; the two match when
            // this is called from the confirm button.
            SecureVehicleStore.saveSsid(binding.ssidInput.text.toString())

            startActivity(manageDeviceActivity)
            overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit)
        } else {
            AppUtils.showAlertDialog(
                this,
                getString(R.string.cluster_already_added),
                null
            )
        }
    }

    private fun broadcastConnectionInit() {
        val broadCastIntent = Intent("connection_init")
        // A local broadcast reaches only receivers registered with LocalBroadcastManager in this
        // process.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(broadCastIntent)

    }

    /**
     * The view change is wrapped in runOnUiThread, so this callback works whichever thread the
     * engine calls it on; the hand-off is posted to the main-looper handler.
     */
    override fun onNetworkAvailable(network: Network, ipAddress: String?) {
        Log.d(TAG, "onNetworkConnected")

        REApplication.getSession().setConnectionType(REApplication.ConnectionType.INFOTAINMENT)
        runOnUiThread {
            binding.root.findViewById<View>(R.id.auth_complete).visibility = View.VISIBLE
        }


        val runnable = Runnable {
            finish()
            val loginIntent = Intent(applicationContext, ManageDeviceActivity::class.java)
            startActivity(loginIntent)
            this@SsidScanActivity.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.anim_exit
            )
        }

        // Clearing first means repeated network callbacks schedule only one hand-off, which runs
        // 2000 ms after the last callback.
        uiHandler.removeCallbacksAndMessages(null)
        uiHandler.postDelayed(runnable, 2000)

    }

    /**
     * Builds the dialog from a custom layout with Confirm and Cancel buttons; each button
     * dismisses the dialog before calling its listener method. Any exception while inflating or
     * showing is logged, and then no dialog appears.
     */
    fun showConfirmDialog(context: Context, message: String, onClickListener: AppUtils.AlertDialogListener) {
        try {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater
            val promptView = inflater.inflate(R.layout.dialog_customalert, null)
            val tv = promptView.findViewById<View>(R.id.textView_alert_message) as TextView
            tv.text = message
            val closeButton = promptView.findViewById<TextView>(R.id.textView_alert_okbutton)
            val cancelButton = promptView.findViewById<TextView>(R.id.textView_alert_cancel_button)
            closeButton.text = getString(R.string.confirm)
            cancelButton.text = getString(R.string.cancel)
            cancelButton.visibility = View.VISIBLE
            val alertD = androidx.appcompat.app.AlertDialog.Builder(context)
            alertD.setView(promptView)
            // Back press or an outside touch dismisses the dialog without calling either listener
            // method.
            alertD.setCancelable(true)

            alertDialog = alertD.create()
            alertDialog?.show()
            closeButton.setOnClickListener {
                alertDialog?.dismiss()
                onClickListener.onOkCLick()
            }
            cancelButton.setOnClickListener {
                alertDialog?.dismiss()
                onClickListener.onCancelClick()
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }

    }

    override fun onConnectionError(
        connectionError: ConnectivityState,
        message: String
    ) {
        Log.d(TAG, "onConnectionError")
        // Only resets the session connection type; the screen stays open and no message is shown.
        REApplication.getSession()
            .setConnectionType(REApplication.ConnectionType.NONE)
    }

}

/*
 * Checks for and installs firmware on a connected device from a settings screen. On creation it
 * asks a backend for the latest firmware record, then uses FotaLogic to read the version the
 * device reports, and makes the update row clickable only when that version is older or the device
 * is in safe mode. An update passes through a confirmation sheet, a warning dialog and
 * SoftwareUpdateActivity. When that activity returns its ready result, FotaLogic streams the
 * package from downloadDirectory to the device through ConnectionManager while
 * fotaProgressListener drives a progress dialog. Status is posted back to the backend at parser
 * start, completion and failure, and the downloaded files are deleted when a run ends.
 */
package com.galletor.reprime.ui.settings.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Network
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.models.response.common.ClusterDetailsHolder
import com.galletor.reprime.ui.custom.views.TitleBarView

import analytics.AppUtils
import app.bluetooth.transport.ConnectionManager
import app.bluetooth.transport.NavSettingsFrameBuilder
import app.fota.BlockCallback
import app.fota.DataSink
import app.fota.FotaLogic
import app.fota.ResponseHandler
import app.fota.TransferListener
import app.navigation2.SoftwareUpdateSheet
import app.settings.NavSettingsPrefs
import app.settings2.NavigationSettingsViewModel
import app.wifi.WifiNetworkEngine
import app.wifi.WifiNetworkListener
import connectivity.ConnectivityState
import logging.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import http.HttpClientFactory

import java.io.File
import java.io.IOException

import org.json.JSONObject

/**
 * Serves as the click listener for its own settings rows and for the title bar's back icon, and
 * registers with the app-wide WifiNetworkEngine so a connection error can abort an install in
 * progress. Most of its state is held in plain fields that OkHttp callback threads, the FOTA
 * transfer thread and the main thread all read and write.
 */
class InfotainmentActivity : REBaseActivity(), TitleBarView.OnNavigationIconClickListener, View.OnClickListener,
    WifiNetworkListener {
    private val viewModel: NavigationSettingsViewModel by viewModels()
    /**
     * Keeps the engine captured in onCreate so that onDestroy removes this activity from the same
     * instance it was added to.
     */
    private var connectionListener: WifiNetworkEngine? = null
    private val logTag = InfotainmentActivity::class.java.simpleName
    private val PERMISSION_REQUEST_CODE = 200
    var currentVersionView: TextView? = null
    var updateNowView: TextView? = null
    var softwareUpdateLayout: ConstraintLayout? = null
    var progressBar: ProgressBar? = null
    var percentageView: TextView? = null
    var etrView: TextView? = null
    /**
     * The install progress dialog. Only showInstallProgressDialog assigns it, and
     * fotaProgressListener and onConnectionLost dismiss it. The warning and success dialogs are
     * held in local variables, so they are never reachable through this field.
     */
    private var dialog: AlertDialog? = null
    /**
     * firmwareVersion, campaignName and firmwareUrl, together with checksum below, start empty and
     * are set together in requestFirmwareInfo only when the server record has all four keys.
     * firmwareFileName is then cut from the URL.
     */
    var firmwareVersion: String? = ""
    var campaignName: String? = ""
    var firmwareUrl: String? = ""
    var firmwareFileName: String? = ""
    /**
     * Set in onCreate to a folder under the app's external files directory. It is passed to
     * FotaLogic with manifestFileName, and both delete helpers clear it.
     */
    private var downloadDirectory: String = ""
    /**
     * The same manifest name goes to both requestSwVersion and startFota.
     */
    private val manifestFileName = "reflash_manifest.xml"
    private var fotaManager: FotaLogic? = null

    var checksum: String? = ""
    private var progress = 0
    /**
     * Assigned in onCreate before metadataInvoker is built, because every metadataInvoker method
     * dereferences it.
     */
    lateinit var metaDataEngine: ConnectionManager
    /**
     * These four start empty and are overwritten only by non-null values from a matching cluster
     * entry in loadClusterInfo. chassisNumber and serialNumber then go into every status report
     * and into the SoftwareUpdateActivity extras.
     */
    private var chassisNumber: String? = ""
    private var serialNumber: String? = ""
    private var variant: String? = ""
    private var region: String? = ""


    /*
     *  Method to check if the current version of the bike is different from the version details fetched
     *  from the server
     */
    private fun isNewerVersion(
        currentMajor: Int,
        currentMinor: Int,
        downloadedVersion: String?,
    ): Boolean {
        var result = false
        // Null or empty input returns false without any parsing.
        if (null != downloadedVersion && !downloadedVersion.isEmpty()) {
            // Example: "1.5" splits to ["1","5"]. Against current 1.4 the majors tie and 5 > 4
            // gives true, while "2.0" against 1.9 returns true at the major check. Parts after the
            // second are ignored, so "1.5.9" counts as 1.5.
            val versionName = downloadedVersion.split(".")
            try {
                // An equal version or a smaller major falls through to false. A non-numeric part
                // such as "v1" throws NumberFormatException, and a major tie with no minor part,
                // such as "1" against 1.x, throws IndexOutOfBoundsException. Both are caught and
                // give false.
                if (Integer.parseInt(versionName[0]) > currentMajor) {
                    return true
                } else if (Integer.parseInt(versionName[0]) == currentMajor) {
                    if (Integer.parseInt(versionName[1]) > currentMinor) {
                        return true
                    }
                }
            } catch (nfe: NumberFormatException) {
                // handle when version name is not in the format 1.0
            } catch (ioobe: IndexOutOfBoundsException) {
                // handle when version name has no minor part
            }
        }


        return result
    }


    /**
     * FotaLogic receives this through its constructor in onCreate. count selects the stage and
     * code carries a percentage. Stage 5 shows it on the progress bar and in the label, and stage
     * -1 treats a code of 100 as a finished install.
     */
    var fotaProgressListener: BlockCallback = object : BlockCallback {
        // All dialog and view work is posted with runOnUiThread, so it runs on the main thread
        // whichever thread calls onBlockInfo. Stages with any count value not listed below are
        // ignored.
        override fun onBlockInfo(code: Int, success: Boolean, count: Int, message: String, eta: Int) {
            progress = code
            runOnUiThread {
                when (count) {
                    // parsing started
                    0 -> {
                        reportFotaStatus("PARSER_STARTED", "Parsing started for the cluster fota package")
                    }
                    // parsing completed
                    -1 -> {
                        // Only a code of 100 dismisses the progress dialog and shows the success
                        // popup. The completion report and the cleanup below run for any code at
                        // this stage.
                        if (code == 100) {
                            dialog!!.dismiss()
                            showSuccessDialog()
                        }
                        reportFotaStatus("PARSER_COMPLETED", "Parsing completed for the cluster fota package")
                        deleteDownloadedFiles()
                    }
                    // Stages 1 and 2 take the same path: dismiss the dialog, show the
                    // invalid-package toast, send a failure report, then clear the downloaded
                    // files.
                    1 -> {
                        dialog!!.dismiss()
                        AppUtils.showToast(
                            this@InfotainmentActivity,
                            getString(R.string.fota_invalid_package)
                        )
                        reportFotaStatus("PARSER_FAILED", "Parsing failed for the cluster fota package")
                        deleteDownloadedFiles()
                    }
                    2 -> {
                        dialog!!.dismiss()
                        AppUtils.showToast(
                            this@InfotainmentActivity,
                            getString(R.string.fota_invalid_package)
                        )
                        reportFotaStatus("PARSER_FAILED", "Parsing failed for the cluster fota package")
                        deleteDownloadedFiles()
                    }
                    // Stage 4 also reports a parser failure and clears the files, but tells the
                    // user that no update is available instead.
                    4 -> {
                        dialog!!.dismiss()
                        reportFotaStatus("PARSER_FAILED", "Parsing failed for the cluster fota package")
                        deleteDownloadedFiles()
                        AppUtils.showToast(
                            this@InfotainmentActivity,
                            getString(R.string.fota_update_not_availalbe)
                        )
                    }
                    // transfer progress
                    5 -> {
                        percentageView?.text = "$code %"
                        progressBar?.progress = code
                        // The estimate is shown as the raw integer from FotaLogic, with no unit
                        // added.
                        etrView?.text = "$eta"
                    }
                    // transfer interrupted
                    99 -> {
                        // Unlike the other stages, this one uses a safe call on dialog and sends
                        // no status report before clearing the files.
                        dialog?.dismiss()
                        AppUtils.showToast(this@InfotainmentActivity,
                            getString(R.string.fota_failed_to_transfer))
                        deleteDownloadedFiles()
                    }
                }
            }
        }
    }

    /*
     * Receives the software version reported by the device
     */
    lateinit var softwareVersionListener: ResponseHandler

    /**
     * Built in onCreate, before FotaLogic is constructed, to forward FotaLogic's transfer calls to
     * metaDataEngine.
     */
    lateinit var metadataInvoker: TransferListener


    /**
     * Runs after SoftwareUpdateActivity returns its ready result. It leaves early only when the
     * connection type is not INFOTAINMENT and the bike is also not connected. Otherwise it starts
     * FotaLogic.startFota with the download folder and manifest name, then builds the progress
     * dialog and stores it in dialog so that fotaProgressListener and onConnectionLost can close
     * it.
     */
    private fun showInstallProgressDialog() {
        if (!(REApplication.getInstance().connectionType == REApplication.ConnectionType.INFOTAINMENT) && !(applicationContext as REApplication).isBikeConnected) {
            return
        }
        Log.d(logTag, "getSoftwareVersion: fota_ref2 : $fotaManager")
        // startFota runs on a separate thread, not the caller's, and reports its progress back
        // through fotaProgressListener.
        Thread {
            fotaManager?.startFota(downloadDirectory, manifestFileName)
        }.start()
        Log.d(logTag, "showInstalInProgresslDialog: " + Thread.currentThread().name)
        Log.d(logTag, "showInstalInProgresslDialog: " + Thread.currentThread().name)
        try {
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_popup_install_progress, null)
            val data = Bundle()
            data.putString("screenname", "K Dash Installation Screen ")
            // The connection type is logged as one of three labels, with NA for anything other
            // than TRIPPER and INFOTAINMENT. The same mapping recurs in showInstallWarningDialog
            // and onCreate.
            if (REApplication.getInstance().connectionType == REApplication.ConnectionType.TRIPPER) {
                data.putString("connection_type", "Tripper")
            } else if (REApplication.getInstance().connectionType == REApplication.ConnectionType.INFOTAINMENT) {
                data.putString("connection_type", "Infotainment")
            } else {
                data.putString("connection_type", "NA")
            }
            AppUtils.logEvent("openScreen", data)
            progressBar = dialogLayout.findViewById(R.id.pb_loading)
            percentageView = dialogLayout.findViewById(R.id.tvPercentage)
            etrView = dialogLayout.findViewById(R.id.etr_value)
            progressBar?.progress = 0
            val builder = AlertDialog.Builder(this)
            builder.setView(dialogLayout)
            // Not cancelable, so tapping outside or pressing back leaves it open. It is closed by
            // fotaProgressListener or onConnectionLost.
            builder.setCancelable(false)
            dialog = builder.create()
            dialog!!.show()
        } catch (e: Exception) {
            Log.d(logTag, "showInstalInProgresslDialog: " + e.message)
        }

    }

    /**
     * Shown when the user confirms the update sheet. The explanatory text depends on whether the
     * connection type is INFOTAINMENT. Done dismisses the dialog and opens SoftwareUpdateActivity,
     * and Cancel only dismisses it. The dialog is a local variable, so it is not tracked by the
     * dialog field.
     */
    private fun showInstallWarningDialog() {
        try {
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_popup_install_warning, null)
            val data = Bundle()
            data.putString("screenname", "K Dash Connection Information Screen")
            if (REApplication.getInstance().connectionType == REApplication.ConnectionType.TRIPPER) {
                data.putString("connection_type", "Tripper")
            } else if (REApplication.getInstance().connectionType == REApplication.ConnectionType.INFOTAINMENT) {
                data.putString("connection_type", "Infotainment")
            } else {
                data.putString("connection_type", "NA")
            }
            AppUtils.logEvent("openScreen", data)
            val btnDone = dialogLayout.findViewById<Button>(R.id.btnDone)
            val btnCancel = dialogLayout.findViewById<Button>(R.id.btnCancel)
            val infoTextView = dialogLayout.findViewById<TextView>(R.id.textView_alert_subText)
            if (REApplication.getInstance().connectionType == REApplication.ConnectionType.INFOTAINMENT) {
                infoTextView.text = getString(R.string.important_information_dsc)
            } else {
                infoTextView.text = getString(R.string.important_information_pod_dsc)
            }
            val builder = AlertDialog.Builder(this)
            builder.setView(dialogLayout)
            builder.setCancelable(false)
            val dialog = builder.create()
            dialog.show()
            btnDone.setOnClickListener { v: View? -> startSoftwareUpdateActivity(dialog, this, v) }
            btnCancel.setOnClickListener { v: View? -> dismissDialogOnClick(dialog, v) }
        } catch (e: java.lang.Exception) {
            Logger.forest.logThrowable(e)
        }
    }

    /*
     * shows update success dialog
     */
    private fun showSuccessDialog() {
        try {
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_popup_success, null)
            val builder = AlertDialog.Builder(this)
            builder.setView(dialogLayout)
            builder.setCancelable(true)
            val dialog = builder.create()
            dialog.show()
            // The user can close it, and it is also dismissed automatically 10,000 ms (ten
            // seconds) after being shown.
            Handler(Looper.getMainLooper()).postDelayed({ dismissDialog(dialog) }, 10000)
        } catch (e: java.lang.Exception) {
            Logger.forest.logThrowable(e)
        }
    }

    /*
     * Starts the software update activity
     */
    private fun startSoftwareUpdateActivity(
        dialog: AlertDialog,
        activity: InfotainmentActivity,
        v: View?,
    ) {
        dialog.dismiss()
        // The extras carry the server's firmware record and the cluster identifiers to the
        // download screen.
        val intent = Intent(activity, SoftwareUpdateActivity::class.java)
        intent.putExtra("title", getString(R.string.infotainment_setting))
        intent.putExtra("firmwareUrl", firmwareUrl)
        intent.putExtra("firmwareVersion", firmwareVersion)
        intent.putExtra("campaignName", campaignName)
        intent.putExtra("chassisNumber", chassisNumber)
        intent.putExtra("serialNumber", serialNumber)
        intent.putExtra("checkSum", checksum)
        // This request code must match the one checked in onActivityResult, or the returned result
        // is ignored.
        activity.startActivityForResult(intent, 900000999)
    }

    private fun dismissDialogOnClick(dialog: AlertDialog, v: View?) {
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: AlertDialog) {
        dialog.dismiss()
    }

    /*
     * Method to report fota status
     */
    private fun reportFotaStatus(
        fotaStatus: String?,
        message: String?,
    ) {

        // The report is queued with OkHttp and the caller never learns the outcome. Fields not yet
        // filled go out as empty strings, since they start empty and are only replaced with
        // non-null values.
        val url = AppUtils.getConfig().tbtURL + "otap/otap/addFotaReport"
        val client = HttpClientFactory.create(REApplication.getAppContext(), true)
        val json = JSONObject()
            .put("firmwareVersion", firmwareVersion)
            .put("vinNumber", chassisNumber)
            .put("serialNumber", serialNumber)
            .put("currentStatus", fotaStatus)
            .put("campaignName", campaignName)
            .put("message", message)
            .toString()
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        Log.d(logTag, "downloadURL")
        val request = Request.Builder()
            .url(url)
            .header("Content-Type", "application/json")
            .post(body)
            .build()
        // enqueue runs the call asynchronously, and FotaReportCallback handles the reply on
        // OkHttp's thread.
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), FotaReportCallback())

    }

    /*
     * The below class contains details on the operation to be followed on fota report posting to the api
     */
    private class FotaReportCallback : Callback {
        /**
         * Failures are dropped, and a report that cannot be sent is not retried.
         */
        override fun onFailure(call: Call, e: IOException) {
            // Nothing to do on failure
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {

            // Non-200 replies are closed here so that the response and its connection are
            // released.
            if (response.code != 200) {
                response.close()
                return
            }
            // Read data from the response
            val jsonData = response.body?.string()
            JSONObject(jsonData)
        }

    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE against the application context.
     */
    private fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            applicationContext,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestStoragePermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Posts the device type, region and variant to the firmware endpoint and handles the reply on
     * an OkHttp background thread. A 200 reply shows the update-now label, stores the firmware
     * record when all four keys are present, asks for storage permission if it is missing, and
     * then calls startFotaTransfer, which asks the device for its version. A non-200 reply or a
     * network failure shows a toast and stops there.
     */
    private fun requestFirmwareInfo(deviceId: String, region: String, productId: String) {
        val url = AppUtils.getConfig().tbtURL + "otap/otap/firmwaredownload"
        val client = HttpClientFactory.create(REApplication.getAppContext(), true)
        val json = JSONObject()
            .put("firmwareDeviceType", deviceId)
            .put("region", region)
            .put("vehicleVariant", productId)
            .toString()
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        Log.d(logTag, "downloadURL")
        val request = Request.Builder()
            .url(url)
            .header("Content-Type", "application/json")
            .post(body)
            .build()
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), object : Callback {
            private fun showGenericError(activity: InfotainmentActivity) {
                activity.hideLoading()
                AppUtils.showToast(activity, activity.getString(R.string.error))
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                hideLoading()
                if (response.code != 200) {
                    runOnUiThread {
                        AppUtils.showToast(
                            this@InfotainmentActivity,
                            getString(R.string.error_api)
                        )
                    }
                    response.close()
                    return
                }

                // The label becomes visible on any 200 reply, before the body is parsed. Whether
                // the row is clickable is decided later by the device's version reply in
                // softwareVersionListener.
                runOnUiThread { showUpdateNowButton(this@InfotainmentActivity) }

                val jsonData = response.body?.string()
                val responseObject = JSONObject(jsonData)
                // All four keys must be present, or every earlier value stays. The transfer below
                // still starts either way.
                if (responseObject.has("firmwareVersion") && responseObject.has(
                        "campaignName"
                    ) && responseObject.has("firmwareUrl") && responseObject.has(
                        "checkSum"
                    )
                ) {
                    firmwareVersion = responseObject.getString("firmwareVersion")
                    campaignName = responseObject.getString("campaignName")
                    firmwareUrl = responseObject.getString("firmwareUrl")
                    checksum = responseObject.getString("checkSum")
                    Log.d(logTag, "onResponse_from Cloud: $firmwareVersion , $campaignName")
                    Log.d(logTag, "onResponse: $firmwareUrl")
                    // The file name is the last path segment of the URL: "a/b/pkg.bin" gives
                    // "pkg.bin", and a URL ending in a slash gives an empty name.
                    val urlToken = firmwareUrl?.split("/")
                    firmwareFileName = urlToken?.get(urlToken.size - 1)
                }
                if (!hasStoragePermission()) {
                    requestStoragePermission()
                }

                // startFotaTransfer is called on this OkHttp thread, right after the permission
                // request is issued.
                startFotaTransfer()
            }

            private fun showUpdateNowButton(activity: InfotainmentActivity) {
                activity.updateNowView?.visibility = View.VISIBLE
            }

            // Network failures hide the loader and show the generic error toast on the main
            // thread.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { showGenericError(this@InfotainmentActivity) }
            }
        })

    }


    /*
     * This method gets cluster related information from Cluster detail firestore
     */
    private fun loadClusterInfo(device: String?) {
        // Scans the cached cluster list for entries whose ssid equals the given device name. Each
        // matching entry overwrites only the fields it has as non-null, so if several entries
        // match, the later one wins field by field. A null or empty list, or a null device, leaves
        // all four fields as they were.
        val clusterList = ClusterDetailsHolder.getInstance()
            .clusterDetailResponseFirestore.clusterInfoList
        if (clusterList != null && clusterList.isNotEmpty()) {
            if (device != null) {
                for (cmd in clusterList) {
                    if (cmd.ssid == device) {
                        if (cmd.chassisNo != null) {
                            chassisNumber = cmd.chassisNo
                        }
                        if (cmd.serialNumber != null) {
                            serialNumber = cmd.serialNumber
                        }
                        if (cmd.variant != null) {
                            variant = cmd.variant
                        }
                        if (cmd.region != null) {
                            region = cmd.region
                        }
                    }
                }
                Log.d(logTag, "chassisNumber: " + chassisNumber)
                Log.d(logTag, "serialNumber: " + serialNumber)
                Log.d(logTag, "variant: " + variant)
                Log.d(logTag, "region: " + region)
            }
        }
    }

    private var deviceName  = ""

    /**
     * getStringExtra yields null when the extra is missing, and Kotlin's toString on null gives
     * the text "null". deviceName then holds "null", and the cluster lookup searches for that
     * ssid.
     */
    private fun readDeviceNameFromIntent() {
        if (intent != null) {
            deviceName = intent.getStringExtra("devicename").toString()
        }
    }

    /**
     * Binds the settings rows to this activity's onClick. It shows the device name and uses it to
     * load cluster info, then hides the update-now label and makes the update row non-clickable
     * until a version reply enables it.
     */
    private fun initViews() {
        val titleBar =
            findViewById<TitleBarView>(R.id.titleBarView_infotainment_settings)
        titleBar.setTitleBar(
            this,
            R.drawable.ic_back_white,
            getString(R.string.infotainment_setting)
        )
        val deviationName: EditText = findViewById(R.id.etDeviceName)
        val cluster: ConstraintLayout = findViewById(R.id.clCluster)
        val firmwareVersion: ConstraintLayout = findViewById(R.id.clfirmwareVersion)
        val view1: View = findViewById(R.id.view1)
        val gdrp: ConstraintLayout = findViewById(R.id.clgdpr)
        val userManuyal: ConstraintLayout = findViewById(R.id.clUserManual)
        softwareUpdateLayout = findViewById(R.id.clSoftwareUpdate)
        updateNowView = findViewById(R.id.update_now)

        deviationName.setText(deviceName)

        // The name is read back from the text field. It holds the same text as deviceName at this
        // point.
        loadClusterInfo(deviationName.text.toString())

        currentVersionView = findViewById(R.id.current_firrmware_version)

        cluster.setOnClickListener(this)
        firmwareVersion.setOnClickListener(this)
        gdrp.setOnClickListener(this)
        userManuyal.setOnClickListener(this)
        softwareUpdateLayout!!.setOnClickListener(this)
        updateNowView!!.visibility = View.INVISIBLE
        // setOnClickListener marks a view clickable, so this false must come after the listener is
        // attached on the line above, or it would be undone.
        softwareUpdateLayout!!.isClickable = (false)
        // When the view model has no notifications, the settings frame is queued to the device.
        if (viewModel.notifications.size <= 0)
            NavSettingsFrameBuilder.sendNavigationSettings(this, NavSettingsPrefs.getInstance(this))

        // Each of the view model's remaining lists, when empty, triggers its own call on the view
        // model. These checks run once, during onCreate.
        if (viewModel.myVehicle.size <= 0) viewModel.clearState()

        if (viewModel.analog.size <= 0) viewModel.clearAll()

        if (viewModel.digital.size <= 0) viewModel.clearPrefs()

        if (viewModel.favoriteApps.size <= 0) viewModel.clearCache()
    }

    /**
     * Compares blockSize × availableBlocks from StatFs on the data directory against 256 × 1024 × 1024
     * = 268,435,456 bytes. For example, 4096-byte blocks need at least 65,536 free blocks to pass.
     */
    private fun hasEnoughStorage(): Boolean {
        val path: File = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize: Long = stat.blockSizeLong
        val availableBlocks: Long = stat.availableBlocksLong
        val freeBytes = blockSize * availableBlocks
        return freeBytes >= (256 * 1024 * 1024)
    }

    /**
     * Deletes only the direct entries of downloadDirectory and keeps the folder itself.
     * File.delete fails on a nested folder that still has contents, so such a folder stays. A
     * missing folder is skipped by the isDirectory check.
     */
    fun deleteDownloadedFiles() {
        val dir = File(downloadDirectory)
        if (dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val file = File(dir, children[i])
                file.delete()
            }
        }
    }

    /**
     * The back icon closes the screen and plays the exit and slide-down animations.
     */
    override fun onNavigationClick() {
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 900000999) {
            when (resultCode) {
                // ready to install
                456 -> {
                    Log.d(logTag, "onActivityResult: fota_ref3")
                    showInstallProgressDialog()
                }
                // download cancelled
                455 -> {
                    Log.d(logTag, "onActivityResult: bin download cancelled by user")

                    // The deletion runs off the main thread. It removes the folder itself
                    // together with its contents.
                    Thread {
                        // deleteDownloadedFile is passed the activity explicitly because it is a
                        // companion helper.
                        deleteDownloadedFile(this)
                    }.start()
                }
                // downloaded package failed verification
                457 -> {
                    AppUtils.showToast(
                        this,
                        getString(R.string.fota_unauthorized_package)
                    )
                    // Uses the same report and cleanup as the invalid-package stages in
                    // fotaProgressListener. No transfer to the device has started on this path,
                    // since startFota runs only for the ready result.
                    reportFotaStatus("PARSER_FAILED", "Parsing failed for the cluster fota package")
                    deleteDownloadedFiles()
                    Log.d(logTag, "onActivityResult: downloaded file is corrupted!!")
                }

                Activity.RESULT_CANCELED -> Log.d(logTag, "onActivityResult: RESULT_CANCELED")
            }
        }
    }

    /**
     * Each row logs an analytics event and then opens its screen. The software update and user
     * manual rows always log the app's device name, while the GDPR, firmware and cluster rows log
     * NA when the bike is not connected.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.clSoftwareUpdate -> {
                val softwareupdateBundle = Bundle()
                softwareupdateBundle.putString("screenname", "K Dash Device Setting Screen")
                softwareupdateBundle.putString("eventCategory", "k_dash_navigation")
                softwareupdateBundle.putString("eventAction", "device_connection_settings")
                softwareupdateBundle.putString("eventLabel", "Software Update")
                softwareupdateBundle.putString("deviceName", REApplication.getInstance().deviceName)
                if (REApplication.getInstance().isBikeConnected) {
                    softwareupdateBundle.putString("connection_status", "active")
                } else if (!REApplication.getInstance().isBikeConnected) {
                    softwareupdateBundle.putString("connection_status", "inactive")
                }
                AppUtils.logEvent("k_dash_navigation", softwareupdateBundle)
                // This row opens nothing itself. The connection and battery checks happen in
                // checkAndShowUpdateConfirm.
                checkAndShowUpdateConfirm()
            }
            R.id.clUserManual -> {
                val usermanualBundle = Bundle()
                usermanualBundle.putString("screenname", "K Dash Device Setting Screen")
                usermanualBundle.putString("eventCategory", "k_dash_navigation")
                usermanualBundle.putString("eventAction", "device_connection_settings")
                usermanualBundle.putString("eventLabel", "User Manual")
                usermanualBundle.putString("deviceName", REApplication.getInstance().deviceName)
                if (REApplication.getInstance().isBikeConnected) {
                    usermanualBundle.putString("connection_status", "active")
                } else if (!REApplication.getInstance().isBikeConnected) {
                    usermanualBundle.putString("connection_status", "inactive")
                }
                AppUtils.logEvent(
                    "k_dash_navigation",
                    usermanualBundle
                )
                startActivity(Intent(this, UserGDPRWebViewActivity::class.java).putExtra("title", "User Manual"))
            }
            R.id.clgdpr -> {
                val gdprbundle = Bundle()
                gdprbundle.putString("screenname", "K Dash Device Setting Screen")
                gdprbundle.putString("eventCategory", "k_dash_navigation")
                gdprbundle.putString("eventAction", "device_connection_settings")
                gdprbundle.putString("eventLabel", "GDPR")
                if (REApplication.getInstance().isBikeConnected) {
                    gdprbundle.putString("connection_status", "active")
                    gdprbundle.putString("deviceName", REApplication.getInstance().deviceName)
                } else {
                    gdprbundle.putString("connection_status", "inactive")
                    gdprbundle.putString("deviceName", "NA")
                }
                AppUtils.logEvent("k_dash_navigation", gdprbundle)
                startActivity(Intent(this, UserGDPRWebViewActivity::class.java).putExtra("title", "GDPR"))
            }
            R.id.clfirmwareVersion -> {
                val firmwareVersionBundle = Bundle()
                firmwareVersionBundle.putString("screenname", "K Dash Device Setting Screen")
                firmwareVersionBundle.putString("eventCategory", "k_dash_navigation")
                firmwareVersionBundle.putString("eventAction", "device_connection_settings")
                firmwareVersionBundle.putString("eventLabel", "Firmware Version")
                if (REApplication.getInstance().isBikeConnected) {
                    firmwareVersionBundle.putString("connection_status", "active")
                    firmwareVersionBundle.putString(
                        "deviceName",
                        REApplication.getInstance().deviceName
                    )
                } else {
                    firmwareVersionBundle.putString("connection_status", "inactive")
                    firmwareVersionBundle.putString("deviceName", "NA")
                }
                AppUtils.logEvent(
                    "k_dash_navigation",
                    firmwareVersionBundle
                )
                val intent = Intent(this@InfotainmentActivity, FirmwareVersionActivity::class.java)

                intent.putExtra("title", "Firmware Version")
                startActivity(intent)
            }
            R.id.clCluster -> {
                val clusterBundle = Bundle()
                clusterBundle.putString("screenname", "K Dash Device Setting Screen")
                clusterBundle.putString("eventCategory", "k_dash_navigation")
                clusterBundle.putString("eventAction", "device_connection_settings")
                clusterBundle.putString("eventLabel", "Cluster")
                if (REApplication.getInstance().isBikeConnected) {
                    clusterBundle.putString("connection_status", "active")
                    clusterBundle.putString("deviceName", REApplication.getInstance().deviceName)
                } else {
                    clusterBundle.putString("connection_status", "inactive")
                    clusterBundle.putString("deviceName", "NA")
                }
                AppUtils.logEvent("k_dash_navigation", clusterBundle)
                startActivity(Intent(this, AdvancedClusterSettingActivity::class.java))
            }
        }
    }

    /**
     * Shows a toast and stops when the connection type is not INFOTAINMENT and no bike is
     * connected, or when the battery level is under 50. At a level of 49 the toast appears, and at
     * 50 the sheet opens. The sheet shows the server's firmwareVersion, and its install action
     * leads to showInstallWarningDialog.
     */
    private fun checkAndShowUpdateConfirm() {
        if (!(REApplication.getInstance().connectionType == REApplication.ConnectionType.INFOTAINMENT) && !(applicationContext as REApplication).isBikeConnected) {
            AppUtils.showToast(this, getString(R.string.connect_to_bike_for_fota))
            return
        } else if ((applicationContext as REApplication).getBatteryLevel() < 50) {
            // the update is not started while the battery is below 50%
            AppUtils.showToast(this, getString(R.string.battery_low_warning_fota))
        } else {
            val softwareUpdateSheet =
                SoftwareUpdateSheet.newInstance(
                    firmwareVersion,
                    getString(R.string.updatew_title),
                    getString(R.string.version) + " " + firmwareVersion + " " + getString(R.string.updatew_desc)
                )
            softwareUpdateSheet.setInstallListener(object :
                SoftwareUpdateSheet.OnInstallListener {
                override fun onUpdate() {
                    showInstallWarningDialog()
                }
            })
            // The sheet is shown with an empty tag, so it cannot be found by tag later.
            softwareUpdateSheet.show(supportFragmentManager, "")
        }
    }

    /**
     * Order matters here. The layout must be set before initViews looks up its views, and
     * downloadDirectory and metaDataEngine must be assigned before the FotaLogic callbacks that
     * use them are created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_infotainment_settings)
        readDeviceNameFromIntent()
        initViews()
        connectionListener = REApplication.getInstance().wifiNetworkEngine
        connectionListener?.addListener(this)
        val externalFilesDir = getExternalFilesDir(null)
        // The path ends in a slash and is used as given by FotaLogic and by both delete helpers.
        downloadDirectory = externalFilesDir!!.path + "/royal_enfield/"
        metaDataEngine = REApplication.getInstance().metadataEngine
        val data = Bundle()
        data.putString("screenname", "K Dash Device Setting Screen")
        if (REApplication.getInstance().connectionType == REApplication.ConnectionType.TRIPPER) {
            data.putString("connection_type", "Tripper")
        } else if (REApplication.getInstance().connectionType == REApplication.ConnectionType.INFOTAINMENT) {
            data.putString("connection_type", "Infotainment")
        } else {
            data.putString("connection_type", "NA")
        }
        AppUtils.logEvent("openScreen", data)
        // Low free space only shows a warning. The screen still loads and the update flow is not
        // blocked here.
        if (!hasEnoughStorage()) {
            AppUtils.showToast(
                this,
                getString(R.string.error_less_memory)
            )
        }
        val window = window
        // Keeps the screen on for as long as this window is shown.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The loader stays until the firmware request answers, in either its success or its
        // failure callback.
        showLoading()
        // Built before FotaLogic because it is passed to its constructor. For a normal reply it
        // stores the version on the application, shows it, and compares it with the server's
        // firmwareVersion. Safe mode skips the comparison and enables the update row directly.
        softwareVersionListener = object : ResponseHandler {
            override fun onPacket(
                safeMode: Boolean,
                hwVersion: ByteArray,
                major: Int,
                minor: Int,
            ) {
                Log.d(
                    logTag,
                    "onResponse_from Device: $major.$minor safeMode:$safeMode",
                )

                if (safeMode) {
                    runOnUiThread { showSafeMode(this@InfotainmentActivity) }
                } else {
                    // Stored app-wide as "major.minor", so major 1 and minor 4 give "1.4".
                    REApplication.getInstance().currentVersion = "$major.$minor"
                    runOnUiThread { currentVersionView?.text = "$major.$minor" }
                    // The comparison uses the value stored by requestFirmwareInfo before
                    // startFotaTransfer asked for this version. If the record lacked a key,
                    // firmwareVersion is still empty and the result is false.
                    if (isNewerVersion(
                            major,
                            minor,
                            firmwareVersion
                        )
                    ) {
                        runOnUiThread {
                            showUpdateAvailable(this@InfotainmentActivity, major, minor)
                        }
                    } else {
                        runOnUiThread { showUpToDate(this@InfotainmentActivity, major, minor) }
                    }
                }
            }

            // Safe mode is treated like an available update: a short toast, the label shown with
            // the update-now text, and the row made clickable.
            private fun showSafeMode(activity: InfotainmentActivity) {
                Toast.makeText(
                    activity,
                    "Safe mode",
                    Toast.LENGTH_SHORT
                ).show()
                activity.updateNowView!!.visibility = View.VISIBLE
               activity.updateNowView!!.text = activity.getString(R.string.fota_update_now)
                activity.softwareUpdateLayout!!.isClickable = (true)
            }

            // Up to date: the label's text is set but the label is hidden, and the row is made
            // non-clickable.
            private fun showUpToDate(activity: InfotainmentActivity, major: Int, minor: Int) {
                val msg = "current Version $major.$minor"
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                activity.updateNowView!!.visibility = View.INVISIBLE
                activity.updateNowView!!.text = activity.getString(R.string.fota_up_to_date)
                activity.softwareUpdateLayout!!.isClickable = (false)
            }

            private fun showUpdateAvailable(
                activity: InfotainmentActivity,
                major: Int,
                minor: Int,
            ) {
                Log.d(
                    logTag,
                    "onVersion: current Version $major.$minor",
                )

                activity.updateNowView!!.visibility = View.VISIBLE
                activity.updateNowView!!.text = activity.getString(R.string.fota_update_now)
                activity.softwareUpdateLayout!!.isClickable = (true)
            }
        }


        // Forwards each FotaLogic request to metaDataEngine. sendPartition hands over the sink and
        // progress callback, header blocks go to queueFota, data blocks go to queueMessage, and
        // onFinished passes its flag to setFotaMode.
        metadataInvoker = object : TransferListener {
            override fun sendPartition(newDlc: DataSink, fotaProgress: BlockCallback) {
                metaDataEngine.setListeners(newDlc, fotaProgress)
            }

            override fun onHeaderBlock(data: ByteArray) {
                metaDataEngine.queueFota(data)
            }

            override fun onDataBlock(data: ByteArray) {
                metaDataEngine.queueMessage(data)
            }

            override fun onFinished(listen: Boolean) {
                metaDataEngine.setFotaMode(listen)
            }
        }

        // FotaLogic receives the three callbacks that carry its progress, the device version and
        // its outgoing blocks.
        fotaManager =
            FotaLogic(fotaProgressListener, softwareVersionListener, metadataInvoker)
        // These fixed values select the firmware record that the server returns for this screen. Its answer starts
        // the version request through fotaManager, so it is asked once fotaManager exists.
        requestFirmwareInfo("KDASH", "IN", "K1G")
        // Sets isFotaActive for the whole app. onDestroy clears it.
        REApplication.getInstance().isFotaActive = true
    }

    override fun onNetworkAvailable(network: Network, ipAddress: String?) {
    }

    /**
     * Connection errors are forwarded to onConnectionLost on the main thread. They only have an
     * effect while the install progress dialog is showing.
     */
    override fun onConnectionError(error: ConnectivityState, description: String) {
        showConnectionErrorOnUi()
    }

    private fun showConnectionErrorOnUi() {
        runOnUiThread { onConnectionLost(this) }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The engine is app-wide, so the listener added in onCreate is removed here.
        connectionListener?.removeListener(this)
        // Cleared here, so isFotaActive is true only between this screen's onCreate and onDestroy.
        REApplication.getInstance().isFotaActive = false
    }

    /**
     * Asks FotaLogic for the device's software version, passing the download folder, the manifest
     * name and a true flag. The device's reply is handled by softwareVersionListener, which
     * FotaLogic holds. If fotaManager is still null, the safe call does nothing.
     */
    fun startFotaTransfer() {
        Log.d(logTag, "onResponse_from: fota_ref1 : $fotaManager")
        fotaManager?.requestSwVersion(
            downloadDirectory,
            manifestFileName, true
        )
    }

    companion object {
        /**
         * Acts only while the progress dialog is showing: it dismisses the dialog, tells the user,
         * cancels FotaLogic's retry timer and sends a failure report. Connection errors at any
         * other time are ignored.
         */
        private fun onConnectionLost(activity: InfotainmentActivity) {
            if (activity.dialog != null && activity.dialog!!.isShowing) {
                activity.dialog!!.dismiss()
                AppUtils.showToast(
                    activity,
                    activity.getString(R.string.fota_connection_lost)
                )
                activity.fotaManager?.cancelRetryTimer()
                activity.reportFotaStatus("PARSER_FAILED", "Parsing failed for the cluster fota package")
            }
        }

        private fun deleteDownloadedFile(activity: InfotainmentActivity) {
            // deleteRecursively returns false if anything could not be removed, and that result is
            // only logged. Unlike deleteDownloadedFiles, this removes downloadDirectory itself as
            // well.
            val isDeleted = File(activity.downloadDirectory).deleteRecursively()
            Log.d(activity.logTag, "onPositiveButton: $isDeleted")
        }
    }
}

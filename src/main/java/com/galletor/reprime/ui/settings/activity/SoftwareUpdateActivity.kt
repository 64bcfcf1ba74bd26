/*
 * Downloads a firmware package through the system DownloadManager, tracks its progress on a worker
 * thread, and extracts the archive only if its SHA-256 digest matches the value passed in the
 * launching intent. onCreate reads the extras, binds the views and calls startDownload, which
 * enqueues the request and hands polling to a single-thread executor. The poller queries the
 * download every 200 ms, posts percentages to a main-thread handler, re-enqueues after two
 * specific failure reasons, and reports status changes to a remote endpoint. Shutting down the
 * executor is the shared stop signal used by the cancel dialog, by terminal failures and by
 * success. The result codes 456 and 457 tell the caller whether the package verified.
 */
package com.galletor.reprime.ui.settings.activity

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import com.galletor.reprime.ui.home.REAlertActivity

import analytics.AppUtils

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import network.HttpClientFactory
import util.HexUtils

import org.json.JSONObject

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.ZipInputStream

class SoftwareUpdateActivity : REBaseActivity(), TitleBarView.TitleBarListener {
    lateinit var progressBar: ProgressBar
    lateinit var percentageText: TextView
    lateinit var fotaVersionText: TextView
    lateinit var statusText: TextView
    lateinit var downloadManager: DownloadManager
    /**
     * Id returned by enqueue; the poller replaces it when it re-enqueues after a recoverable
     * failure, so cancelling removes whichever download is current.
     */
    var downloadId: Long = 0
    private var title: String = ""
    private val successStatusCode: Int = 200
    private val logTag: String = "SoftwareUpdateActivity"
    private var firmwareVersion: String = ""
    private var firmwareUrl: String = ""
    private var campaignName: String = ""
    private var chassisNumber: String = ""
    private var serialNumber: String = ""
    private var checkSum: String = ""
    /**
     * First holds the app's external files directory, then the subfolder at downloadPath, where
     * both bin.zip and the extracted entries are written.
     */
    private var downloadDir: File? = null
    private var downloadPath: String? = null
    /**
     * Tag placed in Message.what for progress updates; the handler ignores messages carrying any
     * other value.
     */
    var progressMessageWhat: Int = 1
    /**
     * A single thread means one poll loop runs at a time, and its isShutdown flag is checked by
     * that loop as its stop condition.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(1)

    /**
     * Runs on the main looper so it may touch views, while the worker thread only sends messages;
     * arg1 carries a percentage from 0 to 100.
     */
    private val progressHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        if (msg.what == progressMessageWhat) {
            val progress = msg.arg1
            progressBar.progress = progress
            percentageText.text = "$progress %"
        }
        true
    })

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 454 is the request code used by showCancelDialog; an OK result from the alert finishes
        // this screen with 455, and any other result leaves the download running.
        if (requestCode == 454) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(455)
                finish()
            }
        }
    }

    /**
     * Back is routed through the cancel confirmation instead of closing the screen directly.
     */
    override fun onBackPressed() {
        showCancelDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_software_update)

        // Extras must be read first, because bindViews shows title and firmwareVersion.
        readIntentExtras()
        bindViews()

        // Analytics tracking
        val bundle = Bundle().apply {
            putString("screenname", "K Dash Downloading Screen ")
            // The current connection type is mapped to a label for the analytics event.
            if (REApplication.getInstance().connectionType == REApplication.ConnectionType.TRIPPER) {
                putString("connection_type", "Tripper")
            } else if (REApplication.getInstance().connectionType == REApplication.ConnectionType.INFOTAINMENT) {
                putString("connection_type", "Infotainment")
            } else {
                putString("connection_type", "NA")
            }
        }
        AppUtils.logEvent("openScreen", bundle)

        downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        downloadDir = getExternalFilesDir(null)
        // The path ends with a separator, and later code appends file names with both "/" and
        // File(parent, child).
        downloadPath = "${downloadDir!!.path}/royal_enfield/"
        downloadDir = File(downloadPath)
        if (!downloadDir!!.exists()) downloadDir!!.mkdirs()

        // The download only starts when a URL was supplied; otherwise the screen keeps its initial
        // text and progress.
        if (firmwareUrl.isNotEmpty()) startDownload(firmwareUrl)
    }

    private fun readIntentExtras() {
        intent?.let {
            // Each value passes through a string template, so these fields are always non-null
            // Strings.
            title = "${it.getStringExtra("title")}"
            firmwareVersion = "${it.getStringExtra("firmwareVersion")}"
            campaignName = "${it.getStringExtra("campaignName")}"
            firmwareUrl = "${it.getStringExtra("firmwareUrl")}"
            chassisNumber = "${it.getStringExtra("chassisNumber")}"
            serialNumber = "${it.getStringExtra("serialNumber")}"
            checkSum = "${it.getStringExtra("checkSum")}"
        }
    }

    private fun bindViews() {
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView_software_update)
        titleBarView.setTitleBar(this, R.drawable.icon_back_with_background, title)

        percentageText = findViewById(R.id.tvPercentage)
        progressBar = findViewById(R.id.pb_loading)
        fotaVersionText = findViewById(R.id.tvFotaVersion)
        statusText = findViewById(R.id.tvStatus)
        fotaVersionText.text = "OS $firmwareVersion"
        statusText.text = getString(R.string.firmware_version_download) + firmwareVersion

    }

    override fun onNavigationClick() {
        showCancelDialog()
    }

    /**
     * Opens the confirmation alert for result with code 454; confirming shuts down the executor so
     * the poll loop stops at its next check, removes the current download and finishes with
     * RESULT_OK.
     */
    private fun showCancelDialog() {
        val serviceIntent = REAlertActivity.createIntent(
            this,
            resources.getString(R.string.title_alert_cancel_downloading),
            object : REAlertActivity.AlertCallback {
                override fun onConfirm() {
                    executor.shutdown()
                    downloadManager.remove(downloadId)
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onCancel() {
                    setResult(Activity.RESULT_CANCELED)
                }
            })
        startActivityForResult(serviceIntent, 454)
        overridePendingTransition(R.anim.slide_up, R.anim.anim_exit)
    }

    /**
     * Streams each entry into targetDirectory after comparing canonical paths, so an entry that
     * resolves outside it is skipped; for target /a/b, the entry "../c" resolves to /a/c and is
     * skipped, and the separator suffix keeps /a/bc from passing as inside /a/b.
     */
    private fun unzip(zipFile: File, targetDirectory: File) {
        val zip = ZipInputStream(FileInputStream(zipFile))
        val buffer = ByteArray(1024)
        val targetPath = targetDirectory.canonicalPath
        var ze = zip.nextEntry
        while (ze != null) {
            val newFile = File(targetDirectory, ze.name)
            val newPath = newFile.canonicalPath
            if (newPath != targetPath && !newPath.startsWith(targetPath + File.separator)) {
                Log.w(logTag, "Skipping zip entry outside target directory: ${ze.name}")
                ze = zip.nextEntry
                continue
            }
            if (!ze.isDirectory) {
                val fos = FileOutputStream(newFile)
                var len: Int
                // ZipInputStream returns only the current entry's bytes and -1 at its end, which
                // ends this copy loop before the next entry is fetched.
                while (zip.read(buffer).also { len = it } > 0) {
                    fos.write(buffer, 0, len)
                }
                fos.close()
            } else {
                newFile.mkdirs()
            }
            ze = zip.nextEntry
        }
        zip.closeEntry()
        zip.close()
    }

    private fun startDownload(downloadURL: String) {
        Log.d(logTag, "downloadStart: $downloadURL")
        // The destination is fixed to bin.zip under downloadPath, and the same name is handed to
        // the poller so it can locate the finished file.
        val request = DownloadManager.Request(Uri.parse(downloadURL)).apply {
            setDestinationUri(Uri.fromFile(File(downloadPath, "bin.zip")))
        }
        downloadId = downloadManager.enqueue(request)
        val fileName = "bin.zip"
        // Polling runs on the executor so Thread.sleep and the cursor queries stay off the UI
        // thread.
        executor.execute {
            pollDownloadProgress(this@SoftwareUpdateActivity, fileName, downloadURL)
        }
    }

    private val pollIntervalMs = 200L

    // Polls the DownloadManager until the download has completed successfully
    private fun pollDownloadProgress(context: SoftwareUpdateActivity, fileName: String, downloadURL: String) {
        var isDownloaded = false
        var progress = 0
        // The shutdown check is repeated on every pass, so a cancel from the UI stops the loop
        // within one interval.
        while (!isDownloaded && !context.executor.isShutdown) {
            Log.d(logTag, "downloadId ---> ${context.downloadId}")
            val cursor = context.downloadManager.query(DownloadManager.Query().setFilterById(context.downloadId))
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                Log.d(logTag, "if downloadStatus  ---> $status")
                when (status) {
                    DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_PENDING -> {
                        Log.d(logTag, "state ---->  STATUS_PAUSED or STATUS_PENDING")
                    }
                    DownloadManager.STATUS_RUNNING -> {
                        Log.d(logTag, "downloadStart: ")
                        // A report is posted on every pass that sees this status, so one request
                        // goes out roughly every 200 ms while the download runs.
                        reportFotaStatus("DOWNLOAD_STARTED", "Download started for the cluster fota package")
                        val totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        // The total size can be unknown early in a download; in that case the
                        // previous percentage is kept.
                        if (totalBytes > 0) {
                            val bytesDownloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                            Log.d(logTag, "downloaded Bytes : $bytesDownloaded/$totalBytes")
                            // Multiplying before dividing keeps integer precision, for example 512
                            // of 2048 bytes gives 51200 / 2048 = 25.
                            progress = ((bytesDownloaded * 100L) / totalBytes).toInt()
                        }
                    }
                    DownloadManager.STATUS_FAILED -> {
                        val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                        Log.d(logTag, "downloadFail: ")
                        reportFotaStatus("DOWNLOAD_FAILED", "Download failed for the cluster fota package")
                        when (reason) {
                            // For these two reasons the download is removed and enqueued again to
                            // the same URL and destination, with mobile, metered and roaming
                            // networks allowed, and the loop continues polling the new id.
                            DownloadManager.ERROR_CANNOT_RESUME, DownloadManager.ERROR_DEVICE_NOT_FOUND -> {
                                Log.d(logTag, "state ---->  ERROR_CANNOT_RESUME or ERROR_DEVICE_NOT_FOUND : $reason")
                                context.downloadManager.remove(context.downloadId)
                                val dir = File(context.downloadPath)
                                context.downloadDir = dir
                                context.downloadDir!!.delete()

                                val request = DownloadManager.Request(Uri.parse(downloadURL)).apply {
                                    setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                                    setDestinationUri(Uri.fromFile(File(context.downloadPath, fileName)))
                                    setAllowedOverMetered(true)
                                    setAllowedOverRoaming(true)
                                }
                                context.downloadId = context.downloadManager.enqueue(request)
                            }
                            else -> {
                                // Any other failure reason stops the executor and finishes the
                                // screen without setting a result here.
                                Log.d(logTag, "state ----> Else ERROR_CANNOT_RESUME or ERROR_DEVICE_NOT_FOUND : $reason")
                                context.executor.shutdown()
                                context.finish()
                                isDownloaded = true
                            }
                        }
                    }
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        Log.d(logTag, "downloadedSuccess: ")
                        context.executor.shutdown()
                        // Clears queued progress updates; the 100 percent message sent after this
                        // switch is posted afterwards and still reaches the handler.
                        context.progressHandler.removeCallbacksAndMessages(null)
                        context.reportFotaStatus("DOWNLOAD_COMPLETED", "Download completed for the cluster fota package")

                        val binFile = File("${context.downloadPath}/$fileName").apply {
                            Log.d(logTag, toString())
                        }
                        val unzippedDir = File(context.downloadPath)
                        // On a match the archive is extracted into the same folder and the result
                        // is 456; on a mismatch nothing is extracted and the result is 457, and
                        // finish is called from the worker thread in both cases.
                        if (context.verifyChecksum(binFile, context.checkSum)) {
                            // Extract only when the SHA-256 checksum matches the expected one
                            context.unzip(binFile, unzippedDir)
                            context.setResult(456, Intent())
                        } else {
                            context.setResult(457, Intent())
                        }
                        context.finish()
                        context.overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
                        isDownloaded = true
                        progress = 100
                    }
                }
                val message = Message.obtain().apply {
                    what = context.progressMessageWhat
                    arg1 = progress
                }
                context.progressHandler.sendMessage(message)
                Log.d(logTag, "if Progress$progress")
            } else {
                Log.d(logTag, "Else Progress$progress")
            }
            cursor.close()
            // The sleep is skipped once the loop is about to end.
            if (!isDownloaded) Thread.sleep(pollIntervalMs)
        }
    }

    /**
     * Builds a JSON body from the intent fields plus the given status and message, and posts it
     * asynchronously to the configured base URL; nothing in the response influences the download
     * flow.
     */
    private fun reportFotaStatus(status: String, message: String) {
        val url = "${AppUtils.getConfig().getTbtURL()}otap/otap/addFotaReport"
        val client = HttpClientFactory.createClient(REApplication.getAppContext(), true)
        val requestMessage: String = JSONObject()
            .put("firmwareVersion", firmwareVersion)
            .put("vinNumber", chassisNumber)
            .put("serialNumber", serialNumber)
            .put("currentStatus", status)
            .put("campaignName", campaignName)
            .put("message", message)
            .toString()
        val body = requestMessage.toRequestBody("application/json; charset=utf-8".toMediaType())
        Log.d(logTag, "downloadURL: JWT")
        val request: Request = Request.Builder().url(url).addHeader("Content-Type", "application/json").post(body).build()
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), FotaReportCallback())
    }

    /**
     * Responses that are not 200 are closed and ignored, and the callback holds no reference back
     * to the activity.
     */
    class FotaReportCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
        }

        override fun onResponse(call: Call, response: Response) {
            if (response.code != 200) {
                response.close()
                return
            }
            val responseBodyString: String? = response.body?.string()
            JSONObject(responseBodyString)
        }
    }

    /**
     * Feeds the file into SHA-256 in DEFAULT_BUFFER_SIZE chunks, hex-encodes the digest with
     * HexUtils, and requires exact string equality, so the expected value must use the same hex
     * formatting; callers pass the downloaded zip itself.
     */
    private fun verifyChecksum(unzippedFile: File, downloadedChecksum: String): Boolean {
        val messageDigest = MessageDigest.getInstance("SHA-256")
        FileInputStream(unzippedFile).use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var len: Int
            while (input.read(buffer).also { len = it } > 0) {
                messageDigest.update(buffer, 0, len)
            }
        }
        val digest: ByteArray = messageDigest.digest()
        val checksum = HexUtils.toHexString(digest, false)
        return downloadedChecksum.contentEquals(checksum)
    }
}

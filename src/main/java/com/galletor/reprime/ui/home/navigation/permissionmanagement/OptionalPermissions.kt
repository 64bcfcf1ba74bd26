/*
 * Shows a list of three optional permissions (storage, camera, microphone) and holds helper
 * methods that decide, each time they are called, whether to ask the system for a permission or
 * show a settings alert instead. Each helper reads a string step counter from the
 * "permissionmanagement" SharedPreferences under its own key, requests the permission and advances
 * the counter, and once the counter reaches its last step shows an AppUtils alert. The list's
 * RecyclerView lives in the companion object so the nested alert listeners, which hold no fragment
 * reference, can refresh it when the user cancels. onResume refreshes it too. The fragment
 * registers as a ProcessLifecycleOwner observer when its view is created and unregisters in
 * onDestroy.
 */
package com.galletor.reprime.ui.home.navigation.permissionmanagement

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.OptionalRecyclerViewBinding
import app.permissions.OptionalPermissionAdapter
import app.permissions.OptionalPermissionItem
import analytics.AppUtils
import analytics.Logger
import com.galletor.reprime.R

class OptionalPermissions : Fragment(R.layout.fragment_optional_permissions), LifecycleObserver {

    /**
     * Set in onViewCreated and dereferenced with !! straight after, so it is only read while a
     * view exists.
     */
    private var binding: OptionalRecyclerViewBinding? = null
    private lateinit var adapter: OptionalPermissionAdapter
    private var permissionItems: List<OptionalPermissionItem> = emptyList()
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Holds the counter read by whichever helper ran last; every helper overwrites it, so it never
     * reflects more than one key at a time.
     */
    private var permissionState = ""

    companion object {
        /**
         * Shared by all instances and by the nested listeners; being lateinit, reading it before
         * the first onViewCreated throws UninitializedPropertyAccessException.
         */
        lateinit var recyclerView: RecyclerView
    }

    override fun onDestroy() {
        super.onDestroy()
        // The process lifecycle outlives this fragment, so without this removal it would keep a
        // reference to the fragment after it is destroyed.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Points the companion at an empty list bound to the application context, so it no longer
        // holds the old view tree or its activity.
        recyclerView = RecyclerView(requireContext().applicationContext)
    }

    override fun onResume() {
        super.onResume()
        // Makes the adapter rebind every row whenever the fragment comes back to the foreground.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OptionalRecyclerViewBinding.bind(view)
        // Every helper below opens this same preferences file, so all the step counters live in
        // one store.
        val sharedPrefs: SharedPreferences? = requireContext().getSharedPreferences("permissionmanagement", Context.MODE_PRIVATE)
        val editor = sharedPrefs?.edit()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // The companion now points at this view's list until onDestroyView replaces it.
        recyclerView = binding!!.optionalRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // List order sets row order: storage, then camera, then microphone. Titles and
        // descriptions are resolved here, in the locale current at view creation.
        permissionItems = arrayListOf(
            OptionalPermissionItem(
                R.drawable.permission_storage,
                getString(R.string.storage),
                getString(R.string.description_storage)
            ),
            OptionalPermissionItem(
                R.drawable.permission_camera,
                getString(R.string.camera),
                getString(R.string.description_camera)
            ),
            OptionalPermissionItem(
                R.drawable.permission_microphone,
                getString(R.string.microphone),
                getString(R.string.description_microphone)
            )
        )
        adapter = OptionalPermissionAdapter(requireActivity(),permissionItems)
        recyclerView.adapter = adapter

        // A missing key yields "1"; if sharedPrefs were null, toString() on the null result would
        // give the string "null".
        permissionState = sharedPrefs?.getString("storage", "1").toString()
        Logger.logInfo("permission++", "$permissionState")

    }

    /**
     * Two-step flow on "tirumisuStorage": the first call, with the key missing or "0", requests
     * the image, video and audio permissions together under code1 and stores "1". Each later call
     * finds "1" and shows the permission_alert dialog. Any other stored value does nothing.
     */
    fun showMediaPermissionAlert(
        activity: Activity, imagePermission: String,
        vedioPermission: String, audioPermission: String, code1: Int, code2: Int
    ) {
        val sharedPrefs: SharedPreferences? = activity.getSharedPreferences("permissionmanagement", Context.MODE_PRIVATE)
        val editor = sharedPrefs?.edit()
        permissionState = sharedPrefs?.getString("tirumisuStorage", "0").toString()
        Logger.logInfo("permission++", "$permissionState")
        if (permissionState == "0") {
            ActivityCompat.requestPermissions(
                activity, arrayOf(imagePermission, vedioPermission, audioPermission), code1)
            // The counter counts requests, not grants: it moves to "1" whatever the user answers
            // in the system dialog. apply() writes it asynchronously.
            editor?.putString("tirumisuStorage", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPrefs?.getString("tirumisuStorage", null) == "1") {
            val message: String = activity.getString(R.string.permission_alert)
            AppUtils.showAlertDialog(activity, message, MediaSettingsAlertListener())
        }
    }

    /**
     * Same two-step flow as the media helper, for the single microphone permission under
     * "tirumisuMicrophone".
     */
    fun showMicrophonePermissionAlert(activity: Activity, microphonePermission:String, code1:Int,code2: Int) {
        val sharedPrefs: SharedPreferences? = activity.getSharedPreferences("permissionmanagement", Context.MODE_PRIVATE)
        val editor = sharedPrefs?.edit()
        permissionState = sharedPrefs?.getString("tirumisuMicrophone", "0").toString()
        Logger.logInfo("permission++", "$permissionState")
        if (permissionState == "0") {
            ActivityCompat.requestPermissions(activity, arrayOf(microphonePermission), code1)
            editor?.putString("tirumisuMicrophone", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPrefs?.getString("tirumisuMicrophone", null) == "1") {
            val message: String = activity.getString(R.string.permission_alert)
            AppUtils.showAlertDialog(activity, message, MicrophoneSettingsAlertListener())
        }
    }

    /**
     * Three-step flow under "nonTirumisuMicrophone". On a fresh store, the first call requests
     * with code and stores "1", the second requests again and stores "2", and the third and later
     * calls show the alert with MicrophoneFirstAlertListener.
     */
    fun requestMicrophonePermission(activity: Activity, microphonePermission:String,code:Int, code1: Int) {
        val sharedPrefs: SharedPreferences? = activity.getSharedPreferences("permissionmanagement", Context.MODE_PRIVATE)
        val editor = sharedPrefs?.edit()
        permissionState = sharedPrefs?.getString("nonTirumisuMicrophone", "0").toString()

        Logger.logInfo("permission++", "$permissionState")
        if (permissionState == "0") {
            ActivityCompat.requestPermissions(
                activity, arrayOf(microphonePermission),code

            )
            editor?.putString("nonTirumisuMicrophone", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPrefs?.getString("nonTirumisuMicrophone", null) == "1") {
            ActivityCompat.requestPermissions(
                activity, arrayOf(microphonePermission),code

            )
            editor?.putString("nonTirumisuMicrophone", "2")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 2")
        } else if (sharedPrefs?.getString("nonTirumisuMicrophone", null) == "2") {
            val message: String = activity.getString(R.string.permission_alert)
            AppUtils.showAlertDialog(activity, message, MicrophoneFirstAlertListener())
        }
    }

    /**
     * Two-step flow for the camera under "tirumisuCamera": one request under code1, then the alert
     * on every later call.
     */
    fun showCameraPermissionAlert(activity: Activity, cameraPermission:String, code1:Int, code2: Int) {
        val sharedPrefs: SharedPreferences? = activity.getSharedPreferences("permissionmanagement", Context.MODE_PRIVATE)
        val editor = sharedPrefs?.edit()
        permissionState = sharedPrefs?.getString("tirumisuCamera", "0").toString()
        Logger.logInfo("permission++", "$permissionState")
        if (permissionState == "0") {
            ActivityCompat.requestPermissions(activity, arrayOf(cameraPermission), code1)
            editor?.putString("tirumisuCamera", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPrefs?.getString("tirumisuCamera", null) == "1") {
            val message: String = activity.getString(R.string.permission_alert)
            AppUtils.showAlertDialog(activity, message, CameraSettingsAlertListener())
        }
    }

    /**
     * Three-step flow under "nonTirumisuCamera". Both requests use code1, and the counter moves
     * "0"→"1"→"2" before calls start showing CameraFirstAlertListener's alert.
     */
    fun requestCameraPermission(activity: Activity, cameraPermission:String, code1:Int, code2 : Int) {
        val sharedPrefs: SharedPreferences? = activity.getSharedPreferences("permissionmanagement", Context.MODE_PRIVATE)
        val editor = sharedPrefs?.edit()
        permissionState = sharedPrefs?.getString("nonTirumisuCamera", "0").toString()
        Logger.logInfo("permission++", "$permissionState")
        if (permissionState == "0") {
            ActivityCompat.requestPermissions(
                activity, arrayOf(cameraPermission),code1)
            editor?.putString("nonTirumisuCamera", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPrefs?.getString("nonTirumisuCamera", null) == "1") {
            ActivityCompat.requestPermissions(
                activity, arrayOf(cameraPermission),code1)
            editor?.putString("nonTirumisuCamera", "2")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 2")
        } else if (sharedPrefs?.getString("nonTirumisuCamera", null) == "2") {
            val message: String = activity.getString(R.string.permission_alert)
            AppUtils.showAlertDialog(activity, message, CameraFirstAlertListener())
        }
    }

    /**
     * Three-step flow under "nonTirumisuStorage". The read and write permissions are requested
     * together under code1 on the first two calls, then StorageSettingsAlertListener's alert is
     * shown.
     */
    fun requestStoragePermission(
        activity: Activity, readExternalPermission: String,
        writeExternalPermission: String, code1: Int, code2: Int
    ) {
        val sharedPrefs: SharedPreferences? = activity.getSharedPreferences("permissionmanagement", Context.MODE_PRIVATE)
        val editor = sharedPrefs?.edit()
        permissionState = sharedPrefs?.getString("nonTirumisuStorage", "0").toString()

        Logger.logInfo("permission++", "$permissionState")
        if (permissionState == "0") {
            ActivityCompat.requestPermissions(
                activity, arrayOf(readExternalPermission, writeExternalPermission), code1

            )
            editor?.putString("nonTirumisuStorage", "1")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 1")
        } else if (sharedPrefs?.getString("nonTirumisuStorage", null) == "1") {
            ActivityCompat.requestPermissions(
                activity, arrayOf(readExternalPermission, writeExternalPermission), code1

            )
            editor?.putString("nonTirumisuStorage", "2")
            editor?.apply()
            Logger.logInfo("permission++", "Asking for first time and shared becomes 2")
        } else if (sharedPrefs?.getString("nonTirumisuStorage", null) == "2") {
            val message: String = activity.getString(R.string.permission_alert)
            AppUtils.showAlertDialog(activity, message, StorageSettingsAlertListener())
        }
    }


    /**
     * A nested (not inner) class, so it reaches the list only through the companion recyclerView.
     * OK does nothing here; cancel refreshes the rows.
     */
    internal class MediaSettingsAlertListener : AppUtils.AlertDialogListener {

        override fun onOkCLick() {

        }

        override fun onCancelClick() {
            // After onDestroyView the companion holds a fresh RecyclerView with no adapter, so the
            // safe call turns this into a no-op.
            recyclerView.adapter?.notifyDataSetChanged()

        }
    }

    internal class MicrophoneSettingsAlertListener : AppUtils.AlertDialogListener {

        override fun onOkCLick() {

        }

        override fun onCancelClick() {
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    internal class CameraSettingsAlertListener : AppUtils.AlertDialogListener {

        override fun onOkCLick() {

        }

        override fun onCancelClick() {
            recyclerView.adapter?.notifyDataSetChanged()

        }
    }

    /**
     * Listener for the last step of requestMicrophonePermission; it behaves like the settings
     * listeners.
     */
    internal class MicrophoneFirstAlertListener : AppUtils.AlertDialogListener {

        override fun onOkCLick() {

        }

        override fun onCancelClick() {
            recyclerView.adapter?.notifyDataSetChanged()

        }
    }

    /**
     * Listener for the last step of requestCameraPermission.
     */
    internal class CameraFirstAlertListener :
        AppUtils.AlertDialogListener {

        override fun onOkCLick() {

        }

        override fun onCancelClick() {
            recyclerView.adapter?.notifyDataSetChanged()

        }
    }

    /**
     * Listener for the last step of requestStoragePermission.
     */
    internal class StorageSettingsAlertListener :
        AppUtils.AlertDialogListener {

        override fun onOkCLick() {

        }

        override fun onCancelClick() {
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}

/*
 * Gives screens nested inside a NavigationRootFragment shared helpers: the protected getters climb
 * two parent levels to that root and delegate to it, returning null when the fragment is not
 * hosted there. Navigation and back-stack calls run on the UI thread, and navigation skips an
 * action whose target is already the current destination. GPX import takes two steps: importGpx
 * opens a file picker, then onActivityResult copies the picked file to the cache on a worker
 * thread, imports it, and goes back to the main thread to share the trail through the activity's
 * MapViewModel and navigate. The one loader dialog sits in a field that showLoading, hideLoading
 * and onDestroyView share.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.SupportNavigationFragment
import com.galletor.reprime.R
import com.galletor.reprime.ui.riderprofile.activity.REProfileActivity
import app.service.callbacks.CountryCodeListener
import app.breadcrumb.BreadcrumbTrailManager
import app.map.model.GoogleMapHandle
import app.picture.CurrentLocation
import app.navigation2.NavigationDirections2
import app.viewmodel2.MapViewModel
import analytics.LoaderDialogs
import analytics.Logger
import storage.DeviceRepository
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

/**
 * A base Fragment class for screens hosted inside a NavigationRootFragment.
 * Holds functions common to those Fragments.
 */
abstract class BaseNavigationFragment : Fragment() {

    /**
     * At most one loader is tracked: showLoading replaces it, hideLoading cancels and clears it,
     * and it is null when nothing is tracked.
     */
    private var loadingDialog: ProgressDialog? = null

    private companion object {
        private val TAG = BaseNavigationFragment::class.java.simpleName
        /**
         * Request code that pairs the picker started in importGpx with its result in
         * onActivityResult.
         */
        private const val REQUEST_IMPORT_GPX = 4711
    }

    /**
     * The child RootFragments will contain their own NavHostFragment which is a FragmentContainerView
     * so, the getParentFragment() is always NavHostFragment, so you need to use getParentFragment().getParentFragment().
     */
    protected fun getNavigationRoot(): NavigationRootFragment? {
        // Both casts are nullable, so a missing parent gives null, but a parent of another
        // fragment type throws ClassCastException.
        val fragment = parentFragment as NavHostFragment?
        return fragment?.parentFragment as NavigationRootFragment?
    }

    protected open fun getNavigationSession(): BreadcrumbTrailManager? {
        return getNavigationRoot()?.getNavigationSession()
    }

    /**
     * Null when there is no root, when the root's getPhoneCallManager() is null, or when its
     * getLocation() returns null.
     */
    protected fun getCurrentLocation(): Location? = getNavigationRoot()?.getPhoneCallManager()?.getLocation()

    protected open fun getNavigationMap(): GoogleMapHandle? {
        return getNavigationRoot()?.getNavigationMap()
    }

    protected open fun getNavigationSupportFragment(): SupportNavigationFragment? {
        return getNavigationRoot()?.getNavigationSupportFragment()
    }

    protected open fun getNavigator(): Navigator? {
        return getNavigationRoot()?.getNavigator()
    }

    protected open fun getSpeechRecognizer(): SpeechRecognizer? {
        return getNavigationRoot()?.getSpeechRecognizer()
    }

    open fun importGpx() {
        Log.d(TAG, "importGpx: ")
        // The rider picks the GPX file; onActivityResult imports it.
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_IMPORT_GPX)
    }

    /**
     * A picked GPX file becomes a trail through the session's importer (GpxImporter) and opens the
     * Save screen for it; a file that can't be read or parsed shows the error text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        val session = getNavigationSession()
        // A cancelled pick, another request code, a result without a URI, or a fragment not under
        // a root all end here with no message.
        if (requestCode != REQUEST_IMPORT_GPX || resultCode != Activity.RESULT_OK || uri == null || session == null) return
        // The resolver and cache directory are read on the main thread, because requireContext()
        // throws once the fragment is detached, and that may happen before the worker runs.
        val resolver = requireContext().contentResolver
        // Every import writes the same cache file, so a later import overwrites an earlier one.
        val file = File(requireContext().cacheDir, "import.gpx")
        // Handler on the main looper, so the result is handled on the UI thread, where toasts and
        // navigation must run.
        val main = Handler(Looper.getMainLooper())
        thread {
            val trail = try {
                // The content URI is copied into a local File first because importTrail takes a
                // File; an IOException during the copy or the import yields null, the same path as
                // a trail that could not be built.
                resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                session.importTrail(file)
            } catch (e: IOException) {
                null
            }
            // By the time this runs the fragment may be detached, hence context?. and the activity
            // check before the view model is touched or navigation starts.
            main.post {
                if (trail == null) {
                    context?.let { Toast.makeText(it, R.string.error, Toast.LENGTH_SHORT).show() }
                } else if (activity != null) {
                    // The trail is stored in the activity-scoped MapViewModel before navigating,
                    // so it is already set when the next destination starts and it outlives this
                    // fragment.
                    ViewModelProvider(requireActivity()).get(MapViewModel::class.java).clusterInfo.value = trail
                    navigate(NavigationDirections2.createNavigateToSaveBreadcrumbTrail())
                }
            }
        }
    }

    private fun isCurrentDestination(navController: NavController, resId: kotlin.Int): Boolean {
        val currentDestination = navController.currentDestination
        // True when the action, looked up from the current destination, leads to that
        // destination's own id; e.g. destinationId 7 from destination 7 gives true. An action not
        // found there compares null with the current id, so false; with no current destination
        // both sides are null, so true.
        return currentDestination?.getAction(resId)?.destinationId == currentDestination?.id
    }

    private fun navigateSafely(directions: NavDirections) {
        val navController = findNavController()
        // Navigation is skipped when the action would only reopen the destination already shown.
        if (isCurrentDestination(navController, directions.actionId)) return
        navController.navigate(directions)
    }

    private fun popBackStackSafely() {
        findNavController().popBackStack()
    }

    open fun popBackStack() {
        // Does nothing when the fragment has no activity.
        activity?.runOnUiThread {
            popBackStackSafely()
        }

    }

     fun navigate(directions: NavDirections) {
        // On the UI thread, runOnUiThread runs the block at once, so an IllegalArgumentException
        // from navigate is caught and logged here; from another thread the block is posted and
        // runs outside this try.
        try {
            activity?.runOnUiThread {
                navigateSafely(directions)
            }
        } catch (e: IllegalArgumentException) {
            Logger.logDebug(TAG, e.message)
        }

    }

    open fun showLoading() {
        // Clearing first keeps only one loader tracked; a detached fragment gets no new loader.
        hideLoading()
        if (context != null)
            loadingDialog = LoaderDialogs.createLoaderDialog(requireContext())
    }

    open fun hideLoading() {
        try {
            // Only a showing loader is cancelled and released, together with
            // LoaderDialogs.cancelLoader(); an IllegalArgumentException from cancelling is logged
            // and ignored.
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog?.cancel()
                loadingDialog = null
                LoaderDialogs.cancelLoader()
            }
        } catch (e: IllegalArgumentException) {
            Log.d(TAG, "hideLoading: " + e.message)
        }
    }

    override fun onDestroyView() {
        // The loader goes with the view that showed it.
        hideLoading()
        super.onDestroyView()
    }

    open fun hideKeyboard() {
        // With nothing focused there is no window token, so nothing is hidden; requireActivity()
        // throws if the fragment is detached.
        val view = requireActivity().currentFocus
        view?.let { v ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm?.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    fun showKeyboard(v: View) {
        // The safe cast makes this a no-op when the fragment has no activity.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
    }

    open fun showAlertDialog(message: String?) {
        try {
            val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_customalert, null)
            val textMessage = dialogLayout.findViewById<TextView>(R.id.textView_alert_message)
            textMessage.text = message
            val button = dialogLayout.findViewById<TextView>(R.id.textView_alert_okbutton)
            val builder = AlertDialog.Builder(requireContext())
            builder.apply {
                setView(dialogLayout)
                // Not cancelable, so back or an outside tap won't close it; only the OK text's
                // click listener does.
                setCancelable(false)
            }
            val dialog = builder.create()
            dialog.show()
            button.setOnClickListener { dismissDialog(dialog, it) }

        } catch (e: Exception) {
            // Any failure, such as requireActivity() on a detached fragment, is logged instead of
            // thrown.
            Logger.logException(e)
        }
    }

    private fun dismissDialog(dialog: AlertDialog, view: View?) {
        dialog.dismiss()
    }

    fun hasBackgroundLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    open fun openProfile() {
        startActivity(Intent(activity, REProfileActivity::class.java))
        activity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }

    fun getCurrentLatLng(): CurrentLocation? {
        var currentLocation: CurrentLocation? = null
        val location = getCurrentLocation()
        if (location != null) {
            currentLocation = CurrentLocation(location.latitude, location.longitude)
        }
        return currentLocation
    }

    open fun isGpsEnabled(context: Context): Boolean {
        // Only the GPS provider is checked; other location providers don't count.
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    open fun stopSpeechRecognition(){
        getSpeechRecognizer()?.stopListening()
    }

    open fun handleSharedRoute(listener: CountryCodeListener) {
        val sharedRoute = DeviceRepository.getSharedRoute(requireActivity())
        // Nothing was shared (an empty text, which is no JSON).
        if (sharedRoute.isEmpty()) return
        try {
            val jsonObject = JSONObject(sharedRoute)

            // org.json getString throws JSONException for a missing key, so a route without
            // shareType, or a BCT_Route without code, ends in the catch with no callback; the type
            // match ignores case, so tbt_route also counts, and any other type calls nothing.
            if (jsonObject.getString("shareType") != null && jsonObject.getString("shareType").equals("TBT_Route", true)) {
                listener.onTbtRouteShared()
            } else if (jsonObject.getString("shareType") != null && jsonObject.getString("shareType").equals("BCT_Route", true) && jsonObject.getString("code") != null) {
                listener.onBctRouteShared()
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The && chain stops at the first permission whose rationale may still be shown, and each
     * argument it reaches is force-unwrapped, so a null there throws NullPointerException. If
     * location's rationale is false but Bluetooth's is true, the alert is shown; only all four
     * false lead to the settings toast.
     */
    open fun handlePermissionDenied(
        permissionLocation: String?,
        permissionBluetooth: String?,
        permissionBluetoothConnect: String?,
        permissionBluetoothScan: String?
    ) {
        // If no permission can be requested again, ask the user to enable them from settings
        if (!shouldShowRequestPermissionRationale(permissionLocation!!)
            && !shouldShowRequestPermissionRationale(permissionBluetooth!!)
            && !shouldShowRequestPermissionRationale(permissionBluetoothConnect!!)
            && !shouldShowRequestPermissionRationale(permissionBluetoothScan!!)
        ) {
            Toast.makeText(requireActivity(), resources.getString(R.string.text_settings_enable), Toast.LENGTH_SHORT).show()
        } else {
            showAlertDialog(resources.getString(R.string.text_permission_necessary))
        }
    }

}

/*
 * Loads one trip by args.tripId on a background thread and fills the name, description, visibility
 * and two radio groups from it. On update it sends five REPLACE JSON patches through
 * UploadTripTask. The fetch runs off the main thread, and the views are touched only in the block
 * posted back to the main looper. The visibility field is shared state: the loaded trip sets it,
 * onVisibilityChecked changes it and onUpdateRouteClick reads it. Success pops back, while failure
 * shows an error and keeps the screen.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.EditBreadcrumbTrailBinding
import app.navigation2.EditBreadcrumbTrailFragmentArgs
import app.viewmodel2.RouteInfoViewModel
import com.bumptech.glide.Glide
import cloud.calsato.UploadCallback
import cloud.calsato.UploadTripTask
import com.bosch.softtec.micro.tenzing.client.model.JsonPatch
import com.bosch.softtec.micro.tenzing.client.model.VisibilityType
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.ui.home.navigation.fragment.SaveBreadcrumbTrailFragment.Companion.DIFFICULTIES
import com.galletor.reprime.ui.home.navigation.fragment.SaveBreadcrumbTrailFragment.Companion.RIDE_CATEGORIES
import kotlin.concurrent.thread

/**
 * Edits a saved trail's name, description, visibility, ride type and difficulty, sent to the trip cloud as a patch.
 */
class EditBreadcrumbTrailFragment : BaseNavigationFragment(), UploadCallback {

    private lateinit var binding: EditBreadcrumbTrailBinding
    private val args by navArgs<EditBreadcrumbTrailFragmentArgs>()
    private val routeInfoViewModel by viewModels<RouteInfoViewModel>()
    /**
     * Starts as private, so a trip with no visibility, or a failed load, is patched as private
     * unless the user picks public.
     */
    private var visibility = VisibilityType.PRIVATE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_breadcrumb_trail, container, false)
        binding.setFragment(this)
        binding.setViewModel(routeInfoViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val main = Handler(Looper.getMainLooper())
        thread {
            // Any exception from the fetch becomes null, which the posted block reports with the
            // error toast.
            val trip = try {
                REApplication.getInstance().getTripService().getTrip(args.tripId)
            } catch (e: Exception) {
                null
            }
            main.post {
                // The isAttachedToWindow check guards both branches. If the user has left before
                // the fetch returns, the result is dropped instead of being written into views
                // that are gone.
                if (trip != null && view.isAttachedToWindow) {
                    binding.editText1.setText(trip.name)
                    binding.editText2.setText(trip.description)
                    visibility = trip.visibility ?: VisibilityType.PRIVATE
                    binding.radioGroup.check(
                        if (visibility == VisibilityType.PUBLIC) binding.radioButton2.id else binding.radioButton1.id
                    )
                    // RIDE_CATEGORIES maps radio button ids to category values. The first id, in
                    // the map's order, whose value equals the trip's category is checked. With no
                    // match, check(-1) clears the group, so neither button is chosen.
                    rideTypes().check(RIDE_CATEGORIES.filterValues { it == trip.rideCategory }.keys.firstOrNull() ?: -1)
                    difficulties().check(DIFFICULTIES.filterValues { it == trip.difficulty }.keys.firstOrNull() ?: -1)
                    // This is the only place in this class that enables update, and it runs only
                    // after the form has been filled from a loaded trip.
                    routeInfoViewModel.updateEnabled.value = true
                } else if (view.isAttachedToWindow) {
                    Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Reaches the ride-type group through a button's parent, so that button must stay a direct
     * child of a RadioGroup or the cast throws ClassCastException.
     */
    private fun rideTypes() = binding.appCompatRadioButton1.parent as RadioGroup

    private fun difficulties() = binding.appCompatRadioButton2.parent as RadioGroup

    fun onVisibilityChecked(group: RadioGroup, checkedId: Int) {
        visibility = if (checkedId == binding.radioButton2.id) VisibilityType.PUBLIC else VisibilityType.PRIVATE
    }

    fun onUpdateRouteClick(view: View) {
        val name = binding.editText1.text.toString().trim()
        // A name that is blank after trimming sends nothing and shows no message.
        if (name.isEmpty()) return
        // A group with nothing checked reports id -1, so the map lookup gives null and that patch
        // replaces the field with null.
        val patches = listOf(
            JsonPatch(JsonPatch.OpEnum.REPLACE, "/name", name),
            JsonPatch(JsonPatch.OpEnum.REPLACE, "/description", binding.editText2.text.toString().trim()),
            JsonPatch(JsonPatch.OpEnum.REPLACE, "/visibility", visibility),
            JsonPatch(JsonPatch.OpEnum.REPLACE, "/rideCategory", RIDE_CATEGORIES[rideTypes().checkedRadioButtonId]),
            JsonPatch(JsonPatch.OpEnum.REPLACE, "/difficulty", DIFFICULTIES[difficulties().checkedRadioButtonId])
        )
        showLoading()
        // The task reports back through onUploadSucceeded or onUploadFailed on this fragment, and
        // each one hides the loader shown above.
        UploadTripTask(this, args.tripId, patches).execute()
    }

    override fun onUploadSucceeded(message: Boolean?) {
        hideLoading()
        // The Boolean passed in is not checked; any success call leaves the screen.
        popBackStack()
    }

    override fun onUploadFailed() {
        hideLoading()
        Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
    }

    fun onCancelClick(view: View) {
        popBackStack()
    }

    /** Keeps a saved trip's image in the image cache while its trail is edited. */
    fun loadBitmapIntoCache(context: Context, url: String, position: Int) {
        // Uses the application context so the request is not tied to this fragment's lifecycle.
        // preload fetches and decodes the bitmap into Glide's caches without showing it.
        Glide.with(context.applicationContext).asBitmap().load(url).preload()
    }
}

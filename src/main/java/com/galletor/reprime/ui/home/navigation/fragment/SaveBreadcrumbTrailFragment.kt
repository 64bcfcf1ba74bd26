/*
 * Collects a name, description, visibility, ride type and difficulty for a ride trail and sends
 * them, with the trail converted by toTripBody, to the trip service as one trip body. When the
 * arguments carry the id of a trip stored to be saved later, UnsavedTripTask fills the form from
 * that trip and its trail is the one saved; otherwise the trail is MapViewModel.clusterInfo.
 * onSaveClick does the lookup and upload on a worker thread, then posts to onSaved on the main
 * looper, which stores a failed new upload in UnsavedTripStore as JSON and opens the success
 * screen. RIDE_CATEGORIES and DIFFICULTIES map the radio ids to trip values in both directions.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.SaveBreadcrumbTrailBinding
import app.navigation2.MyRouteFragmentDirections
import app.navigation2.SaveBreadcrumbTrailFragmentArgs
import app.navigation2.UnsavedTripStore
import app.picture.UnsavedTrip
import app.trip.mapping.toTripBody
import app.viewmodel2.MapViewModel
import app.viewmodel2.RouteInfoViewModel
import cloud.calsato.UnsavedTripCallback
import cloud.calsato.UnsavedTripTask
import com.bosch.softtec.micro.tenzing.client.model.VisibilityType
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.google.gson.Gson
import ride.track.BreadcrumbTrail
import kotlin.concurrent.thread

/**
 * Names a recorded trail and uploads it to the trip cloud; without a connection it is kept to be
 * saved later. Skipping discards the trail.
 */
class SaveBreadcrumbTrailFragment : BaseNavigationFragment(), UnsavedTripCallback {

    private lateinit var binding: SaveBreadcrumbTrailBinding
    private val args by navArgs<SaveBreadcrumbTrailFragmentArgs>()
    private val mapViewModel by activityViewModels<MapViewModel>()
    private val routeInfoViewModel by viewModels<RouteInfoViewModel>()
    /**
     * Starts private; only onVisibilityChanged changes it.
     */
    private var visibility = VisibilityType.PRIVATE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_save_breadcrumbtrail, container, false)
        binding.setFragment(this)
        binding.setViewModel(routeInfoViewModel)
        // Only the trail just recorded is shown through the view model; a trip loaded by id fills
        // the form fields but does not replace this route.
        mapViewModel.clusterInfo.value?.let { routeInfoViewModel.route.value = it }
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A trail kept to be saved later opens with what the rider gave it.
        args.message?.let { UnsavedTripTask(requireContext(), it, this).execute() }
    }

    /**
     * Callback of UnsavedTripTask: a stored visibility of PUBLIC checks endRadio, any other value
     * checks startRadio.
     */
    override fun onUnsavedTripFound(unsavedTrip: UnsavedTrip) {
        val body = unsavedTrip.tripBody
        binding.nameInput.setText(body.name)
        binding.descriptionInput.setText(body.description)
        // The ride type and difficulty radios are found by looking the stored value up among the
        // map values; a value not in the map gives -1, which clears that group's check.
        binding.radioGroup.check(if (body.visibility == VisibilityType.PUBLIC) binding.endRadio.id else binding.startRadio.id)
        (binding.typeRadioOne.parent as RadioGroup).check(RIDE_CATEGORIES.filterValues { it == body.rideCategory }.keys.firstOrNull() ?: -1)
        (binding.typeRadioTwo.parent as RadioGroup).check(DIFFICULTIES.filterValues { it == body.difficulty }.keys.firstOrNull() ?: -1)
    }

    /**
     * A trip that cannot be loaded leaves the form empty; on save, savedLater then finds nothing
     * and the recorded trail is used.
     */
    override fun onUnsavedTripError(message: String?) {}

    /** The trip kept to be saved later whose id came in the arguments; reads the database. */
    private fun savedLater(store: UnsavedTripStore): UnsavedTrip? = args.message?.let { store.getTripByMetaDataId(it) }

    /** The save-later trip's trail, else the one just recorded. */
    private fun trail(saved: UnsavedTrip?): BreadcrumbTrail? = saved?.bct ?: mapViewModel.clusterInfo.value

    /**
     * Bound to the visibility group: endRadio means PUBLIC, every other id, including -1 when
     * nothing is checked, means PRIVATE.
     */
    fun onVisibilityChanged(group: RadioGroup, checkedId: Int) {
        visibility = if (checkedId == binding.endRadio.id) VisibilityType.PUBLIC else VisibilityType.PRIVATE
    }

    fun onSaveClick(view: View) {
        val name = binding.nameInput.text.toString().trim()
        // A blank name shows the error and stops; a valid name hides an error left by an earlier
        // try.
        binding.errorText.visibility = if (name.isEmpty()) View.VISIBLE else View.GONE
        if (name.isEmpty()) return
        val description = binding.descriptionInput.text.toString().trim()
        // With no radio checked the id is -1, which is not a key, so the category, and below it
        // the difficulty, goes out as null.
        val rideCategory = RIDE_CATEGORIES[(binding.typeRadioOne.parent as RadioGroup).checkedRadioButtonId]
        val difficulty = DIFFICULTIES[(binding.typeRadioTwo.parent as RadioGroup).checkedRadioButtonId]
        showLoading()
        // The worker reaches the UI only through this handler; the session and the store are taken
        // here on the main thread, while the fragment is attached.
        val main = Handler(Looper.getMainLooper())
        val session = getNavigationSession()
        val store = UnsavedTripStore(requireContext())
        // The database is not used on the main thread.
        thread {
            val saved = savedLater(store)
            val trail = trail(saved)
            // Neither a stored trip nor a recorded trail: the loading indicator is removed and
            // nothing is uploaded or navigated to.
            if (trail == null) {
                main.post { hideLoading() }
                return@thread
            }
            val body = toTripBody(trail)
            body.setName(name)
            body.setDescription(description)
            body.setVisibility(visibility)
            body.setRideCategory(rideCategory)
            body.setDifficulty(difficulty)
            // Any exception from the upload counts as a failure, which makes onSaved keep the trip
            // for later.
            val uploaded = try {
                REApplication.getInstance().getTripService().uploadTripImage(body)
                true
            } catch (e: Exception) {
                false
            }
            if (uploaded) {
                // Saved: stored as a finished trail.
                trail.completed = false
                session?.saveTrail(trail)
                // A trip that came from the save-later store is removed from it once uploaded, so
                // the store no longer holds it.
                saved?.let { store.deleteTrip(it) }
            }
            // The body is serialized after all its fields are set, so a failed upload is stored
            // with exactly the values the rider entered.
            main.post { onSaved(trail, uploaded, Gson().toJson(body)) }
        }
    }

    fun onUpdateClick(view: View) = onSaveClick(view)

    private fun onSaved(trail: BreadcrumbTrail, uploaded: Boolean, json: String) {
        hideLoading()
        // Only a failed upload of a new trail is stored, keyed by its start time; a trip that was
        // already in the save-later store stays there unchanged.
        if (!uploaded && args.message == null) {
            UnsavedTripStore(requireContext()).saveTrip(trail.startTime, json, emptyList())
        }
        val name = binding.nameInput.text.toString().trim()
        // The message names the trip and tells whether it was uploaded or kept to be saved later.
        val message = getString(if (uploaded) R.string.location_updated_sucessfully else R.string.route_saved_later, name)
        navigate(MyRouteFragmentDirections.navigateToSuccess(message))
    }

    fun onTermsClick(view: View) {
        binding.saveCheckBox.isChecked = !binding.saveCheckBox.isChecked
    }

    fun onCancelClick(view: View) {
        popBackStack()
    }

    fun onSkipConfirmClick(view: View) {
        val session = getNavigationSession()
        val store = UnsavedTripStore(requireContext())
        // The trail is discarded on a worker thread while the screen already returns to the
        // navigation home.
        thread { trail(savedLater(store))?.let { session?.discardTrail(it) } }
        // False keeps the navigation home itself on the back stack and removes every screen above
        // it.
        findNavController().popBackStack(R.id.NavigationHomeFragment, false)
    }

    companion object {
        /** The ride type and difficulty radios of the save and edit screens, by the trip's values. */
        val RIDE_CATEGORIES = mapOf(R.id.day_ride to "DAY_RIDE", R.id.long_ride to "LONG_RIDE",
            R.id.weekend_ride to "LONG_WEEKEND_RIDE", R.id.multi_day_ride to "MULTI_DAY_RIDE")
        val DIFFICULTIES = mapOf(R.id.level_easy to "EASY", R.id.level_medium to "MEDIUM", R.id.level_hard to "HARD")
    }
}

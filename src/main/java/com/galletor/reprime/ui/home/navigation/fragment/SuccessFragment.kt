/*
 * Shows a message received as a navigation argument and then moves to the my-route destination.
 * That move happens either on back press or three seconds after the view is created. The back
 * callback is registered in onCreate with the fragment as lifecycle owner, so it is tied to the
 * fragment's lifecycle. The delay uses a Handler on the thread that created the fragment.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavArgsLazy
import app.navigation2.SuccessFragmentArgs
import app.navigation2.SuccessFragmentDirections
import com.galletor.reprime.R

class SuccessFragment : BaseNavigationFragment() {

    /**
     * Reads the arguments lazily on first access and throws if the fragment has no arguments
     * bundle.
     */
    private val viewModelDelegate = NavArgsLazy(SuccessFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val viewModel get() = viewModelDelegate.value
    private var dismissRunnable: Runnable? = null
    private val handler = Handler()

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // Back press navigates forward to my-route instead of popping this screen.
        override fun handleOnBackPressed() = navigateNext()
    }

    private fun navigateNext() {
        navigate(SuccessFragmentDirections.actionSuccessToMyroute())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.textview_message).text = viewModel.message
        scheduleAutoNavigate()
    }

    // Leaves the screen on its own after three seconds
    private fun scheduleAutoNavigate() {
        // The runnable removes any still-pending posts of itself from the handler before
        // navigating.
        dismissRunnable = Runnable {
            val runnable = dismissRunnable
            if (runnable != null) {
                handler.removeCallbacks(runnable)
            }
            navigateNext()
        }
        // Delay is 3000 ms, about three seconds after onViewCreated.
        handler.postDelayed(dismissRunnable!!, 3000)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_success, container, false)
}

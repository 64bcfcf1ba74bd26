package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.FragmentActivity
import app.navigation5.SwipeTouchListener

/**
 * Swipe gesture callback handler for the route screen
 *
 * @property routeFragment Reference to the route fragment
 * @property activity The hosting activity
 */
public class RouteActivityCallbacks(
    private val routeFragment: RouteFragment,
    activity: FragmentActivity
) : SwipeTouchListener(activity) {

    /**
     * Handles upward swipe gestures by resetting the route
     */
    public override fun onSwipeTop() {
        // The base handling runs before the route is reset.
        super.onSwipeTop()
        // An upward swipe is the only gesture here that changes route state.
        routeFragment.resetRoute()
    }

    /**
     * Handles downward swipe gestures
     */
    public override fun onSwipeBottom() {
        // Down and right swipes keep only the base behaviour.
        super.onSwipeBottom()
    }

    /**
     * Handles rightward swipe gestures
     */
    public override fun onSwipeRight() {
        super.onSwipeRight()
    }
}

/*
 * Builds a swipe listener bound to the host activity in which only a downward swipe triggers extra
 * work on the fragment; other directions just run the base behaviour.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import app.navigation5.SwipeTouchListener

internal fun NavigationHomeFragment.ActivityLifecycleHandler(): SwipeTouchListener
{
    return object : SwipeTouchListener(requireActivity()) {
        override fun onSwipeBottom() {
            super.onSwipeBottom()
            // Swipe handling runs first, then the views are refreshed.
            this@ActivityLifecycleHandler.handleSwipeDown()
            this@ActivityLifecycleHandler.updateViewsAfterSwipe()
        }

        override fun onSwipeRight() {
            super.onSwipeRight()
        }

        override fun onSwipeTop() {
            super.onSwipeTop()
        }
    }
}

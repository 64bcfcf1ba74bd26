/*
 * Handles the confirmation dialog's buttons for the navigation fragment: OK toggles navigation,
 * stopping it when active and starting it otherwise, while cancel only logs.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.util.Log
import analytics.AppUtils

class ConfirmDialogListener(private val fragment: NavigationFragment) : AppUtils.AlertDialogListener {

    override fun onOkCLick() {
        if (fragment.isNavigationActive()) {
            fragment.stopNavigation()
        } else {
            fragment.startNavigation()
        }
    }

    override fun onCancelClick() {
        Log.d(NavigationFragment.TAG, "onCancelClick")
    }
}

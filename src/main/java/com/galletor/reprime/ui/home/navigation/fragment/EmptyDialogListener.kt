/*
 * Provides a dialog button listener whose OK and cancel callbacks both do nothing, for dialogs
 * that need no reaction.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import analytics.AppUtils

internal fun NavigationHomeFragment.EmptyDialogListener(): AppUtils.DialogButtonListener {
    return object : AppUtils.DialogButtonListener {
        override fun onCancelClick() {}

        override fun onOkCLick() {}
    }
}

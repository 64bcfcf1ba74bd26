package com.galletor.reprime.ui.home.navigation.fragment

import dialogs.DialogHelper

/**
 * Both buttons do nothing, for callers that need a listener but no response.
 */
internal fun NavigationHomeFragment.EmptyDialogListener(): DialogHelper.DialogListener {
    return object : DialogHelper.DialogListener {
        override fun onCancelClick() {}

        override fun onOkCLick() {}
    }
}

/*
 * Returns a lambda yielding the activity's default ViewModel factory, resolved when called rather
 * than now.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.ViewModelProvider

internal fun NavigationHomeFragment.ActivityViewModelFactory(): Function0<ViewModelProvider.Factory> {
    return { requireActivity().defaultViewModelProviderFactory }
}

/*
 * Supplies the host activity's default ViewModel factory, looked up only when the returned lambda
 * runs.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.ViewModelProvider

internal fun NavigationHomeFragment.ActivityDefaultViewModelFactory(): Function0<ViewModelProvider.Factory> {
    return { requireActivity().defaultViewModelProviderFactory }
}

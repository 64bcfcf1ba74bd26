/*
 * Supplies the host activity's ViewModelStore, so ViewModels obtained through it are
 * activity-scoped.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.ViewModelStore

internal fun NavigationHomeFragment.ActivityViewModelStore(): Function0<ViewModelStore> {
    return { requireActivity().viewModelStore }
}

/*
 * Supplies the host activity's ViewModelStore, read from requireActivity only when invoked.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.ViewModelStore

internal fun NavigationHomeFragment.FragmentActivityViewModelStore(): Function0<ViewModelStore> {
    return { requireActivity().viewModelStore }
}

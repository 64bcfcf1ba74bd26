/*
 * Returns a lambda giving the activity's ViewModelStore; requireActivity throws if the fragment is
 * detached then.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.ViewModelStore

internal fun NavigationHomeFragment.FragmentActivityViewModelStoreAlt(): Function0<ViewModelStore> {
    return { requireActivity().viewModelStore }
}

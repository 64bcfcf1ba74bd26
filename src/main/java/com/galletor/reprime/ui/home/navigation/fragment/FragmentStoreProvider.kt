/*
 * Lazily yields the hosting Activity's ViewModelStore, not the fragment's own, so ViewModels are
 * shared at Activity scope.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class FragmentStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {

    /**
     * @return The ViewModelStore of the hosting Activity
     */
    public override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is detached.
        return this.fragment.requireActivity().viewModelStore
    }
}

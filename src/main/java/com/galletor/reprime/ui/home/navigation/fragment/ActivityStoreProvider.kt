/*
 * Lazily yields the hosting Activity's ViewModelStore, giving ViewModels Activity scope.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ActivityStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {

    /**
     * @return The ViewModelStore of the hosting Activity
     */
    public override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if called before the fragment is attached.
        return this.fragment.requireActivity().viewModelStore
    }
}

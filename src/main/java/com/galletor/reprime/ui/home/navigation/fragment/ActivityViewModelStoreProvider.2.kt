package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * ViewModelStore provider for RouteFragment ViewModels.
 */
public class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {

    /**
     * Provides the ViewModelStore from the hosting Activity.
     */
    public override fun invoke(): ViewModelStore {
        // This is the Activity's store, so these ViewModels outlive this Fragment and are shared
        // across the Activity.
        return this.fragment.requireActivity().viewModelStore
    }
}

package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the hosting Activity's default ViewModelProvider.Factory for RouteFragment ViewModels.
 */
public class FragmentFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    /**
     * Provide the ViewModelProvider.Factory from the hosting Activity
     *
     * @return ViewModelProvider.Factory for creating ViewModels in the Activity scope
     */
    public override fun invoke(): ViewModelProvider.Factory {
        // The factory comes from the Activity, not this Fragment. requireActivity throws when the
        // Fragment is detached.
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}

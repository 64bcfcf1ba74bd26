package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the hosting Activity's default ViewModelProvider.Factory to RouteFragment's ViewModels
 */
public class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    /**
     * Provides the default ViewModelProvider.Factory from the hosting Activity
     *
     * @return Factory for creating Activity-scoped ViewModels
     */
    public override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the Fragment is detached. The factory
        // comes from the Activity, never the Fragment.
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}

package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModelProvider.Factory provider
 * A class that implements Function0<ViewModelProvider.Factory>
 */
public class ActivityFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    /**
     * Provides a ViewModelProvider.Factory from the hosting Activity
     *
     * @return ViewModelProvider.Factory for creating ViewModels
     */
    public override fun invoke(): ViewModelProvider.Factory {
        // The Activity's factory is used, not the Fragment's. requireActivity throws
        // IllegalStateException when the Fragment is not attached.
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}

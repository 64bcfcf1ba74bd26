package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Owners without a default factory fall back to the fragment's own default factory, not the
     * activity's.
     */
    override operator fun invoke(): ViewModelProvider.Factory = (
        owner.value as? HasDefaultViewModelProviderFactory
        )?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}

package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * An owner without HasDefaultViewModelProviderFactory gets this fragment's default factory,
 * re-checked on every invocation.
 */
internal fun NavigationHomeFragment.OwnerViewModelFactory(
    owner: Lazy<ViewModelStoreOwner>
    ): Function0<ViewModelProvider.Factory>
{
    // Falls back to the fragment's own factory when the owner has none
    return {
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: defaultViewModelProviderFactory
    }
}

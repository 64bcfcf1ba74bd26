package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.m0_2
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
        (m0_2.a(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: defaultViewModelProviderFactory
    }
}

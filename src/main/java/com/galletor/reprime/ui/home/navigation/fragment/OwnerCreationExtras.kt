/*
 * Resolves creation extras from three sources in order: the explicit producer, then the owner's
 * defaults if it exposes a default factory, else CreationExtras.Empty.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal fun NavigationHomeFragment.OwnerCreationExtras(
    extrasProducer: Function0<CreationExtras>?,
    owner: Lazy<ViewModelStoreOwner>
): Function0<CreationExtras>
{
    // owner.value is read only here, so the lazy owner is created on first invocation.
    return {
        extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

/*
 * Produces creation extras by trying an optional provider whose result may be null, then the
 * owner's defaults, then CreationExtras.Empty.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras?)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProvider?.invoke()?.let { return it }
        // The owner is only resolved when no extras were provided.
        val owner = lazyOwner.value
        // Owners not implementing HasDefaultViewModelProviderFactory supply no defaults, so the
        // result is CreationExtras.Empty.
        return (if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            null
        }) ?: CreationExtras.Empty
    }
}

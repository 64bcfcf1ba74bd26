package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(private val fragmentSupplier: (() -> Any?)?, private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * Order: producer result, then the owner's default extras, then Empty. A null producer result
     * falls through.
     */
    override fun invoke(): CreationExtras {
        val extrasProducer = fragmentSupplier
        // First, check the given producer, if any
        extrasProducer?.invoke()?.let { extras ->
            return extras as CreationExtras
        }
        // Then, check if our owner explicitly implements HasDefaultViewModelProviderFactory
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
        // Finally, return empty extras
            ?: CreationExtras.Empty
    }
}

package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModel creation extras provider function
 * Provides CreationExtras for ViewModel instantiation
 */
public class OwnerCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    /**
     * Provides CreationExtras for ViewModel creation
     * Fallback chain: 1) custom extrasProducer, 2) owner's default extras, 3) empty extras
     *
     * @return CreationExtras to use during ViewModel creation
     */
    public override fun invoke(): CreationExtras {
        // A producer that returns null falls through to the owner's defaults, the same as having
        // no producer.
        return this.extrasProducer?.invoke() ?: run {
            val owner = this.ownerLazy.value
            // Owners without a default factory contribute no extras, so the chain ends at
            // CreationExtras.Empty and never returns null.
            val extras = if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                null
            extras ?: CreationExtras.Empty
        }
    }
}

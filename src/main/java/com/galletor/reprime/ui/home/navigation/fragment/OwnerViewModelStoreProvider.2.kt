package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelStore provider function
 * Provides the ViewModelStore from a lazily-evaluated ViewModelStoreOwner
 */
public class OwnerViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    /**
     * Provides the ViewModelStore from the associated ViewModelStoreOwner
     *
     * @return The ViewModelStore for storing ViewModels
     */
    public override fun invoke(): ViewModelStore {
        // Reading value resolves the lazy owner here, so the owner is not produced until a store
        // is first requested.
        return this.ownerLazy.value.viewModelStore
    }
}

/*
 * Returns the lazily resolved owner's ViewModelStore; Lazy resolves the owner on the first invoke
 * and reuses it afterwards.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}

/*
 * Resolves the lazy owner when invoked and returns its ViewModelStore, where ViewModels created
 * through it are kept.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProvider(private val lazyOwner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore = lazyOwner.value.viewModelStore
}

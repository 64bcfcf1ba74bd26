package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading the lazy owner here resolves it on first use, not at construction.
     */
    override operator fun invoke(): ViewModelStore = owner.value.viewModelStore
}

package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.m0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import cu.g_2

internal class OwnerViewModelStoreGetter(private val lazyOwner: g_2<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    /**
     * The store belongs to the owner from lazyOwner, not the fragment.
     */
    override fun invoke(): ViewModelStore = m0_2.a(lazyOwner).viewModelStore
}

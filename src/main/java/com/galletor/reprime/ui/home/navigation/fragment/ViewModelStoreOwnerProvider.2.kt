package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the wrapped provider on each invocation, so nothing is cached here.
     */
    override operator fun invoke(): ViewModelStoreOwner = provider()
}

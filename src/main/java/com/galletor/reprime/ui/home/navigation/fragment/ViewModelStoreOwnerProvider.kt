/*
 * Delegates to the given function, calling it again on every invocation rather than caching the
 * owner.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val provider: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = provider()
}

package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelStoreOwner provider function
 * This class wraps a function that provides a ViewModelStoreOwner instance
 */
public class StoreOwnerProvider(
    private val provider: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {

    /**
     * Delegates to the wrapped provider function
     *
     * @return The ViewModelStoreOwner instance
     */
    public override fun invoke(): ViewModelStoreOwner {
        // Calls the wrapped function on every invoke without caching, so successive calls may
        // yield different owners.
        return this.provider.invoke()
    }
}

/*
 * Casts whatever the supplier returns to ViewModelStoreOwner; any other result throws
 * ClassCastException.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(private val fragmentSupplier: () -> Any?) : () -> ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner {
        return fragmentSupplier() as ViewModelStoreOwner
    }
}

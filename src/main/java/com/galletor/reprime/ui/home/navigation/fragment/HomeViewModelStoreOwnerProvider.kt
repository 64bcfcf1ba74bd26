/*
 * Zero-argument function that calls the wrapped provider on every invocation and returns whatever
 * owner it yields.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class HomeViewModelStoreOwnerProvider(
    private val provider: Function0<ViewModelStoreOwner>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke()
    }
}

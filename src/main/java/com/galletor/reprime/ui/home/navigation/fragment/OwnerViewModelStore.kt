package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The store is looked up only when the returned function is invoked, not when this is built.
 */
internal fun NavigationHomeFragment.OwnerViewModelStore(
    owner: Lazy<ViewModelStoreOwner>
    ): Function0<ViewModelStore>
{
    // Resolves the lazily created owner and hands out its store
    return { owner.value.viewModelStore }
}

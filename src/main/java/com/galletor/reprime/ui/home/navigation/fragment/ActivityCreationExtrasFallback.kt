/*
 * Wraps an optional extras producer so that a missing producer or null result falls back to the
 * host activity's default creation extras, resolved only at invocation.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.viewmodel.CreationExtras

internal fun NavigationHomeFragment.ActivityCreationExtrasFallback(extrasProducer: Function0<CreationExtras>?): Function0<CreationExtras> {
    return { extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras }
}

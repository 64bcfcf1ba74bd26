/*
 * Returns a lazy extras supplier that falls back to the activity's default creation extras when
 * the producer is absent or yields null.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.viewmodel.CreationExtras

internal fun NavigationHomeFragment.ActivityCreationExtrasDefault(extrasProducer: Function0<CreationExtras>?): Function0<CreationExtras> {
    return { extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras }
}

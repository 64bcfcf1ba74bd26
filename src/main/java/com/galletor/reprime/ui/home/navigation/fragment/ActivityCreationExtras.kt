/*
 * Builds a deferred creation-extras supplier: the producer's non-null result wins, otherwise the
 * host activity's default extras are read when invoked.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.viewmodel.CreationExtras

internal fun NavigationHomeFragment.ActivityCreationExtras(extrasProducer: Function0<CreationExtras>?): Function0<CreationExtras> {
    return { extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras }
}

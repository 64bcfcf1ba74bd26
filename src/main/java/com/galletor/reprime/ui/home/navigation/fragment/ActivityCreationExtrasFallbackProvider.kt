/*
 * Supplies ViewModel creation extras: the producer's extras when a producer is given and returns
 * non-null, otherwise the hosting activity's default extras.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasFallbackProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val localExtras = extrasProducer?.invoke()
        if (localExtras != null) {
            return localExtras
        }
        // requireActivity throws if the fragment is not attached when this is invoked.
        val fallbackExtras = fragment.requireActivity().getDefaultViewModelCreationExtras()
        return fallbackExtras
    }
}

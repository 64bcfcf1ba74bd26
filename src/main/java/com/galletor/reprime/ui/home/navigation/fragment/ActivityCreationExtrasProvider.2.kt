package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val localExtras = extrasProducer?.invoke()
        // A missing producer or one that returns null both fall back to the activity's default
        // extras.
        if (localExtras != null) {
            return localExtras
        }
        val lookupResult = fragment.requireActivity().getDefaultViewModelCreationExtras()
        return lookupResult
    }
}

package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Pairs with the store and factory providers so creation extras also come from the activity.
 */
class RouteActivityExtrasProvider(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's extras when there is no producer or it yields null
        return this.extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

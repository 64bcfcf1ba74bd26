/*
 * Yields creation extras for a ViewModel: first from the optional supplier, then, when that gives
 * nothing, from the host activity's defaults.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class ActivityExtrasSupplierSecond(
    private val extrasSupplier: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = this.extrasSupplier?.invoke()
        if (extras != null) {
            return extras
        }
        // Reached when the supplier is missing or returns null; requireActivity throws unless the
        // fragment is attached.
        return fragment.requireActivity().getDefaultViewModelCreationExtras()
    }
}

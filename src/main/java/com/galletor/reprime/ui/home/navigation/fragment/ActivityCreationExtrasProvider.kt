/*
 * Supplies creation extras, preferring the optional provider's non-null result over the host
 * activity's defaults.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    /**
     * requireActivity throws when the fragment has no attached activity.
     */
    override fun invoke(): CreationExtras =
        extrasProvider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

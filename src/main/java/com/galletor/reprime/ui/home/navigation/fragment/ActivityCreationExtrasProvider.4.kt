package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * A supplied provider takes priority; without one, the activity's default extras are used.
     */
    override operator fun invoke(): CreationExtras =
        provider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModel creation extras provider
 */
public class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    /**
     * Provides the creation extras for ViewModel creation in the Fragment context.
     *
     * Priority:
     * 1. Use custom extras producer if provided and it returns extras
     * 2. Use the default CreationExtras of the hosting Activity
     *
     * @return CreationExtras to use during ViewModel creation
     */
    public override fun invoke(): CreationExtras {
        // A producer that returns null falls back like a missing one. That fallback calls
        // requireActivity, which throws when the Fragment is detached.
        return this.extrasProducer?.invoke()
            ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}

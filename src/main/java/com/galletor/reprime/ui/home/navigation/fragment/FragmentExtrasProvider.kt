package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides CreationExtras for RouteFragment ViewModels.
 * Falls back to the Activity defaults when no custom extras producer is provided or it returns none.
 */
public class FragmentExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    /**
     * Provides the creation extras for the ViewModel.
     * @return CreationExtras either from the custom producer or the Activity defaults
     */
    public override fun invoke(): CreationExtras {
        // The producer is called on each invoke. A null result falls back to the Activity's
        // default extras, which requires an attached Fragment.
        return this.extrasProducer?.invoke()
            ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}

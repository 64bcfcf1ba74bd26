package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    /**
     * Provides default creation extras for ViewModels
     *
     * @return CreationExtras to use during ViewModel creation
     */
    public override fun invoke(): CreationExtras {
        // A null from extrasProducer falls through to the Activity defaults, which need the
        // Fragment attached.
        return this.extrasProducer?.invoke()
            ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}

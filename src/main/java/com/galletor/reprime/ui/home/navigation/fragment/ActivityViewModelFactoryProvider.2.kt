package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolved on each call; requireActivity throws IllegalStateException while the fragment
        // is detached.
        val propertyDelegate = fragment.requireActivity().getDefaultViewModelProviderFactory()
        return propertyDelegate
    }
}

/*
 * Gives the host activity's default ViewModel factory when invoked, so the fragment must be
 * attached at that moment or requireActivity throws.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

internal class ActivityFactorySupplierThird(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

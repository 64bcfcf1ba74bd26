/*
 * Zero-argument function returning the hosting activity's ViewModelStore, so ViewModels are shared
 * at activity scope; throws if the fragment is unattached when invoked.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val lhs = fragment.requireActivity().viewModelStore
        return lhs
    }
}

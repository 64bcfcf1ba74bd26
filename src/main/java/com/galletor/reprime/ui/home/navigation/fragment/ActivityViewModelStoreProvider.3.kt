package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * Looked up on every call, so requireActivity throws if the fragment is not attached yet.
     */
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

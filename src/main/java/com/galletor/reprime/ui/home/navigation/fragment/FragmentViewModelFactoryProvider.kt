package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.m0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import cu.g_2

internal class FragmentViewModelFactoryProvider(
    private val fragment: Fragment,
    private val lazyOwner: g_2<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * Prefers the owner's default factory and uses the fragment's default factory only when the
     * owner lacks one.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = m0_2.a(lazyOwner)
        // Owners not implementing HasDefaultViewModelProviderFactory yield null here and reach the
        // fallback.
        return (if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }) ?: fragment.defaultViewModelProviderFactory
    }
}

package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelProvider.Factory provider function
 * Prefers the owner's default factory and falls back to the Fragment's
 */
public class OwnerViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    /**
     * Provides a ViewModelProvider.Factory for creating ViewModels
     *
     * @return Factory for creating ViewModels associated with this Fragment or its owner
     */
    public override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner, which need not be the same object as fragment.
        val owner = this.ownerLazy.value
        val factory = if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            null
        // The Fragment's own default factory is used only when the owner does not implement
        // HasDefaultViewModelProviderFactory.
        return factory ?: this.fragment.defaultViewModelProviderFactory
    }
}

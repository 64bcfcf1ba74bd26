/*
 * Supplies the activity's default ViewModelProvider.Factory to ViewModelLazy, reading the property
 * each time invoke is called.
 */
package com.galletor.reprime.ui.riderprofile.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

/*
 * Hands the activity's ViewModelStore to ViewModelLazy, reading it when invoke is called.
 */
package com.galletor.reprime.ui.riderprofile.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

/*
 * Supplies the CreationExtras for ViewModelLazy: the producer's result when it returns one,
 * otherwise the activity's default creation extras.
 */
package com.galletor.reprime.ui.riderprofile.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

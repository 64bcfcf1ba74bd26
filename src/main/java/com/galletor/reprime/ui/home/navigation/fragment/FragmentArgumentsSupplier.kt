/*
 * Supplies the fragment's arguments Bundle on demand, failing fast with an IllegalStateException
 * that names the fragment when no arguments were set.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentArgumentsSupplier(private val fragment: Fragment) : Lambda<Bundle>(0), Function0<Bundle> {
    override fun invoke(): Bundle {
        return this.fragment.getArguments() ?: throw IllegalStateException("Fragment " + this.fragment + " has null arguments")
    }
}

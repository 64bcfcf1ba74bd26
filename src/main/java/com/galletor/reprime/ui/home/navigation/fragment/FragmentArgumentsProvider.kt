/*
 * Lazily supplies a Fragment's arguments Bundle as a non-null value.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

public class FragmentArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {

    /**
     * Provides the arguments bundle from the Fragment
     */
    public override fun invoke(): Bundle {
        // Missing arguments fail fast with IllegalStateException instead of returning null.
        return this.fragment.getArguments()
            ?: throw IllegalStateException("Fragment ${this.fragment} has null arguments")
    }
}

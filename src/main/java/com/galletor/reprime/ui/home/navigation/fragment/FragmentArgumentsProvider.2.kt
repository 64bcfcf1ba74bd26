package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    /**
     * Fails fast with IllegalStateException when the fragment was created without arguments.
     */
    override operator fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}

package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment

/**
 * Wraps a fixed fragment as a function; every call returns that same instance.
 */
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}

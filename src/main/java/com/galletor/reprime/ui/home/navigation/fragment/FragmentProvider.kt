/*
 * Turns a fragment into a no-argument supplier of itself, either through an extension property
 * lambda or a small function class.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment

internal val Fragment.fragment: Function0<Fragment> get() = { this }

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}

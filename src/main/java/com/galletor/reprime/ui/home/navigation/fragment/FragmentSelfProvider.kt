/*
 * Wraps a fragment as a no-argument function that returns it unchanged.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment

internal class FragmentSelfProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}

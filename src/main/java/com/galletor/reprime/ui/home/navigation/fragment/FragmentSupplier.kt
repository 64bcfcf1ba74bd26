/*
 * Wraps one fragment as a function that returns it on every call.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment{
    override fun invoke(): Fragment {
        return fragment
    }
}

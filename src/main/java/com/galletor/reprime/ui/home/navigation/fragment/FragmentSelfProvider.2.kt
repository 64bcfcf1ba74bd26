package com.galletor.reprime.ui.home.navigation.fragment

import androidx.fragment.app.Fragment

/**
 * Provides the Fragment itself
 */
public class FragmentSelfProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    /**
     * Provides the Fragment itself
     *
     * @return The Fragment instance itself
     */
    public override fun invoke(): Fragment {
        // Returns the same instance on every call, with no attachment or lifecycle check.
        return this.fragment
    }
}

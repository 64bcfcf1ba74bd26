/*
 * Supplies the host activity's default ViewModel factory lazily, on each invocation of the lambda.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import androidx.lifecycle.ViewModelProvider

internal fun NavigationHomeFragment.ActivityProviderFactory(): Function0<ViewModelProvider.Factory> {
    return { requireActivity().defaultViewModelProviderFactory }
}

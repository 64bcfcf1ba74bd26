/*
 * Writes a LocationProviderState value into the setting that settings.a(v_2.s) returns, cast to
 * ap_2; both methods skip the write when settings is null.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.ml.ap_2;

public final class NavigationStateUtil
{
    public static void updateSpeed(final com.google.android.libraries.navigation.internal.mm.a_2 settings, final LocationProviderState locationProviderState) {
        if (settings != null) {
            ((ap_2) settings.a(com.google.android.libraries.navigation.internal.mo.v_2.s)).b(locationProviderState.value);
        }
    }
    
    /**
     * Adds 1 unless the flag is set: a value of 2 with b false writes 3, and with b true writes 2.
     */
    public static void updateSpeedWithFlag(final com.google.android.libraries.navigation.internal.mm.a_2 settings, final LocationProviderState locationProviderState, final boolean b) {
        if (settings != null) {
            ((ap_2) settings.a(com.google.android.libraries.navigation.internal.mo.v_2.s)).b(locationProviderState.value + (b ? 0 : 1));
        }
    }
}

/*
 * Handles ac_2 location updates: each one sets hasLocation to true, then passes the update's a and
 * d fields, with -1 between them, to the inherited handleLocation.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.ep.ac_2;

public final class LocationUpdateListener extends BaseLocationHandler
{
    public final void onLocationUpdate(final ac_2 update) {
        this.hasLocation = true;
        this.handleLocation(update.a, -1, update.d);
    }
    
    public LocationUpdateListener(final com.google.android.libraries.navigation.internal.oz.b_2 clock,
            final com.google.android.libraries.navigation.internal.mm.a_2 settings, final FuzzerOverrides fuzzerOverrides) {
        super(clock, settings, fuzzerOverrides);
    }
}

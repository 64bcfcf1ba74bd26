/*
 * Adjusts an ej j_2 builder from an h_2 config: the method sets builder.h from builder.c() and two
 * values read from config.A().
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.iy.h_2;

public final class NavigationConfigApplier implements com.google.android.libraries.navigation.internal.ef.l_2
{
    private final h_2 config;
    
    public NavigationConfigApplier(final h_2 config) {
        this.config = config;
    }
    
    /**
     * Worked example: a configured h of 5 becomes 5 * 60 * 1000 = 300000.
     */
    @Override
    public final void a(final com.google.android.libraries.navigation.internal.ej.j_2.a_2 builder) {
        // The configured value is in minutes; it is passed on in milliseconds.
        builder.h = com.google.android.libraries.navigation.internal.ej.t_2.a(builder.c(), this.config.A().g, this.config.A().h * 60 * 1000);
    }
}

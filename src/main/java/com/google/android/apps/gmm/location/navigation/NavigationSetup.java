/*
 * Holds a session manager, a LocationProviderState and a public enabled flag that defaults to
 * false; run hands all three to NavigationStateUtil.updateSpeedWithFlag, so enabled must be set
 * before run.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.mm.a_2;

public final class NavigationSetup {
    private final a_2 sessionManager;
    private final LocationProviderState callback;
    public boolean enabled = false;

    public NavigationSetup(a_2 sessionManager, LocationProviderState callback) {
        this.sessionManager = sessionManager;
        this.callback = callback;
    }

    public void run() {
        NavigationStateUtil.updateSpeedWithFlag(sessionManager, callback, enabled);
    }
}

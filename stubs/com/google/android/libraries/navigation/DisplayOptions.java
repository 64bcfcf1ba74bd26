// Stand-in for the Google Navigation SDK: how a route is shown on the map (nothing is drawn here).
package com.google.android.libraries.navigation;

public class DisplayOptions {
    private boolean hideDestinationMarkers;

    public DisplayOptions hideDestinationMarkers(boolean hide) {
        hideDestinationMarkers = hide;
        return this;
    }
}

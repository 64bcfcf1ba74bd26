// Stand-in for the Google Navigation SDK: the preferences a route is asked with (kept; routes here are straight lines).
package com.google.android.libraries.navigation;

public class RoutingOptions {
    private AlternateRoutesStrategy alternateRoutesStrategy = AlternateRoutesStrategy.SHOW_NONE;
    private boolean avoidHighways;
    private boolean avoidFerries;
    private boolean avoidTolls;
    private int travelMode;

    public RoutingOptions alternateRoutesStrategy(AlternateRoutesStrategy strategy) {
        alternateRoutesStrategy = strategy;
        return this;
    }

    public RoutingOptions avoidHighways(boolean avoid) {
        avoidHighways = avoid;
        return this;
    }

    public RoutingOptions avoidFerries(boolean avoid) {
        avoidFerries = avoid;
        return this;
    }

    public RoutingOptions avoidTolls(boolean avoid) {
        avoidTolls = avoid;
        return this;
    }

    public RoutingOptions travelMode(int mode) {
        travelMode = mode;
        return this;
    }
}

// Stand-in for the Mapbox Navigation SDK (v5): what is left of the route.
package com.mapbox.services.android.navigation.v5.routeprogress;

/**
 * Holds just the four constructor values; the SDK's class also offers the route itself and the
 * distance and fraction traveled.
 */
public class RouteProgress {
    private final int legIndex;
    private final double distanceRemaining;
    private final double durationRemaining;
    private final RouteLegProgress currentLegProgress;

    public RouteProgress(int legIndex, double distanceRemaining, double durationRemaining,
                         RouteLegProgress currentLegProgress) {
        this.legIndex = legIndex;
        this.distanceRemaining = distanceRemaining;
        this.durationRemaining = durationRemaining;
        this.currentLegProgress = currentLegProgress;
    }

    public int legIndex() {
        return legIndex;
    }

    public double distanceRemaining() {
        return distanceRemaining;
    }

    public double durationRemaining() {
        return durationRemaining;
    }

    public RouteLegProgress currentLegProgress() {
        return currentLegProgress;
    }
}

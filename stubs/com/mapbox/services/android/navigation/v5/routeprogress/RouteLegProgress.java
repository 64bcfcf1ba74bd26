// Stand-in for the Mapbox Navigation SDK (v5): what is left of the current leg.
package com.mapbox.services.android.navigation.v5.routeprogress;

/**
 * Holds just the four constructor values; the SDK's class also offers distance traveled, fraction
 * traveled and the upcoming step.
 */
public class RouteLegProgress {
    private final int stepIndex;
    private final double distanceRemaining;
    private final double durationRemaining;
    private final RouteStepProgress currentStepProgress;

    public RouteLegProgress(int stepIndex, double distanceRemaining, double durationRemaining,
                            RouteStepProgress currentStepProgress) {
        this.stepIndex = stepIndex;
        this.distanceRemaining = distanceRemaining;
        this.durationRemaining = durationRemaining;
        this.currentStepProgress = currentStepProgress;
    }

    public int stepIndex() {
        return stepIndex;
    }

    public double distanceRemaining() {
        return distanceRemaining;
    }

    public double durationRemaining() {
        return durationRemaining;
    }

    public RouteStepProgress currentStepProgress() {
        return currentStepProgress;
    }
}

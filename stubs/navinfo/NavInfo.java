// Stand-in for the Google Navigation SDK's turn-by-turn data: the guidance state at one moment.
package navinfo;

import java.util.List;

public class NavInfo {
    private final Integer distanceToCurrentStepMeters;
    private final int distanceToFinalDestinationMeters;
    private final int distanceToNextDestinationMeters;
    private final int timeToFinalDestinationSeconds;
    private final int timeToNextDestinationSeconds;
    private final RouteStep currentStep;
    private final List<RouteStep> steps;

    public NavInfo(Integer distanceToCurrentStepMeters, int distanceToFinalDestinationMeters, int distanceToNextDestinationMeters,
                   int timeToFinalDestinationSeconds, int timeToNextDestinationSeconds, RouteStep currentStep, List<RouteStep> steps) {
        this.distanceToCurrentStepMeters = distanceToCurrentStepMeters;
        this.distanceToFinalDestinationMeters = distanceToFinalDestinationMeters;
        this.distanceToNextDestinationMeters = distanceToNextDestinationMeters;
        this.timeToFinalDestinationSeconds = timeToFinalDestinationSeconds;
        this.timeToNextDestinationSeconds = timeToNextDestinationSeconds;
        this.currentStep = currentStep;
        this.steps = steps;
    }

    /** Null while no step is being driven. */
    public Integer getDistanceToCurrentStepMeters() {
        return distanceToCurrentStepMeters;
    }

    public int getDistanceToFinalDestinationMeters() {
        return distanceToFinalDestinationMeters;
    }

    public int getDistanceToNextDestinationMeters() {
        return distanceToNextDestinationMeters;
    }

    public int getTimeToFinalDestinationSeconds() {
        return timeToFinalDestinationSeconds;
    }

    public int getTimeToNextDestinationSeconds() {
        return timeToNextDestinationSeconds;
    }

    public RouteStep getCurrentStep() {
        return currentStep;
    }

    /** The steps after the current one, nearest first. */
    public List<RouteStep> getSteps() {
        return steps;
    }
}

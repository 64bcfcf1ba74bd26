// Stand-in for the Google Navigation SDK's turn-by-turn data: one step of the route.
package navinfo;

public class RouteStep {
    private final String name;
    private final int roundaboutExit;
    private final Integer distance;

    public RouteStep(String name, int roundaboutExit, Integer distance) {
        this.name = name;
        this.roundaboutExit = roundaboutExit;
        this.distance = distance;
    }

    /** The road the step leads onto. */
    public String getName() {
        return name;
    }

    /** The roundabout exit to take, or -1. */
    public int getRoundaboutExit() {
        return roundaboutExit;
    }

    /** Metres from the step before; null when unknown. */
    public Integer getDistance() {
        return distance;
    }
}

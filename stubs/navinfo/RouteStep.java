// Stand-in for the Google Navigation SDK's turn-by-turn data: one step of the route.
package navinfo;

public class RouteStep {
    public static final int MANEUVER_UNKNOWN = 0;
    public static final int MANEUVER_DEPART = 1;
    public static final int MANEUVER_STRAIGHT = 2;
    public static final int MANEUVER_DESTINATION = 3;

    private final String name;
    private final int roundaboutExit;
    private final Integer distance;
    private final int maneuver;

    public RouteStep(String name, int roundaboutExit, Integer distance) {
        this(name, roundaboutExit, distance, MANEUVER_UNKNOWN);
    }

    public RouteStep(String name, int roundaboutExit, Integer distance, int maneuver) {
        this.name = name;
        this.roundaboutExit = roundaboutExit;
        this.distance = distance;
        this.maneuver = maneuver;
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

    /** One of the MANEUVER_ constants. */
    public int getManeuver() {
        return maneuver;
    }
}

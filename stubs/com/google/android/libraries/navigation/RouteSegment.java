// Stand-in for the Google Navigation SDK: the leg of the route to the next destination.
package com.google.android.libraries.navigation;

public final class RouteSegment {
    private final Waypoint destination;

    RouteSegment(Waypoint destination) { this.destination = destination; }

    public Waypoint getDestinationWaypoint() { return destination; }
}

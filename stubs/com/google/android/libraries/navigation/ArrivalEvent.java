// Stand-in for the Google Navigation SDK: the arrival at a destination.
package com.google.android.libraries.navigation;

public final class ArrivalEvent {
    private final Waypoint waypoint;
    private final boolean finalDestination;

    ArrivalEvent(Waypoint waypoint, boolean finalDestination) {
        this.waypoint = waypoint;
        this.finalDestination = finalDestination;
    }

    public Waypoint getWaypoint() { return waypoint; }

    public boolean isFinalDestination() { return finalDestination; }
}

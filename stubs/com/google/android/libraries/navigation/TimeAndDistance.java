// Stand-in for the Google Navigation SDK: the time and distance to a destination.
package com.google.android.libraries.navigation;

public final class TimeAndDistance {
    private final int seconds;
    private final int meters;

    TimeAndDistance(double meters) {
        this.meters = (int) Math.round(meters);
        this.seconds = (int) Math.round(meters / Navigator.SPEED_MPS);
    }

    public int getSeconds() { return seconds; }

    public int getMeters() { return meters; }
}

// Stand-in for the Google Navigation SDK: how fast the simulator moves, as a multiple of the plain speed.
package com.google.android.libraries.navigation;

public class SimulationOptions {
    float speedMultiplier = 1f;

    public SimulationOptions speedMultiplier(float multiplier) {
        speedMultiplier = multiplier;
        return this;
    }
}

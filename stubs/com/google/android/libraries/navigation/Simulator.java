// Stand-in for the Google Navigation SDK: the simulator, which moves the user's position along the route once a second.
package com.google.android.libraries.navigation;

import com.google.android.gms.maps.model.LatLng;

public class Simulator {
    private static final long STEP_MS = 1000;

    private final Navigator navigator;
    private final Runnable step = this::step;
    LatLng location;
    private double metersPerStep;

    Simulator(Navigator navigator) { this.navigator = navigator; }

    public void simulateLocationsAlongExistingRoute(SimulationOptions options) {
        if (location == null) location = navigator.getPosition();
        metersPerStep = Navigator.SPEED_MPS * options.speedMultiplier * STEP_MS / 1000;
        resume();
    }

    /** True while the simulated position is moving along the route. */
    public boolean isEnabled() { return location != null && metersPerStep > 0; }

    public void unsetUserLocation() {
        navigator.handler.removeCallbacks(step);
        location = null;
        metersPerStep = 0;
    }

    void resume() {
        navigator.handler.removeCallbacks(step);
        if (location != null && metersPerStep > 0) navigator.handler.postDelayed(step, STEP_MS);
    }

    /** One step toward the current destination; the steps stop on reaching it until the route moves on. */
    private void step() {
        if (navigator.destinations().isEmpty()) return;
        LatLng target = navigator.destinations().get(0).position;
        double meters = Navigator.distance(location, target);
        double part = meters <= metersPerStep ? 1 : metersPerStep / meters;
        location = new LatLng(location.latitude + (target.latitude - location.latitude) * part,
                location.longitude + (target.longitude - location.longitude) * part);
        navigator.onPosition(location);
        if (part < 1) navigator.handler.postDelayed(step, STEP_MS);
    }
}

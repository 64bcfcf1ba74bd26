// Stand-in for the Mapbox Navigation SDK (v5): follows one route from location updates.
package com.mapbox.services.android.navigation.v5.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.LegStep;
import com.mapbox.core.constants.Constants;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.services.android.navigation.v5.milestone.Milestone;
import com.mapbox.services.android.navigation.v5.milestone.MilestoneEventListener;
import com.mapbox.services.android.navigation.v5.navigation.notification.NavigationNotification;
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteLegProgress;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteStepProgress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapboxNavigation {
    private static final double EARTH_RADIUS = 6371008.8;
    private final MapboxNavigationOptions options;
    private final LocationEngine locationEngine;
    private final List<ProgressChangeListener> progressChangeListeners = new CopyOnWriteArrayList<>();
    private final List<MilestoneEventListener> milestoneEventListeners = new CopyOnWriteArrayList<>();
    private final List<NavigationEventListener> navigationEventListeners = new CopyOnWriteArrayList<>();
    private final List<Milestone> milestones = new CopyOnWriteArrayList<>();
    private final LocationEngineCallback<LocationEngineResult> callback = new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onSuccess(LocationEngineResult result) {
            Location location = result.getLastLocation();
            if (location != null) {
                onLocation(location);
            }
        }

        @Override
        public void onFailure(Exception exception) {
        }
    };
    private DirectionsRoute route;
    private RouteProgress lastProgress;
    private boolean running;

    public MapboxNavigation(Context context, String accessToken, MapboxNavigationOptions options) {
        this.options = options;
        this.locationEngine = LocationEngineProvider.getBestLocationEngine(context);
    }

    public LocationEngine getLocationEngine() {
        return locationEngine;
    }

    public void addProgressChangeListener(ProgressChangeListener listener) {
        progressChangeListeners.add(listener);
    }

    public void removeProgressChangeListener(ProgressChangeListener listener) {
        progressChangeListeners.remove(listener);
    }

    public void addMilestoneEventListener(MilestoneEventListener listener) {
        milestoneEventListeners.add(listener);
    }

    public void removeMilestoneEventListener(MilestoneEventListener listener) {
        milestoneEventListeners.remove(listener);
    }

    public void addNavigationEventListener(NavigationEventListener listener) {
        navigationEventListeners.add(listener);
    }

    public void removeNavigationEventListener(NavigationEventListener listener) {
        navigationEventListeners.remove(listener);
    }

    public void addMilestones(List<Milestone> milestones) {
        this.milestones.addAll(milestones);
    }

    public void removeMilestone(int identifier) {
        milestones.removeIf(milestone -> milestone.getIdentifier() == identifier);
    }

    /**
     * Unlike the SDK, which starts its foreground NavigationService, this asks the location engine
     * directly for an update each second on the main looper. Calling it again while running only
     * swaps the route and clears the last progress, so the next location counts as a new
     * milestone.
     */
    @SuppressLint("MissingPermission")
    public void startNavigation(DirectionsRoute route) {
        this.route = route;
        lastProgress = null;
        if (running) {
            return;
        }
        running = true;
        locationEngine.requestLocationUpdates(new LocationEngineRequest.Builder(1000).build(), callback, Looper.getMainLooper());
        notifyRunning(true);
    }

    public void stopNavigation() {
        if (!running) {
            return;
        }
        running = false;
        locationEngine.removeLocationUpdates(callback);
        notifyRunning(false);
    }

    public void onDestroy() {
        stopNavigation();
    }

    private void notifyRunning(boolean value) {
        for (NavigationEventListener listener : navigationEventListeners) {
            listener.onRunning(value);
        }
    }

    private void onLocation(Location location) {
        if (!running || route == null) {
            return;
        }
        // Progress comes only from the step geometry nearest the location. This class does no
        // snapping to the route and no off-route check, which the SDK does. Listeners run on the
        // location callback's looper.
        RouteProgress progress = measure(route, location);
        for (ProgressChangeListener listener : progressChangeListeners) {
            listener.onProgressChange(location, progress);
        }
        NavigationNotification notification = options.navigationNotification();
        if (notification != null) {
            notification.updateNotification(progress);
        }
        LegStep step = stepAt(progress.legIndex(), progress.currentLegProgress().stepIndex());
        // Listeners get the current step's maneuver text, or null, not an instruction that each
        // milestone builds as in the SDK.
        String instruction = step == null || step.maneuver() == null ? null : step.maneuver().instruction();
        for (Milestone milestone : milestones) {
            if (milestone.isOccurring(lastProgress, progress)) {
                for (MilestoneEventListener listener : milestoneEventListeners) {
                    listener.onMilestoneEvent(progress, instruction, milestone);
                }
            }
        }
        lastProgress = progress;
    }

    private LegStep stepAt(int leg, int step) {
        List<LegStep> steps = route.legs().isEmpty() ? null : route.legs().get(leg).steps();
        return steps == null || step >= steps.size() ? null : steps.get(step);
    }

    /** The current step is the one whose geometry passes nearest the location. */
    private static RouteProgress measure(DirectionsRoute route, Location location) {
        int legIndex = 0, stepIndex = 0;
        double best = Double.MAX_VALUE, stepDistance = 0;
        for (int i = 0; i < route.legs().size(); i++) {
            List<LegStep> steps = route.legs().get(i).steps();
            for (int j = 0; steps != null && j < steps.size(); j++) {
                List<Point> points = points(steps.get(j));
                for (int k = 0; k < points.size(); k++) {
                    Point a = points.get(k), b = points.get(Math.min(k + 1, points.size() - 1));
                    double ax = x(a, location), ay = y(a, location), dx = x(b, location) - ax, dy = y(b, location) - ay;
                    double length = dx * dx + dy * dy;
                    double t = length == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / length));
                    double d = Math.hypot(ax + t * dx, ay + t * dy);
                    if (d < best) {
                        best = d;
                        legIndex = i;
                        stepIndex = j;
                        stepDistance = (1 - t) * distance(a, b);
                        for (int m = k + 1; m + 1 < points.size(); m++) {
                            stepDistance += distance(points.get(m), points.get(m + 1));
                        }
                    }
                }
            }
        }
        double stepDuration = 0, legDistance = 0, legDuration = 0, routeDistance = 0, routeDuration = 0;
        for (int i = legIndex; i < route.legs().size(); i++) {
            List<LegStep> steps = route.legs().get(i).steps();
            for (int j = i == legIndex ? stepIndex : 0; steps != null && j < steps.size(); j++) {
                LegStep step = steps.get(j);
                boolean current = i == legIndex && j == stepIndex;
                double distance = current ? stepDistance : step.distance();
                double duration = !current ? step.duration()
                        : step.distance() > 0 ? step.duration() * Math.min(1, stepDistance / step.distance()) : 0;
                if (current) {
                    stepDuration = duration;
                }
                if (i == legIndex) {
                    legDistance += distance;
                    legDuration += duration;
                }
                routeDistance += distance;
                routeDuration += duration;
            }
        }
        RouteStepProgress stepProgress = new RouteStepProgress(stepDistance, stepDuration);
        RouteLegProgress legProgress = new RouteLegProgress(stepIndex, legDistance, legDuration, stepProgress);
        return new RouteProgress(legIndex, routeDistance, routeDuration, legProgress);
    }

    // Metres east and north of the location, flat near it.
    private static double x(Point point, Location location) {
        return Math.toRadians(point.longitude() - location.getLongitude()) * Math.cos(Math.toRadians(location.getLatitude())) * EARTH_RADIUS;
    }

    private static double y(Point point, Location location) {
        return Math.toRadians(point.latitude() - location.getLatitude()) * EARTH_RADIUS;
    }

    private static List<Point> points(LegStep step) {
        if (step.geometry() != null) {
            return PolylineUtils.decode(step.geometry(), Constants.PRECISION_6);
        }
        return step.maneuver() == null ? Collections.emptyList() : Collections.singletonList(step.maneuver().location());
    }

    private static double distance(Point from, Point to) {
        float[] result = new float[1];
        Location.distanceBetween(from.latitude(), from.longitude(), to.latitude(), to.longitude(), result);
        return result[0];
    }
}

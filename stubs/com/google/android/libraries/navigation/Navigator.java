// Stand-in for the Google Navigation SDK: the navigator; it guides along straight lines to its destinations at a fixed speed,
// and reroutes (calling its rerouting listeners) when the location leaves the current leg.
package com.google.android.libraries.navigation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import turnbyturn.TurnByTurnManager;

public class Navigator {
    static final double SPEED_MPS = 50 / 3.6;
    private static final double ARRIVAL_METERS = 30;
    private static final double OFF_ROUTE_METERS = 100;

    public enum RouteStatus { OK, NO_ROUTE_FOUND, NETWORK_ERROR, ROUTE_CANCELED, LOCATION_UNKNOWN, WAYPOINT_ERROR }

    public interface ArrivalListener { void onArrival(ArrivalEvent event); }

    public interface RouteChangedListener { void onRouteChanged(); }

    public interface ReroutingListener { void onReroutingRequestedByOffRoute(); }

    final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final List<ArrivalListener> arrivalListeners = new ArrayList<>();
    private final List<RouteChangedListener> routeChangedListeners = new ArrayList<>();
    private final List<ReroutingListener> reroutingListeners = new ArrayList<>();
    private final List<Waypoint> destinations = new ArrayList<>();
    private final List<LatLng> traveledRoute = new ArrayList<>();
    private final Simulator simulator = new Simulator(this);
    private final LocationListener locationListener =
            location -> onPosition(new LatLng(location.getLatitude(), location.getLongitude()));
    private boolean guidanceRunning;
    private boolean arrived;
    private int audioGuidance;
    private Messenger navUpdates;
    /** Where the current leg starts: the position when routed or rerouted, else the destination left last. */
    private LatLng legStart;

    Navigator(Context context) { this.context = context.getApplicationContext(); }

    /**
     * Routing and display options are ignored; the Navigation SDK applies them to route choice and
     * drawing.
     */
    public ListenableResultFuture<RouteStatus> setDestinations(List<Waypoint> waypoints, RoutingOptions routingOptions,
                                                               DisplayOptions displayOptions) {
        List<Waypoint> resolved = new ArrayList<>();
        for (Waypoint waypoint : waypoints) {
            Waypoint found = resolve(waypoint);
            if (found == null) return new ListenableResultFuture<>(RouteStatus.WAYPOINT_ERROR);
            resolved.add(found);
        }
        if (resolved.isEmpty()) return new ListenableResultFuture<>(RouteStatus.NO_ROUTE_FOUND);
        if (getPosition() == null) return new ListenableResultFuture<>(RouteStatus.LOCATION_UNKNOWN);
        destinations.clear();
        destinations.addAll(resolved);
        legStart = getPosition();
        arrived = false;
        routeChanged();
        return new ListenableResultFuture<>(RouteStatus.OK);
    }

    public ListenableResultFuture<RouteInfo> fetchRouteInfo(Waypoint waypoint, RoutingOptions routingOptions) {
        List<TimeAndDistance> routes = new ArrayList<>();
        Waypoint to = waypoint == null ? null : resolve(waypoint);
        LatLng from = getPosition();
        if (to != null && from != null) routes.add(new TimeAndDistance(distance(from, to.position)));
        return new ListenableResultFuture<>(new RouteInfo(routes));
    }

    public void clearDestinations() {
        stopGuidance();
        destinations.clear();
        arrived = false;
    }

    /** Leaves the current destination for the next one, which it returns (null when none is left). */
    public Waypoint continueToNextDestination() {
        if (destinations.isEmpty()) return null;
        legStart = destinations.remove(0).position;
        arrived = false;
        routeChanged();
        simulator.resume();
        return destinations.isEmpty() ? null : destinations.get(0);
    }

    public RouteSegment getCurrentRouteSegment() {
        return destinations.isEmpty() ? null : new RouteSegment(destinations.get(0));
    }

    /** From the current position to each destination in turn, along straight lines. */
    public List<TimeAndDistance> getTimeAndDistanceList() {
        List<TimeAndDistance> list = new ArrayList<>();
        LatLng from = getPosition();
        if (from == null) return list;
        double meters = 0;
        for (Waypoint waypoint : destinations) {
            meters += distance(from, waypoint.position);
            from = waypoint.position;
            list.add(new TimeAndDistance(meters));
        }
        return list;
    }

    public List<LatLng> getTraveledRoute() { return Collections.unmodifiableList(new ArrayList<>(traveledRoute)); }

    public void startGuidance() {
        guidanceRunning = true;
        traveledRoute.clear();
        LatLng position = getPosition();
        if (position != null) traveledRoute.add(position);
        try {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                    .requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // no GPS updates: only the simulator moves the position
        }
    }

    public void stopGuidance() {
        guidanceRunning = false;
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
    }

    public boolean isGuidanceRunning() { return guidanceRunning; }

    /**
     * Only stored: nothing is spoken, whereas the Navigation SDK plays voice guidance at this
     * setting.
     */
    public void setAudioGuidance(int guidance) { audioGuidance = guidance; }

    /** Binds the app's service; while guiding, each new position is sent to it as a turn-by-turn update. */
    public boolean registerServiceForNavUpdates(String packageName, String serviceName, int numNextStepsToPreview) {
        // numNextStepsToPreview is ignored; the Navigation SDK uses it to limit the steps
        // previewed in each update.
        return context.bindService(new Intent().setClassName(packageName, serviceName), new ServiceConnection() {
            @Override public void onServiceConnected(ComponentName name, IBinder service) { navUpdates = new Messenger(service); }

            @Override public void onServiceDisconnected(ComponentName name) { navUpdates = null; }
        }, Context.BIND_AUTO_CREATE);
    }

    public Simulator getSimulator() { return simulator; }

    public void addArrivalListener(ArrivalListener listener) { arrivalListeners.add(listener); }

    public void removeArrivalListener(ArrivalListener listener) { arrivalListeners.remove(listener); }

    public void addRouteChangedListener(RouteChangedListener listener) { routeChangedListeners.add(listener); }

    public void removeRouteChangedListener(RouteChangedListener listener) { routeChangedListeners.remove(listener); }

    public void addReroutingListener(ReroutingListener listener) { reroutingListeners.add(listener); }

    public void removeReroutingListener(ReroutingListener listener) { reroutingListeners.remove(listener); }

    List<Waypoint> destinations() { return destinations; }

    /** The simulated position, else the newest fix the device has. */
    LatLng getPosition() {
        if (simulator.location != null) return simulator.location;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best == null ? null : new LatLng(best.getLatitude(), best.getLongitude());
    }

    /** A new position while guiding: kept in the traveled route; near the current destination, an arrival. */
    void onPosition(LatLng position) {
        if (!guidanceRunning || destinations.isEmpty() || arrived) return;
        traveledRoute.add(position);
        Waypoint target = destinations.get(0);
        if (legStart != null && offLeg(position, legStart, target.position) > OFF_ROUTE_METERS) {
            for (ReroutingListener listener : new ArrayList<>(reroutingListeners)) listener.onReroutingRequestedByOffRoute();
            legStart = position;
            routeChanged();
        }
        sendNavInfo(position);
        if (distance(position, target.position) > ARRIVAL_METERS) return;
        arrived = true;
        ArrivalEvent event = new ArrivalEvent(target, destinations.size() == 1);
        for (ArrivalListener listener : new ArrayList<>(arrivalListeners)) listener.onArrival(event);
    }

    private void sendNavInfo(LatLng from) {
        if (navUpdates == null) return;
        List<String> titles = new ArrayList<>();
        List<Integer> meters = new ArrayList<>();
        for (Waypoint waypoint : destinations) {
            titles.add(waypoint.getTitle());
            meters.add((int) distance(from, waypoint.position));
            from = waypoint.position;
        }
        Message message = Message.obtain(null, TurnByTurnManager.MSG_NAV_INFO);
        message.setData(TurnByTurnManager.writeNavInfo(titles, meters, SPEED_MPS));
        try {
            navUpdates.send(message);
        } catch (RemoteException e) {
            navUpdates = null;
        }
    }

    /** Metres from the position to the straight leg between start and end (flat over a leg's length). */
    static double offLeg(LatLng position, LatLng start, LatLng end) {
        double scale = Math.cos(Math.toRadians(position.latitude));
        double ex = (end.longitude - start.longitude) * scale, ey = end.latitude - start.latitude;
        double px = (position.longitude - start.longitude) * scale, py = position.latitude - start.latitude;
        double length = ex * ex + ey * ey;
        double t = length == 0 ? 0 : Math.max(0, Math.min(1, (px * ex + py * ey) / length));
        return distance(position, new LatLng(start.latitude + t * ey, start.longitude + t * ex / scale));
    }

    static double distance(LatLng from, LatLng to) {
        float[] result = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
        return result[0];
    }

    private void routeChanged() {
        for (RouteChangedListener listener : new ArrayList<>(routeChangedListeners)) listener.onRouteChanged();
    }

    /** A place-id waypoint gets the place's position from the Places client; null when it has none. */
    private Waypoint resolve(Waypoint waypoint) {
        if (waypoint.position != null) return waypoint;
        Task<FetchPlaceResponse> task = new PlacesClient(context).fetchPlace(
                FetchPlaceRequest.newInstance(waypoint.placeId, Collections.singletonList(Place.Field.LAT_LNG)));
        if (!task.isSuccessful() || task.getResult().getPlace().getLatLng() == null) return null;
        return new Waypoint(task.getResult().getPlace().getLatLng(), waypoint.placeId, waypoint.getTitle());
    }
}

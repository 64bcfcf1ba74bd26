/*
 * Hosts a map view that draws a ride's chosen points as markers joined by a polyline and reports
 * the straight-line distance along them to a WaypointListener. Points come from the
 * "wayPointsList" argument when the view is built, and from updateWaypoints afterwards. Both paths
 * end in showWaypoints, which draws only once getMapAsync has handed over the map but reports
 * distance either way. The fragment forwards its own lifecycle calls to the MapView, and the
 * hosting activity hears of touches on the map when it implements TouchListener.
 */
package app.ride;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galletor.reprime.models.request.web.rides.RidePoint;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import analytics.AppUtils;
import location.LocationPoint;
import touch.TouchListener;

/**
 * The map of a ride's points (source first, destination last): draws them, tells the listener the
 * rider's position (when "isLocationRequired") and the distance along the points in km.
 */
public class WaypointFragment extends Fragment {
    public static final String TAG = "WaypointFragment";

    /**
     * Each callback has an empty default, so an implementer overrides only the ones it needs.
     */
    public interface WaypointListener {
        default void onLocationUpdate(LocationPoint latLng) { }

        default void onDistanceUpdate(Double distance) { }

        default void onRotation(int angle, boolean rotationNeeded) { }

        default void onPointSelected(LatLng latLng) { }
    }

    private WaypointListener listener;
    private ArrayList<RidePoint> wayPoints = new ArrayList<>();
    private GoogleMap map;
    private MapView mapView;

    /**
     * The listener is kept only in the field, not in the arguments, so a fragment the framework
     * recreates starts with none until setWaypointListener or setListener is called.
     */
    public static WaypointFragment newInstance(WaypointListener listener) {
        WaypointFragment fragment = new WaypointFragment();
        fragment.listener = listener;
        return fragment;
    }

    public void setWaypointListener(WaypointListener listener) {
        this.listener = listener;
    }

    public void setListener(WaypointListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments act as an empty bundle, so no points are loaded and isLocationRequired
        // reads false.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ArrayList<RidePoint> points = args.getParcelableArrayList("wayPointsList");
        if (points != null) wayPoints = new ArrayList<>(points);
        mapView = new MapView(getContext());
        // A MapView built in code must receive its host's lifecycle calls, starting here with
        // onCreate and continuing in the overrides below.
        mapView.onCreate(savedInstanceState);
        mapView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && getActivity() instanceof TouchListener) {
                ((TouchListener) getActivity()).onTouch();
            }
            // Returning false leaves the gesture to the map, so panning and the map click listener
            // still work.
            return false;
        });
        // map stays null until this callback runs; the first draw happens here with whatever
        // points are set by then.
        mapView.getMapAsync(googleMap -> {
            map = googleMap;
            map.setOnMapClickListener(point -> { if (listener != null) listener.onPointSelected(point); });
            showWaypoints();
        });
        Location location = AppUtils.getCurrentLocation();
        // The position is reported once, when the view is built, and only if it was asked for, is
        // known and has a listener.
        if (args.getBoolean("isLocationRequired") && location != null && listener != null) {
            listener.onLocationUpdate(new LocationPoint(location.getLatitude(), location.getLongitude()));
        }
        return mapView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onPause() {
        if (mapView != null) mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mapView != null) mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
            // Clearing the field makes the lifecycle methods above skip the destroyed view.
            mapView = null;
        }
        super.onDestroyView();
    }

    /** Shows new points; a null list keeps only the source. */
    public void updateWaypoints(ArrayList<RidePoint> points, boolean isNavigation) {
        // Example: points A, B, C become [A]; an empty list stays empty, since Math.min(1, 0) is
        // 0.
        if (points == null) {
            points = new ArrayList<>(wayPoints.subList(0, Math.min(1, wayPoints.size())));
        }
        // The list is copied, so the caller's later edits to points do not change what is shown.
        wayPoints = new ArrayList<>(points);
        showWaypoints();
    }

    private void showWaypoints() {
        ArrayList<LatLng> path = path(wayPoints);
        if (map != null) {
            // clear removes the previous markers and line before the new ones are added.
            map.clear();
            for (LatLng point : path) map.addMarker(new MarkerOptions().position(point));
            map.addPolyline(new PolylineOptions().addAll(path));
        }
        // Distance needs at least two set points; it is reported even while map is still null.
        if (path.size() > 1 && listener != null) listener.onDistanceUpdate(distanceKm(wayPoints));
    }

    /** The points that are set; (0, 0) stands for a point not chosen yet. */
    private static ArrayList<LatLng> path(List<RidePoint> points) {
        ArrayList<LatLng> path = new ArrayList<>();
        for (RidePoint point : points) {
            // A point is dropped only when both coordinates are zero, so (0, 5) is kept.
            if (point.getLatitude() != 0 || point.getLongitude() != 0) path.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        return path;
    }

    /** Straight-line distance along the points, in km to one decimal. */
    public static double distanceKm(List<RidePoint> points) {
        ArrayList<LatLng> path = path(points);
        float[] meters = new float[1];
        double total = 0;
        for (int i = 1; i < path.size(); i++) {
            // distanceBetween writes the metres between each consecutive pair into meters[0].
            Location.distanceBetween(path.get(i - 1).latitude, path.get(i - 1).longitude, path.get(i).latitude, path.get(i).longitude, meters);
            total += meters[0];
        }
        // Metres to tenths of a km: 12,345 m gives 123.45, rounded to 123, then 12.3 km. Fewer
        // than two set points give 0.0.
        return Math.round(total / 100.0) / 10.0;
    }
}

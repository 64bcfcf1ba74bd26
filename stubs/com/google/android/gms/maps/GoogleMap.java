// Stand-in for the Google Maps SDK (play-services-maps): a map that keeps markers, lines, the camera and click listeners; it draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface OnMapClickListener { void onMapClick(LatLng point); }

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnCameraIdleListener { void onCameraIdle(); }

    public interface OnCameraMoveStartedListener { int REASON_GESTURE = 1; void onCameraMoveStarted(int reason); }

    public interface SnapshotReadyCallback { void onSnapshotReady(android.graphics.Bitmap snapshot); }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraIdleListener cameraIdleListener;
    /**
     * Stored but never called here; Google Maps reports the start of every camera move.
     */
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private boolean myLocationEnabled;

    public float getMinZoomLevel() { return 2f; }

    public float getMaxZoomLevel() { return 21f; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target != null ? update.target : camera.target,
                update.zoom != null ? update.zoom : camera.zoom);
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    /**
     * Moves at once and calls the idle listener before returning; Google Maps animates over time.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public CameraPosition getCameraPosition() { return camera; }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListener = listener; }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { cameraMoveStartedListener = listener; }

    /**
     * Only stored; Google Maps throws a SecurityException when location permission is missing.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /**
     * Ignored here; Google Maps shifts the camera centre and controls by the padding.
     */
    public void setPadding(int left, int top, int right, int bottom) { }

    /** Nothing is drawn, so the snapshot is an empty bitmap of the default map size. */
    public void snapshot(SnapshotReadyCallback callback) {
        callback.onSnapshotReady(android.graphics.Bitmap.createBitmap(526, 300, android.graphics.Bitmap.Config.ARGB_8888));
    }

    /** A tap on the map: a marker at that point gets the click first, as on a drawn map. */
    void tap(LatLng point) {
        for (Marker marker : new ArrayList<>(markers)) {
            if (marker.isVisible() && point.equals(marker.getPosition()) && markerClickListener != null
                    && markerClickListener.onMarkerClick(marker)) return;
        }
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }
}

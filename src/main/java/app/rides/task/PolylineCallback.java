/*
 * Receives the decoded route points together with a bounds builder that already includes each
 * point.
 */
package app.rides.task;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public interface PolylineCallback {
    void onPolylineDecoded(List<LatLng> polylineList, LatLngBounds.Builder builder);
}

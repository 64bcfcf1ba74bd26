/*
 * Receives a route as map points plus a bounds builder covering them, or an error.
 */
package cloud.calsato;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public interface TripListCallback {
    void onTripListLoaded(List<LatLng> points, LatLngBounds.Builder routeSummary);

    void onTripListError();
}

/*
 * Notified when a trip's route is updated to a new version or when its status changes.
 */
package cloud.calsato;

import app.trip2.TripBodyWithImage;

public interface ResultCallback {
    void onRouteUpdated(String tripId, int version, TripBodyWithImage tripBodyWithImage);

    void onStatusChanged(String tripId, boolean success, int status);
}

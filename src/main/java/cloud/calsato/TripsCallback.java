/*
 * Receives the list of stored unsaved trips, or an error message.
 */
package cloud.calsato;

import app.picture.UnsavedTrip;

import java.util.ArrayList;

public interface TripsCallback {
    void onTripsLoaded(ArrayList<UnsavedTrip> unsavedTrip);

    void onTripsError(String message);
}

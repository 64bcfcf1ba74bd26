/*
 * Receives the unsaved trip found for a key, or an error message.
 */
package cloud.calsato;

import app.picture.UnsavedTrip;

public interface UnsavedTripCallback {
    void onUnsavedTripFound(UnsavedTrip unsavedTrip);

    void onUnsavedTripError(String message);
}

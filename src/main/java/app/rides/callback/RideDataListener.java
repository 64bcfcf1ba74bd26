/*
 * Single callback that hands over a received AlertResponse for ride data.
 */
package app.rides.callback;

import app.alert.AlertResponse;

public interface RideDataListener {
    void onDataReceived(AlertResponse response);
}

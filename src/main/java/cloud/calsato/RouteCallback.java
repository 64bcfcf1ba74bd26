/*
 * Receives a loaded trip, or an error message when loading fails.
 */
package cloud.calsato;

import app.trip2.Trip;

public interface RouteCallback {
    void onRouteList(Trip trip);

    void onRouteError(String message);
}

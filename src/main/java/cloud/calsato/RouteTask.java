/*
 * Runs the trip fetch off the main thread and reports back on it: a trip goes to onRouteList, and
 * a null result goes to onRouteError with the saved message.
 */
package cloud.calsato;

import android.os.AsyncTask;

import com.galletor.reprime.application.REApplication;

import app.trip.TripSearchKt;
import app.trip2.Trip;

/**
 * Loads one trip by its id and hands it to the callback.
 */
public class RouteTask extends AsyncTask<String, String, Trip> {

    private final RouteCallback callback;
    private String error;

    public RouteTask(RouteCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Trip doInBackground(String... params) {
        try {
            TripSearchKt.permitMainThreadIo();
            return REApplication.getInstance().getTripService().getTrip(params[0]);
        } catch (Exception exception) {
            // Any exception becomes a null result; its message, which may itself be null, is kept
            // for onPostExecute.
            error = exception.getMessage();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Trip result) {
        // A fetch that returns null without throwing also ends in onRouteError, with error still
        // null.
        if (result != null) callback.onRouteList(result);
        else callback.onRouteError(error);
    }
}

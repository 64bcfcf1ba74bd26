/*
 * Makes a share link in two service calls on a background thread: createShareTicket for the trip,
 * then createShareLink with the ticket's code. A link reaches onStatusChanged together with true
 * and the status given at construction. When no link comes back, onRouteUpdated gets the trip id,
 * visibility and body passed in instead.
 */
package cloud.calsato;

import android.os.AsyncTask;

import com.galletor.reprime.application.REApplication;

import app.trip2.ShareTicketBody;
import app.trip2.TripBodyWithImage;
import trip.api.TripsApi;

/**
 * Asks the trip service for a share ticket for the trip whose id is the first execute argument,
 * then for the link of that ticket.
 */
public class TripShareTask extends AsyncTask<String, Void, String> {

    private final ResultCallback callback;
    private final TripBodyWithImage tripBodyWithImage;
    private final int visibility;
    private final int status;
    private String tripId;

    public TripShareTask(ResultCallback callback, TripBodyWithImage tripBodyWithImage, int visibility, int status) {
        this.callback = callback;
        this.tripBodyWithImage = tripBodyWithImage;
        this.visibility = visibility;
        this.status = status;
    }

    @Override
    protected String doInBackground(String... params) {
        // Kept in a field because onPostExecute needs it when no link came back.
        tripId = params[0];
        try {
            TripsApi api = REApplication.getInstance().getTripService();
            // getCode passes the ShareTicketCode object, not its string. A null ticket throws
            // inside this try and ends as no link.
            return api.createShareLink(api.createShareTicket(new ShareTicketBody().tripId(tripId)).getCode());
        } catch (Exception exception) {
            // The exception is dropped, so a failure in either call leads to the same fallback.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String shareUrl) {
        if (shareUrl != null) {
            callback.onStatusChanged(shareUrl, true, status);
        } else {
            callback.onRouteUpdated(tripId, visibility, tripBodyWithImage);
        }
    }
}

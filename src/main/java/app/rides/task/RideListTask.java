/*
 * Parses a stored ride response on a background thread, chosen by rideType, and passes the
 * resulting list to listener.onResult on the UI thread. Raw responses come from the RideDataStore
 * singleton and parsing from the RideApiClient singleton.
 */
package app.rides.task;

import android.os.AsyncTask;

import analytics.Logger;
import app.dealers.RideApiClient;
import rides.RideDataStore;

import java.util.List;

public class RideListTask extends AsyncTask<Void, Void, List> {
    private String rideType;
    public ListCallback<List> listener;

    public RideListTask(String rideType, ListCallback<List> listener) {
        this.rideType = rideType;
        this.listener = listener;
    }

    @Override
    protected List doInBackground(Void... voids) {
        try {
            // An unknown type returns null, and a null rideType throws here and is caught below,
            // so listeners must accept a null list.
            switch (rideType) {
                case "dealer-upcoming-rides":
                    return RideApiClient.getInstance().parseDealerUpcomingRides(RideDataStore.getInstance().getDealerUpcomingRidesResponse());
                case "marquee-rides":
                    return RideApiClient.getInstance().parseMarqueeRides(RideDataStore.getInstance().getMarqueeRidesResponse());
                case "user-upcoming-rides":
                    return RideApiClient.getInstance().parseUserUpcomingRides(RideDataStore.getInstance().getUserUpcomingRidesResponse());
                case "popular-rides":
                    return RideApiClient.getInstance().parseWelsaTo(RideDataStore.getInstance().getWelsaToResponse());
                default:
                    return null;
            }
        } catch (IndexOutOfBoundsException e) {
            Logger.logException(e);
        } catch (Exception e) {
            // Any parsing failure is logged and turns into a null result rather than ending the
            // task.
            Logger.logException(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(List list) {
        // onResult is called even when the list is null; this task never calls onUserJoined.
        listener.onResult(list);
    }

}

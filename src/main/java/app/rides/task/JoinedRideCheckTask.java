/*
 * Checks on a background thread whether the signed-in user, matched by AppUtils.getUserGuid(), is
 * among the joined riders of one ride. The ride is picked by position from either the dealer list
 * or the user list, depending on rideType. doInBackground returns true on the first matching guid.
 * onPostExecute then calls resultCallback.onUserJoined, and calls nothing when the user is absent
 * or the lookup fails.
 */
package app.rides.task;

import android.os.AsyncTask;

import analytics.AppUtils;
import analytics.Logger;
import rides.DealerRide;
import rides.RideSummary;
import rides.RiderJoined;

import java.util.List;
import java.util.Map;

public class JoinedRideCheckTask extends AsyncTask<Void, Void, Boolean> {

    private ListCallback<List> resultCallback;
    private int position;
    private List<DealerRide> dealerRides;
    private List<RideSummary> userRides;
    private String rideType;

    public JoinedRideCheckTask(int position, String rideType, List<DealerRide> dealerRides, List<RideSummary> userRides, ListCallback<List> resultCallback) {
        this.position = position;
        this.rideType = rideType;
        this.dealerRides = dealerRides;
        this.userRides = userRides;
        this.resultCallback = resultCallback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // Only "joinRide" reads dealerRides and only "userCreatedRideDetails" reads userRides;
            // any other type returns false. A null rideType throws a NullPointerException here,
            // which is caught below.
            if (rideType.equals("joinRide") && dealerRides != null && dealerRides.size() > 0) {
                for (int i = 0; i < dealerRides.get(position).getRidersJoined().size(); i++) {
                    // Dealer riders are untyped maps with the guid nested in a "user" map;
                    // String.valueOf turns a missing guid into the text "null", which does not
                    // match a real guid.
                    Map userMap = (Map) ((Map) dealerRides.get(position).getRidersJoined().get(i)).get("user");
                    String guid = null;
                    if (userMap != null) {
                        guid = String.valueOf(userMap.get("guid"));
                    }
                    if (guid != null && guid.equals(AppUtils.getUserGuid())) {
                        return true;
                    }
                }
            } else if (rideType.equals("userCreatedRideDetails")) {
                if (userRides != null && userRides.size() > 0) {
                    for (int i = 0; i < userRides.get(position).getRidersJoined().size(); i++) {
                        String guid;
                        guid = (String) ((RiderJoined) userRides.get(position).getRidersJoined().get(i)).getUser().get("guid");

                        if (guid != null && guid.equals(AppUtils.getUserGuid())) {
                            return true;
                        }
                    }

                }
            }
            return false;
        } catch (IndexOutOfBoundsException e) {
            Logger.logException(e);
        } catch (NullPointerException e) {
            Logger.logException(e);
        } catch (ClassCastException e) {
            Logger.logException(e);
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean userJoined) {
        // Only a positive result is reported; this task never calls onResult.
        if (userJoined) resultCallback.onUserJoined();
    }
}

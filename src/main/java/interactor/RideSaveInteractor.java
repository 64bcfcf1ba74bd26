package interactor;

import com.galletor.reprime.models.request.web.rides.RideSaveRequest;

import com.google.gson.Gson;

import analytics.AppUtils;
import listener.RideSaveListener;
import rides.RideDetails;

/** Saves a planned ride on the rides service: a new one, or changes to the ride rideId. */
public class RideSaveInteractor {
    private String ridePageUrl;

    public void saveRide(RideSaveRequest request, String rideId, RideSaveListener listener) {
        String url = AppUtils.getConfig().getAppBaseURL() + "rides/user" + (rideId != null ? "/" + rideId : "");
        ApiService.sendJson(rideId != null ? "PUT" : "POST", url, request, (String answer) -> {
            ridePageUrl = new Gson().fromJson(answer, RideDetails.class).getRidePageUrl();
            listener.onSuccess();
        }, listener::onFailure);
    }

    /** The page URL of the ride last saved, which the save's answer carries. */
    public String getRidePageUrl() {
        return ridePageUrl;
    }
}

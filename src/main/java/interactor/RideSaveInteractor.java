package interactor;

import com.galletor.reprime.models.request.web.rides.RideSaveRequest;

import analytics.AppUtils;
import listener.RideSaveListener;

/** Saves a planned ride on the rides service: a new one, or changes to the ride rideId. */
public class RideSaveInteractor {
    public void saveRide(RideSaveRequest request, String rideId, RideSaveListener listener) {
        String url = AppUtils.getConfig().getAppBaseURL() + "rides/user" + (rideId != null ? "/" + rideId : "");
        ApiService.sendJson(rideId != null ? "PUT" : "POST", url, request, listener::onSuccess, listener::onFailure);
    }
}

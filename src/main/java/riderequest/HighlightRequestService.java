package riderequest;

import com.galletor.reprime.models.request.web.rides.RideSaveRequest;

/** Asks the rides service to highlight a ride; isForPopular is the ride type. */
public interface HighlightRequestService {
    void request(RideSaveRequest request, String isForPopular, Listener listener);

    interface Listener {
        void onSuccess();

        void onFailure(String message);
    }
}

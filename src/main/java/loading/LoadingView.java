package loading;

import java.util.List;

import com.galletor.reprime.models.response.firebase.Dealer;

/** A screen that shows the service centres near the rider. */
public interface LoadingView extends views.LoadingView {
    void onServiceCentersLoaded(List<Dealer> serviceCenters);

    void onServiceCentersError(String message);
}

/*
 * Presenter for saving a ride: loadDetails shows loading and hands the request and ride id to the
 * interactor with itself as listener. The interactor then calls onSuccess or onFailure, which
 * update the view unless clear() has run.
 */
package app.presenter;

import com.galletor.reprime.models.request.web.rides.RideSaveRequest;

import interactor.RideSaveInteractor;
import listener.RideSaveListener;
import views.RideSaveView;

/**
 * The type Ride detail presenter.
 */
public class RideDetailPresenter implements RideSaveListener {

    private RideSaveInteractor interactor;
    private RideSaveView view;

    public RideDetailPresenter(RideSaveView view, RideSaveInteractor interactor) {
        this.interactor = interactor;
        this.view = view;
    }


    @Override
    public void onFailure(String failureMessage) {
        if(view !=null){
            // The error is shown before the loader is hidden, matching the success path.
            view.showError(failureMessage);
            view.hideLoading();
        }

    }

    /**
     * Load details.
     *
     * @param requestPojo the request pojo
     * @param rideId      the ride id
     */
    public void loadDetails(RideSaveRequest requestPojo, String rideId) {
        // Needs a non-null view; after clear() this throws NullPointerException before the
        // interactor is called.
        view.showLoading();
        interactor.saveRide(requestPojo, rideId, this);
    }

    @Override
    public void onSuccess() {
        if(view !=null){
            view.onRideCreated();
            view.hideLoading();
        }

    }


    /**
     * Clear.
     */
    public void clear() {
        // Later success or failure replies then skip the view.
        view = null;
    }
}

/*
 * Presenter for sending a ride request: sendRequest shows loading and hands the request to the
 * service with itself as listener, and the service's success or failure callback reports to the
 * view and hides the loader.
 */
package app.presenter;

import com.galletor.reprime.models.request.web.rides.RideRequest;

import riderequest.RideRequestService;
import riderequest.RideRequestView;

public class RideRequestCallback implements RideRequestService.Listener {

    private RideRequestService service;
    private RideRequestView view;

    public RideRequestCallback(RideRequestView view,RideRequestService service) {
        this.service = service;
        this.view = view;
    }

    @Override
    public void onSuccess() {
        if(view !=null){
            view.onRideRequestSuccess();
            view.hideLoading();
        }
    }

    @Override
    public void onFailure(String message) {
        if(view !=null){
            view.onRideRequestFailure(message);
            view.hideLoading();
        }
    }



    /**
     * Dereferences the view without a check, so the view given to the constructor must be
     * non-null.
     */
    public void sendRequest(RideRequest requestPojo, String isForPopular) {
        view.showLoading();
        service.request(requestPojo,isForPopular, this);
    }
}

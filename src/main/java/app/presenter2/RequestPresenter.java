/*
 * Loads ride details for a URI through a RequestModel, with this presenter as the model's
 * callback. The view shows a loading state before the request and hides it in both callbacks, then
 * shows either the details or the failure message. A null view is skipped on every call, but the
 * load still runs.
 */
package app.presenter2;

import app.api.RideInfo;
import app.model2.RequestModel;
import app.rides.listener.RideDetailsView;

public class RequestPresenter implements RequestCallback{

    private RequestModel model;
    private RideDetailsView view;

    public RequestPresenter(RideDetailsView view, RequestModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onFailure(String message) {
        if(view!=null) {
            view.hideLoading();
            view.showMessage(message);
        }
    }

    @Override
    public void onSuccess(RideInfo info) {
        if(view!=null) {
            view.hideLoading();
            view.showRideDetails(info);
        }
    }

    /**
     * The request is sent even when there is no view, and its result is then dropped in the
     * callbacks.
     */
    public void load(String uri) {
        if(view!=null)
            view.showLoading();

        model.load(uri, this);
    }
}

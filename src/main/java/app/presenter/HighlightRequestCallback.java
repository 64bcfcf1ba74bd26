/*
 * Presenter for sending a highlight request: sendRequest shows loading and hands the request to
 * the service with itself as listener, and the success or failure callback updates the view. After
 * clear(), callbacks are ignored.
 */
package app.presenter;

import com.galletor.reprime.models.request.web.rides.RideSaveRequest;

import riderequest.HighlightRequestService;
import riderequest.HighlightRequestView;

public class HighlightRequestCallback implements HighlightRequestService.Listener {

    private HighlightRequestService service;
    private HighlightRequestView view;

    public HighlightRequestCallback(HighlightRequestView view, HighlightRequestService service) {
        this.service = service;
        this.view = view;
    }

    @Override
    public void onSuccess() {
        if(view !=null){
            view.onHighlightSuccess();
            view.hideLoading();
        }
    }

    @Override
    public void onFailure(String message) {
        if(view !=null){
            view.onHighlightFailure(message);
            view.hideLoading();
        }
    }



    /**
     * Needs a non-null view; calling it after clear() throws NullPointerException.
     */
    public void sendRequest(RideSaveRequest requestPojo, String isForPopular) {
        view.showLoading();
        service.request(requestPojo,isForPopular, this);
    }

    /**
     * Drops the view so that replies arriving later skip every view update.
     */
    public void clear() {
        view = null;
    }

}

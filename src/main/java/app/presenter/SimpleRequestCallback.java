package app.presenter;

import interactor.ApiService;
import listener.SimpleRequestListener;
import callback.RequestCallback;

public class SimpleRequestCallback implements SimpleRequestListener {

    private RequestCallback view;
    private ApiService repository;


    /**
     * Instantiates a new Simple request callback.
     *
     * @param view       the view
     * @param repository the repository
     */
    public SimpleRequestCallback(RequestCallback view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Results with no view are dropped. There is no loading indicator to hide on either outcome.
     */
    @Override
    public void onFailure(String message) {
        if (view != null) {
            view.onRequestFailure(message);
        }
    }

    /**
     * Load.
     *
     * @param rideId       the ride id
     * @param isForPopular the popular flag
     */
    public void load(String rideId, String isForPopular) {
        // This object receives the outcome. Nothing is shown on the view before the request
        // starts.
        repository.request(rideId,isForPopular,this);
    }

    @Override
    public void onSuccess() {
        if(view!=null){
            view.onRequestSuccess();
        }
    }
}

/*
 * Presenter that forwards ride-detail loads to a repository and relays the outcomes to a view.
 * Each load method shows the loading indicator and then passes this presenter as the listener, so
 * every repository reply comes back through the callback methods below. Those callbacks do nothing
 * once the view is null, and most of them hide the loading indicator after or before reporting the
 * result.
 */
package app.presenter;

import checkin.CheckIn;
import interactor.RideDetailsRepository;
import listener.ConnectionListener;
import listener.PlacesListener;
import listener.RideDetailsListener;
import views.RideDetailsView;

public class DetailPresenter implements PlacesListener, RideDetailsListener, ConnectionListener {

    private RideDetailsView view;
    private RideDetailsRepository repository;

    public DetailPresenter(RideDetailsView view, RideDetailsRepository repository) {
        this.view = view;
        this.repository = repository;
    }


    /**
     * The failure is shown before hiding the loader, so the view still thinks it is loading when
     * it handles the message.
     */
    @Override
    public void onFailure(String message) {
        if (view != null) {
            view.onLoadFailed(message);
            view.hideLoading();
        }
    }

    @Override
    public void onPlacesLoaded(CheckIn response) {
        if (view != null) {
            view.onPlacesLoaded(response);
            view.hideLoading();
        }
    }

    /**
     * The repository is called even when the view is null; the reply is then dropped by the null
     * checks in the callbacks.
     */
    public void loadPlaces(String rideId) {
       if (null != view) {
           view.showLoading();
       }
        repository.loadPlaces(rideId, this);
    }

    public void loadEvents(String rideId) {
        if (null != view) {
            view.showLoading();
        }
        repository.loadEvents(rideId, this);
    }



    public void loadItinerary(String rideId) {
        if (null != view) {
            view.showLoading();
        }
        repository.loadItinerary(rideId, this);
    }

    public void loadGallery(String rideId) {
        if (null != view) {
            view.showLoading();
        }
        repository.loadGallery(rideId, this);
    }

    /**
     * Unlike the other callbacks this leaves the loading indicator as it is.
     */
    @Override
    public void onRefresh() {
        if(null!=view){
            view.onRefresh();
        }
    }

    @Override
    public void onError(String message) {
        if(null !=view){
            view.hideLoading();
            view.onError(message);
        }
    }

    /**
     * Here the loader is hidden first, then the connection error is handed to the view.
     */
    @Override
    public void onConnectionFailed(String message) {
        if(null !=view){
            view.hideLoading();
            view.onConnectionFailed(message);
        }
    }

    @Override
    public void onNoConnection() {
        if(null !=view){
            view.hideLoading();
            view.onNoConnection();
        }
    }
}

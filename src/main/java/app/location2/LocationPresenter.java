/*
 * Connects a LocationView to a LocationRepository and receives the repository's results itself as
 * a StatusListener. A request either reads a local JSON file or starts a repository fetch; either
 * way, the result reaches the view through onData or onMessage. Both of those callbacks hide the
 * loading indicator before passing the result on. stop cancels the repository's pending work.
 */
package app.location2;

import com.google.gson.Gson;
import com.galletor.reprime.application.REApplication;

import app.view.LocationView;

import app.repository.LocationRepository;

import analytics.AppUtils;

import app.event.StatusListener;
import app.location.LocationResponse;

public class LocationPresenter implements StatusListener {
    private final LocationView view;
    private final LocationRepository interactor;

    public LocationPresenter(LocationView view, LocationRepository interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    /**
     * Parses the stored JSON and sends it through onData, so the view gets it the same way as a
     * fetched result.
     */
    private void loadLocalLocation(){
        Gson gson = new Gson();
        String json = AppUtils.readJsonFile(REApplication.getAppContext(), "device_latest_location.json");
        onData(gson.fromJson(json, LocationResponse.class));
    }

    @Override
    public void onMessage(String message) {
        view.hideLoading();
        view.onLocationMessage(message);
    }

    @Override
    public void onData(LocationResponse data) {
        view.hideLoading();
        view.onLocationReceived(data);
    }
    public void requestLocation(String vin, boolean showLoading) {
        // A null vin returns at once, so the view gets no loading state and no callback.
        if(vin == null) return;
        // Use the locally stored location instead of requesting it
        if (REApplication.useLocalData) {
            loadLocalLocation();
        } else {
            if(showLoading){
                view.showLoading();
            }
            interactor.fetchLocation(vin, this);
        }
    }
    public void stop() {
        interactor.cancel();
    }
}

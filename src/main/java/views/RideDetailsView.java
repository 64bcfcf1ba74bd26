package views;

import base.BaseView;
import checkin.CheckIn;

/** A ride screen that DetailPresenter fills with the ride's check-ins and request outcomes. */
public interface RideDetailsView extends BaseView {
    void onPlacesLoaded(CheckIn checkIn);

    void onLoadFailed(String message);

    /** The ride request (publish, start) went through. */
    void onRefresh();

    void onError(String message);

    void onConnectionFailed(String message);

    void onNoConnection();
}

package listener;

import checkin.CheckIn;

/** Receives a ride's check-in places, or why they could not be loaded. */
public interface PlacesListener {
    void onPlacesLoaded(CheckIn response);

    void onFailure(String message);
}

/*
 * Contract for a trip listing screen: show trips, their count, and end loading.
 */
package com.galletor.reprime.ui.triplisting.view;

import java.util.ArrayList;

import app.trip2.Trip;

public interface TripListingView {
    void updateTripCount(int loadedTrips);

    void setDataOnView(ArrayList<Trip> tripList);

    void hideLoading();
}

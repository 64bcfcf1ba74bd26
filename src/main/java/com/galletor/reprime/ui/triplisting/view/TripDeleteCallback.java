/*
 * Callback receiving the id of a trip whose deletion succeeded.
 */
package com.galletor.reprime.ui.triplisting.view;

public interface TripDeleteCallback {
    void onTripDeleteSuccess(String id);
}

/*
 * Callback that receives the TripMergeResult when a trip merge succeeds.
 */
package com.galletor.reprime.ui.triplisting.view;

import tripmerge.TripMergeResult;

public interface TripMergeListener {
    void onTripMergeSuccess(TripMergeResult tripMergeResult);
}

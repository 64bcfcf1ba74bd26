/*
 * Ends a ride through RideDetailsRepository, with this activity as its listener. The yes button
 * starts the request under a loading indicator, and the listener's onRefresh or onError removes
 * that indicator. onRefresh also drops the ride from the cached ongoing rides in
 * ClusterDetailsHolder and broadcasts the change before finishing.
 */
package com.galletor.reprime.ui.home.rides.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;

import analytics.AppUtils;
import interactor.RideDetailsRepository;
import listener.RideDetailsListener;

/**
 * Asks whether to end the ride ("rideId"); ending it answers RESULT_OK, so the in-ride screen closes.
 */
public class ExitRideActivity extends REBaseActivity implements RideDetailsListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_ride);
        // No ends nothing and finishes with the default result, RESULT_CANCELED.
        findViewById(R.id.btn_end_ride_no).setOnClickListener(v -> finish());
        findViewById(R.id.btn_end_ride_yes).setOnClickListener(v -> {
            showLoading();
            new RideDetailsRepository().endRide(getIntent().getStringExtra("rideId"), this);
        });
    }

    @Override
    public void onRefresh() {
        hideLoading();
        // The ended ride leaves the rider's ongoing rides; the ride screens hear of it.
        java.util.List<rides.RideDetails> ongoing = ClusterDetailsHolder.getInstance().getOngoingRideResponse();
        // A null list is left alone; otherwise every entry whose id matches the ended ride is
        // removed.
        if (ongoing != null) ongoing.removeIf(ride -> getIntent().getStringExtra("rideId").equals(ride.get_id()));
        // Both actions go through LocalBroadcastManager, so only receivers in this app hear them.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ride_ongoing_close"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ongoingRideUpdate"));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String message) {
        hideLoading();
        // On failure the screen stays open, so the rider can try again or choose no.
        AppUtils.showMessage(this, message);
    }
}

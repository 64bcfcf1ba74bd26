package com.galletor.reprime.ui.home.rides.activity;

import android.os.Bundle;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;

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
        findViewById(R.id.btn_end_ride_no).setOnClickListener(v -> finish());
        findViewById(R.id.btn_end_ride_yes).setOnClickListener(v -> {
            showLoading();
            new RideDetailsRepository().endRide(getIntent().getStringExtra("rideId"), this);
        });
    }

    @Override
    public void onRefresh() {
        hideLoading();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String message) {
        hideLoading();
        AppUtils.showMessage(this, message);
    }
}

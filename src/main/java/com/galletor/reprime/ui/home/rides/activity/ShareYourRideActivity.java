/*
 * Sends the route and timing from the intent as a RideSaveRequest through RideDetailPresenter as
 * soon as the screen opens, then waits for RideSaveView callbacks. On success it refreshes the
 * rider's rides, closes, and shares the ride page URL the interactor holds; on failure it shows
 * the error instead.
 */
package com.galletor.reprime.ui.home.rides.activity;

import android.content.Intent;
import android.os.Bundle;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.models.request.web.rides.RidePoint;
import com.galletor.reprime.models.request.web.rides.RideSaveRequest;

import java.util.ArrayList;
import java.util.Arrays;

import analytics.AppUtils;
import app.presenter.RideDetailPresenter;
import interactor.RideSaveInteractor;
import views.RideSaveView;

/**
 * Saves the planned ride (extras RideRoute, StartDate, StartTime, Duration) and then shares its
 * page with other riders.
 */
public class ShareYourRideActivity extends REBaseActivity implements RideSaveView {
    private ArrayList<RidePoint> rideRoute;
    /**
     * Kept in a field because onRideCreated reads the saved ride's page URL from the same
     * interactor the presenter used.
     */
    private final RideSaveInteractor interactor = new RideSaveInteractor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_save_confirm);
        Intent intent = getIntent();
        rideRoute = intent.getParcelableArrayListExtra("RideRoute");
        // The first and last route points become the start and end, each sent as a latitude,
        // longitude pair.
        RidePoint start = rideRoute.get(0);
        RidePoint end = rideRoute.get(rideRoute.size() - 1);
        String userId = REApplication.y().j0().getData().getUser().getUserId();
        // The remaining extras are passed through describe; the null second argument is where
        // ModifyRidesActivity passes the ride's id.
        new RideDetailPresenter(this, interactor).loadDetails(new RideSaveRequest(userId, rideRoute,
                Arrays.asList(start.getLatitude(), start.getLongitude()), Arrays.asList(end.getLatitude(), end.getLongitude()),
                intent.getStringExtra("StartDate"), intent.getStringExtra("StartTime"), intent.getIntExtra("Duration", 1)).describe(intent.getExtras()), null);
    }

    @Override
    public void onRideCreated() {
        pairing.PairingService.getInstance().fetchRiderRides();
        finish();
        // The share is started after finish, with this activity still used as its context.
        AppUtils.shareUrl(this, interactor.getRidePageUrl());
    }

    @Override
    public void showError(String error) {
        AppUtils.showErrorMessage(this, error);
    }
}

/*
 * Shows a yes/no prompt about sharing a recorded ride, using the route, start date, start time and
 * duration passed in the launching intent. Yes forwards that data to ShareYourRideActivity. No
 * builds a RideSaveRequest and hands it to the presenter. The presenter then reports back through
 * onRideCreated or showError.
 */
package com.galletor.reprime.ui.home.rides.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.models.request.web.rides.RidePoint;
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity;

import java.util.ArrayList;

import analytics.AppUtils;
import interactor.RideSaveInteractor;
import app.presenter.RideDetailPresenter;
import views.RideSaveView;
import com.galletor.reprime.models.request.web.rides.RideSaveRequest;

/**
 * Asks whether a saved ride should also be shared.
 */
public class RideSaveShareConfirmationActivity extends REBaseActivity implements View.OnClickListener, RideSaveView {

    /**
     * Created in onCreate only after loadIntentAndViews has run, so the ride fields are already
     * set when a click reaches it.
     */
    private RideDetailPresenter presenter;

    private ArrayList<RidePoint> rideRoute;
    private int duration;
    private String startTime;
    private String startDate;

    ImageView closeButton;
    Button yesButton;
    Button noButton;

    /**
     * Must follow setContentView, because findViewById searches the activity_ride_save_confirm
     * layout. Duration falls back to 1 when the extra is absent.
     */
    private void loadIntentAndViews() {
        Intent callingIntent = getIntent();
        rideRoute = callingIntent.getParcelableArrayListExtra("RideRoute");
        startDate = callingIntent.getStringExtra("StartDate");
        startTime = callingIntent.getStringExtra("StartTime");
        duration = callingIntent.getIntExtra("Duration", 1);
        closeButton = findViewById(R.id.imageView_close);
        closeButton.setOnClickListener(this);
        yesButton = findViewById(R.id.button_yes);
        yesButton.setOnClickListener(this);
        noButton = findViewById(R.id.button_no);
        noButton.setOnClickListener(this);
    }

    /**
     * Success callback: refreshes the rider's rides, shows a toast and returns home. CLEAR_TOP
     * with SINGLE_TOP removes activities above an existing home instance and reuses that instance
     * rather than stacking a new one.
     */
    @Override
    public void onRideCreated() {
        hideLoading();
        pairing.PairingService.getInstance().fetchRiderRides();
        Toast.makeText(getApplicationContext(), R.string.message_ride_created, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getApplicationContext(), REHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Failure callback: it also ends the loading state so the error message isn't hidden behind
     * it.
     */
    @Override
    public void showError(String error) {
        hideLoading();
        AppUtils.showErrorMessage(this, error);
    }

    @Override
    public void onClick(View v) {
        int viewId= v.getId();
        switch (viewId) {
            case R.id.imageView_close:
                finish();
                overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
                break;

            case R.id.button_yes:
                // This screen is closed before the share screen starts, so it drops out of the
                // back stack. putExtras then copies every incoming extra, overwriting matching
                // keys set above; a Duration missing from the incoming intent keeps the 1 written
                // here.
                finish();
                Intent intent = new Intent(getApplicationContext(), ShareYourRideActivity.class);
                intent.putParcelableArrayListExtra("RideRoute",rideRoute);
                intent.putExtra("StartDate",startDate);
                intent.putExtra("StartTime", startTime);
                intent.putExtra("Duration",duration);
                intent.putExtras(getIntent());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit);
                break;

            case R.id.button_no:
                // Start and end coordinates of the route
                double startLatitude = rideRoute.get(0).getLatitude();
                double startLongitude = rideRoute.get(0).getLongitude();
                ArrayList<Double> waypoint1 = new ArrayList<>();
                waypoint1.add(startLatitude);
                waypoint1.add(startLongitude);
                double endLatitude = rideRoute.get(rideRoute.size() - 1).getLatitude();
                double endLongitude = rideRoute.get(rideRoute.size() - 1).getLongitude();
                ArrayList<Double> waypoint2 = new ArrayList<>();
                waypoint2.add(endLatitude);
                waypoint2.add(endLongitude);
                // Reads the current user's id for the request.
                String userId = REApplication.y().j0().getData().getUser().getUserId();
                presenter.loadDetails(new RideSaveRequest(userId, rideRoute, waypoint1, waypoint2, startDate, startTime, duration).describe(getIntent().getExtras()), null);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_save_confirm);
        loadIntentAndViews();
        presenter = new RideDetailPresenter(this, new RideSaveInteractor());
    }
}

/*
 * Lets the user choose a ride's start and destination and then hands the result to the plan
 * screen. Two search screens return a place name and coordinates through onActivityResult, which
 * stores them in wayPoints (index 0 start, index 1 destination) and pushes the list to the
 * embedded WaypointFragment. Callbacks from the registered listeners report device location, route
 * distance, touches and navigation. onCreate seeds wayPoints with a placeholder start, because
 * later code replaces index 0 and inserts at index 1 instead of appending. The distance label and
 * create button appear only while both text fields hold text.
 */
package com.galletor.reprime.ui.home.rides.activity;

import app.ride.WaypointFragment;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.galletor.bluetooth.BleSearchActivity;
import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.models.request.web.rides.RidePoint;
import com.galletor.reprime.ui.custom.views.TitleBarView;
import com.galletor.reprime.ui.home.rides.custom.FragmentFrameHolder;

import java.util.ArrayList;
import java.util.List;

import analytics.Logger;
import analytics.AppUtils;

import location.LocationPoint;

import touch.TouchListener;

public class CreateRideActivity extends REBaseActivity implements View.OnClickListener, TitleBarView.TitleBarListener, TouchListener, WaypointFragment.WaypointListener {

    private Button createRideButton;
    private NestedScrollView scrollView;
    private TextView configMessage;
    private ArrayList<RidePoint> wayPoints = new ArrayList<>();
    private WaypointFragment waypointFragment;
    /**
     * Both start coordinates at 0.0 mean no start is set yet; onLocationUpdate only fills the
     * start while this holds.
     */
    private double sourceLatitude;
    private double sourceLongitude;
    /**
     * Coordinates last returned by a search screen, or 0 when the result carried no extras; they
     * are copied into the start or destination point.
     */
    private double pickedLatitude;
    private double pickedLongitude;
    private EditText currentLocationEdit;
    private EditText destinationEdit;
    private TextView distanceLabel;
    /**
     * Text form of the last reported distance; it stays null until onDistanceUpdate runs and is
     * passed on to PlanRideActivity as is.
     */
    private String distance;
    private ImageView closeButton;

    private void setupFragment() {
        FragmentFrameHolder frameHolder = findViewById(R.id.fl_create_ride_holder);
        waypointFragment = WaypointFragment.newInstance(this);
        Bundle bundle = new Bundle();
        // At this point wayPoints is still empty, because onCreate adds the placeholder start only
        // after initViews returns.
        bundle.putParcelableArrayList("wayPointsList", wayPoints);
        bundle.putString("ride_waypoint_type", "waypoint_planride");
        bundle.putBoolean("isLocationRequired", true);
        bundle.putBoolean("isNavigation", false);
        waypointFragment.setArguments(bundle);
        waypointFragment.setWaypointListener(this);
        frameHolder.addFragment(this, waypointFragment, WaypointFragment.TAG);
    }

    private void initViews() {
        //Views
        TitleBarView title = findViewById(R.id.create_ride_header);
        title.setTitleBar(this, R.drawable.ic_titlebar_close, getString(R.string.label_create_ride));
        configMessage = findViewById(R.id.text_config_message);
        // This must run after configMessage is looked up, since it sets that view's visibility and
        // text.
        updateDisabledMessage();
        scrollView = findViewById(R.id.scroll_home_screen);

        distanceLabel = findViewById(R.id.tv_distance_label);
        createRideButton = findViewById(R.id.btn_createride);
        currentLocationEdit = findViewById(R.id.et_current_loc);
        destinationEdit = findViewById(R.id.et_destination);
        closeButton =  findViewById(R.id.imageView_close);
        closeButton.setOnClickListener(this);
        currentLocationEdit.setOnClickListener(this);
        destinationEdit.setOnClickListener(this);
        createRideButton.setOnClickListener(this);
        setupFragment();
        // Runs after distanceLabel and createRideButton are found, and starts both hidden until a
        // start and a destination are entered.
        setButtonsVisibility(View.GONE);

    }

    private void updateButtonVisibility(){

        String sourceText = currentLocationEdit.getText().toString();
        String destinationText = destinationEdit.getText().toString();
        // Both fields must be non-empty; for example, a start with no destination keeps the label
        // and button hidden.
        if(sourceText.length() > 0 && destinationText.length() > 0){
            setButtonsVisibility(View.VISIBLE);
        }else{
            setButtonsVisibility(View.GONE);
        }
    }

    private void updateDisabledMessage() {
        // A value of "N", in any letter case, shows the ride-disabled message; any other value
        // hides it.
        if (AppUtils.getConfigData().getDefaultFeatures().getIs_rides_enabled().equalsIgnoreCase("N")) {
            configMessage.setVisibility(View.VISIBLE);
            configMessage.setText(AppUtils.getAppMessages().getMessage_ride_disabled());
        } else {
            configMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
    }


    private void setDestinationText(String placeName) {

        destinationEdit.setText(placeName);
        destinationEdit.setTextColor(getResources().getColor(R.color.black));
        destinationEdit.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_bold));
        // Index 1 holds the destination. The placeholder from onCreate makes the size at least 1,
        // so the first pick inserts at 1 (size 1 to 2) and later picks replace it (size stays 2).
        if(wayPoints.size() > 1){
            wayPoints.set(1, new RidePoint(pickedLatitude, pickedLongitude, destinationEdit.getText().toString()));
        }else{
            wayPoints.add(1, new RidePoint(pickedLatitude, pickedLongitude, destinationEdit.getText().toString()));
        }
    }

    private void setSourceText(String placeName) {
        currentLocationEdit.setText(placeName);
        currentLocationEdit.setTextColor(getResources().getColor(R.color.black));
        currentLocationEdit.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_regular));
        sourceLatitude = pickedLatitude;
        sourceLongitude = pickedLongitude;
        // With one or two entries the start already exists and is replaced in place; only an empty
        // list gets a new entry at index 0.
        if(wayPoints.size() ==1  || wayPoints.size() == 2){
            wayPoints.set(0, new RidePoint(sourceLatitude, sourceLongitude, currentLocationEdit.getText().toString()));
        }else{
            wayPoints.add(0, new RidePoint(sourceLatitude, sourceLongitude, currentLocationEdit.getText().toString()));
        }
    }

    private void setButtonsVisibility(int visibility) {
        distanceLabel.setVisibility(visibility);
        createRideButton.setVisibility(visibility);
    }

    // Fills the source with the current location only while no source has been set
    @Override
    public void onLocationUpdate(LocationPoint latLng) {

        // setSourceText also writes these fields, so once the user picks a start, later location
        // updates no longer overwrite it.
        if(sourceLatitude == 0.0 && sourceLongitude == 0.0) {
            sourceLatitude = latLng.latitude;
            sourceLongitude = latLng.longitude;
            List<android.location.Address> adressList = AppUtils.getAddressList(this, sourceLatitude, sourceLongitude);
            String placename = "";

            if (adressList != null && adressList.size() > 0) {
                // Prefers the sub-locality and falls back to the locality when the sub-locality is
                // null or empty.
                if (adressList.get(0).getSubLocality() != null && !adressList.get(0).getSubLocality().isEmpty()) {
                    placename = adressList.get(0).getSubLocality();
                } else {
                    placename = adressList.get(0).getLocality();
                }

                currentLocationEdit.setText(placename);
                currentLocationEdit.setCursorVisible(false);
                currentLocationEdit.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_regular));

            } else {
                Toast.makeText(this, getResources().getText(R.string.text_noaddress_found), Toast.LENGTH_LONG).show();
                currentLocationEdit.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_light));
                currentLocationEdit.setHintTextColor(getResources().getColor(R.color.black_two));
                currentLocationEdit.setHint(R.string.label_source);
            }
            // Relies on the placeholder added in onCreate; set(0) on an empty list would throw
            // IndexOutOfBoundsException. When no address is found the start keeps the coordinates
            // with an empty name.
            wayPoints.set(0, new RidePoint(sourceLatitude, sourceLongitude, placename));
        }
    }

    @Override
    public void onDistanceUpdate(Double distance) {
        this.distance = String.valueOf(distance);
        // Distances above 50.0 use the long-ride text: 72.5 gets the long-ride string, while
        // exactly 50.0 gets the regular one.
        if(distance >50.0){
            distanceLabel.setText(String.format(getResources().getString(R.string.approx_distance_long_ride), String.valueOf(distance)));
        }else{
            distanceLabel.setText(String.format(getResources().getString(R.string.approx_distance), String.valueOf(distance)));
        }
    }

    @Override
    public void onNavigationClick() {
        finish();
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request 1111 are forwarded to whatever fragment sits in the holder;
        // processing then continues below for every request.
        if (requestCode == 1111) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_create_ride_holder);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        String full_address = null;

        if (data != null) {
            full_address = data.getStringExtra("place");
            pickedLatitude = data.getDoubleExtra("latitude",0);
            pickedLongitude = data.getDoubleExtra("longitude",0);
        }

        // The branch keys on resultCode, not requestCode, so the search screen must return 1 for a
        // start pick and 2 for a destination pick.
        if (resultCode == 1) {
            setSourceText(full_address);
        }else if (resultCode == 2){
            setDestinationText(full_address);
            closeButton.setVisibility(View.VISIBLE);
        }

        // The fragment is refreshed only when a non-empty place name came back, so a cancelled
        // search leaves its waypoints unchanged.
        if(full_address != null && !full_address.isEmpty()){
            waypointFragment.updateWaypoints(wayPoints, false);
        }
        // Runs for every result, including cancelled ones, so the button state always matches the
        // two text fields.
        updateButtonVisibility();
    }

    @Override
    public void onClick(View v) {
        try {

            // Both texts are read up front so each search screen can be told the other field's
            // current value.
            String sourceText = currentLocationEdit.getText().toString();
            String destinationText = destinationEdit.getText().toString();
            switch (v.getId()) {
                case R.id.ble_search_create_ride:
                    startActivity(new Intent(CreateRideActivity.this, BleSearchActivity.class));
                    overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
                    break;
                case R.id.btn_createride:
                    Intent planRideActivityIntent = new Intent(getApplicationContext(), PlanRideActivity.class);
                    planRideActivityIntent.putParcelableArrayListExtra("wayPointsList", wayPoints);
                    planRideActivityIntent.putExtra("distance", distance);
                    // The plan screen replaces this one, so back from it does not return here.
                    finish();
                    startActivity(planRideActivityIntent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit);
                    break;
                case R.id.et_current_loc:
                    Intent createRideIntent = new Intent(getApplicationContext(), CreateRideSearchActivity.class);
                    createRideIntent.putExtra("dest", destinationText);
                    createRideIntent.putExtra("type", true);
                    // Request code 1 marks a start search and request code 2 a destination search;
                    // the search screen gets the opposite field's text.
                    startActivityForResult(createRideIntent, 1);
                    overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
                    break;
                case R.id.et_destination:
                    Intent destinationIntent = new Intent(getApplicationContext(), CreateRideSearchActivity.class);
                    destinationIntent.putExtra("type", false);
                    destinationIntent.putExtra("source", sourceText);
                    startActivityForResult(destinationIntent, 2);
                    overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
                    break;
                case R.id.imageView_close:
                    // Only the text and the fragment's route are cleared here; the destination
                    // entry in wayPoints stays until a new pick replaces it.
                    destinationEdit.getText().clear();
                    destinationEdit.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_light));
                    destinationEdit.setHintTextColor(getResources().getColor(R.color.black_two));
                    destinationEdit.setHint(R.string.label_destination);
                    this.updateButtonVisibility();
                    waypointFragment.updateWaypoints(null, false);
                    break;
                default:
                    break;
            }
        }catch(NullPointerException exp){
            Logger.logException(exp);
        }catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_ride);
        initViews();
        // The placeholder start keeps onLocationUpdate's set(0) and setDestinationText's insert at
        // index 1 within bounds.
        wayPoints.add(0, new RidePoint(0.0, 0.0,null));
    }

    @Override
    public void onTouch() {
        // Calling this on the scroll view stops it and its ancestors from intercepting the current
        // gesture, so the touched child keeps receiving the gesture.
        scrollView.requestDisallowInterceptTouchEvent(true);
    }
}

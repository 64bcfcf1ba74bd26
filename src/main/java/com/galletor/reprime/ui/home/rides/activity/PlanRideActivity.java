/*
 * Builds a ride plan from fragments hosted in FragmentFrameHolder frames, each reporting back
 * through a listener method that stores its value in a field. The route list feeds both the
 * waypoint adapter and the map fragment. Source and destination are replaced with places picked in
 * CreateRideSearchActivity, and map taps add stops before the destination. Next checks the title
 * and destination, then passes everything as extras to RideSaveShareConfirmationActivity.
 */
package com.galletor.reprime.ui.home.rides.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.models.request.web.rides.RidePoint;
import com.galletor.reprime.ui.custom.views.TitleBarView;
import com.galletor.reprime.ui.home.rides.custom.FragmentFrameHolder;
import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import analytics.AppUtils;
import app.adapter2.WaypointsAdapter;
import app.ride.RideTitleFragment;
import app.ride.RideTypeFragment;
import app.ride.WaypointFragment;
import listeners.RideTimeSelectionListener;
import ui.ride.EndTimeFragment;
import ui.ride.StartTimeFragment;

/**
 * Plans the ride CreateRideActivity started ("wayPointsList": source first, destination last):
 * route, title, difficulty, type and times; then asks whether to share it.
 */
public class PlanRideActivity extends REBaseActivity implements TitleBarView.TitleBarListener,
        WaypointsAdapter.OnWaypointFocusListener, WaypointFragment.WaypointListener,
        RideTitleFragment.TitleChangeListener, RideTypeFragment.RideTypeListener, RideTimeSelectionListener {

    /**
     * The route in order: index 0 is the source, the last entry is the destination, and entries
     * between are stops. It is replaced by the caller's list when one is passed.
     */
    private ArrayList<RidePoint> wayPoints = new ArrayList<>();
    private RecyclerView waypointList;
    private WaypointFragment mapFragment;
    private StartTimeFragment startTimeFragment;
    private EndTimeFragment endTimeFragment;
    /**
     * Empty rather than null, so onNext rejects a plan until onTitleChanged reports a title.
     */
    private String title = "";
    private String description;
    /**
     * rideType and difficulty are set by onRideTypeSelected; each stays null, and is sent on as
     * null, until its row is chosen.
     */
    private String rideType;
    private String difficulty;
    /**
     * onNext orders these with String.compareTo to decide whether the ride ends the next day.
     */
    private String startTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_ride);
        ArrayList<RidePoint> points = getIntent().getParcelableArrayListExtra("wayPointsList");
        if (points != null) wayPoints = points;
        TitleBarView titleBar = findViewById(R.id.title_bar_plan_ride);
        titleBar.setTitleBar(this, R.drawable.icon_left_arrow_v4, getString(R.string.text_plan_ride));
        waypointList = findViewById(R.id.rv_plan_ride_waypoints);
        waypointList.setLayoutManager(new LinearLayoutManager(this));
        waypointList.setAdapter(new WaypointsAdapter(this, wayPoints, this, "waypoint_planride"));

        mapFragment = WaypointFragment.newInstance(this);
        Bundle mapArgs = new Bundle();
        mapArgs.putParcelableArrayList("wayPointsList", wayPoints);
        mapFragment.setArguments(mapArgs);
        show(R.id.fl_plan_ride_map, mapFragment);
        show(R.id.fl_plan_ride_title, RideTitleFragment.newInstance("", ""));
        // The first argument is the row key: onRideTypeSelected stores the choice in difficulty
        // only for "difficulty", so the ride type row below lands in rideType.
        show(R.id.fl_plan_ride_difficulty, RideTypeFragment.newInstance("difficulty",
                getString(R.string.level_of_difficulty), "EASY", "MEDIUM", "HARD"));
        show(R.id.fl_plan_ride_type, RideTypeFragment.newInstance("rideType", "", "SOLO", "PRIVATE", "PUBLIC"));
        startTimeFragment = StartTimeFragment.newInstance(this);
        show(R.id.fl_plan_ride_start_time, startTimeFragment);
        endTimeFragment = EndTimeFragment.newInstance(this);
        show(R.id.fl_plan_ride_end_time, endTimeFragment);
        findViewById(R.id.btn_plan_ride_next).setOnClickListener(v -> onNext());
    }

    /**
     * Adds the fragment with no tag; each id passed must belong to a FragmentFrameHolder, or the
     * cast fails.
     */
    private void show(int holderId, androidx.fragment.app.Fragment fragment) {
        ((FragmentFrameHolder) findViewById(holderId)).addFragment(this, fragment, null);
    }

    /** A ride needs a title and a destination before it can be saved. */
    private void onNext() {
        // destination is null only for an empty list, and size() < 2 already holds there, so it is
        // never dereferenced. A destination at exactly 0, 0 counts as unset, and so does one from
        // a search result without coordinates.
        RidePoint destination = wayPoints.isEmpty() ? null : wayPoints.get(wayPoints.size() - 1);
        if (title == null || title.trim().isEmpty()) {
            AppUtils.showMessage(this, getString(R.string.text_ride_title_required));
        } else if (wayPoints.size() < 2 || (destination.getLatitude() == 0 && destination.getLongitude() == 0)) {
            AppUtils.showMessage(this, getString(R.string.text_ride_destination_required));
        } else {
            Intent intent = new Intent(this, RideSaveShareConfirmationActivity.class);
            intent.putParcelableArrayListExtra("RideRoute", wayPoints);
            // No screen picks a date: the ride starts today and, when it ends at an earlier hour, ends the next day.
            int days = endTime != null && startTime != null && endTime.compareTo(startTime) <= 0 ? 2 : 1;
            // For example, start "18:00" and end "06:00" give end < start, so days is 2; equal
            // times also give 2, and a missing time gives 1. Locale.US fixes the date digits
            // whatever the device language.
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            intent.putExtra("StartDate", day.format(new Date()));
            intent.putExtra("StartTime", startTime);
            intent.putExtra("Duration", days);
            // Today plus days - 1 whole days: days 1 gives today's date, days 2 gives tomorrow's.
            intent.putExtra("EndDate", day.format(new Date(System.currentTimeMillis() + (days - 1) * 86400000L)));
            intent.putExtra("EndTime", endTime);
            intent.putExtra("RideTitle", title);
            intent.putExtra("RideDescription", description);
            intent.putExtra("RideType", rideType);
            intent.putExtra("Difficulty", difficulty);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit);
        }
    }

    /**
     * Redraws the map from the given list; callers that changed the rows refresh the adapter
     * themselves.
     */
    public void updateWaypoints(ArrayList<RidePoint> points) {
        wayPoints = points;
        mapFragment.updateWaypoints(points, false);
    }

    public void onLastWaypointCleared() {
        mapFragment.updateWaypoints(wayPoints, false);
    }

    /** A tap on the source or destination searches a place for it. */
    @Override
    public void onFocusChanged(boolean destination) {
        // The "type" extra is true for the source row; request code 1 asks for the source, 2 for
        // the destination.
        Intent intent = new Intent(this, CreateRideSearchActivity.class);
        intent.putExtra("type", !destination);
        startActivityForResult(intent, destination ? 2 : 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The slot comes from resultCode, not requestCode: 1 is the source, 2 the destination. No
        // data, any other code, or an empty list (where set would throw) leaves the route
        // unchanged.
        if (data == null || (resultCode != 1 && resultCode != 2) || wayPoints.isEmpty()) return;
        RidePoint point = new RidePoint(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0), data.getStringExtra("place"));
        // Overwrites the chosen end so stops keep their places; with a single entry, both cases
        // write index 0.
        wayPoints.set(resultCode == 1 ? 0 : wayPoints.size() - 1, point);
        waypointList.getAdapter().notifyDataSetChanged();
        updateWaypoints(wayPoints);
    }

    @Override
    public void onTitleChanged(String title, String description) {
        this.title = title;
        this.description = description;
    }

    /** rideType is the row ("difficulty" or "rideType"), level the chosen button's text. */
    @Override
    public void onRideTypeSelected(String rideType, String level) {
        if ("difficulty".equals(rideType)) difficulty = level;
        else this.rideType = level;
    }

    /** A tap on the map adds a stop before the destination. */
    @Override
    public void onPointSelected(LatLng point) {
        // A stop needs a source and a destination around it. With two entries the new stop goes to
        // index 1, and later ones go just before the destination.
        if (wayPoints.size() < 2) return;
        String name = AppUtils.getAddress(this, point.latitude, point.longitude);
        // Without an address the label is the coordinates to four decimals, so a latitude of
        // 12.97159 becomes 12.9716.
        wayPoints.add(wayPoints.size() - 1, new RidePoint(point.latitude, point.longitude,
                name.isEmpty() ? String.format(Locale.US, "%.4f, %.4f", point.latitude, point.longitude) : name));
        waypointList.getAdapter().notifyDataSetChanged();
        updateWaypoints(wayPoints);
    }

    @Override
    public boolean isTimeSelectionEnabled() {
        return true;
    }

    @Override
    public boolean isEndTimeSelectionEnabled() {
        // The end picker stays locked until a start is chosen.
        return startTime != null;
    }

    @Override
    public void onStartTimeSelected(String time) {
        // A new start clears endTime and reopens the end picker, so an end chosen for the old
        // start is never kept.
        startTime = time;
        startTimeFragment.onTimeStored(time);
        startTimeFragment.onTimeChange(time);
        endTime = null;
        endTimeFragment.onOpened();
    }

    @Override
    public void onEndTimeSelected(String time) {
        endTime = time;
        endTimeFragment.onTimeStored(time);
    }

    @Override
    public void onNavigationClick() {
        finish();
    }
}

/*
 * Edits the route of a saved ride by rebuilding the list start, stops, end from a RideDetails in
 * ClusterDetailsHolder. It shows that list in the waypoint adapter and map fragment, and lets the
 * source and destination be replaced through CreateRideSearchActivity. Save sends the new route
 * with the ride's existing date, start time and duration through RideDetailPresenter, keyed by the
 * ride's id. Success returns RESULT_OK.
 */
package com.galletor.reprime.ui.riderprofile.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.models.request.web.rides.RidePoint;
import com.galletor.reprime.models.request.web.rides.RideSaveRequest;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.galletor.reprime.ui.custom.views.TitleBarView;
import com.galletor.reprime.ui.home.rides.activity.CreateRideSearchActivity;
import com.galletor.reprime.ui.home.rides.custom.FragmentFrameHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import analytics.AppUtils;
import app.adapter2.WaypointsAdapter;
import app.presenter.RideDetailPresenter;
import app.ride.WaypointFragment;
import interactor.RideSaveInteractor;
import rides.RideDetails;
import views.RideSaveView;

/**
 * Changes the route of one of the rider's rides ("viewtype" list, "position") and saves it;
 * answers RESULT_OK once saved.
 */
public class ModifyRidesActivity extends REBaseActivity implements TitleBarView.TitleBarListener,
        WaypointsAdapter.OnWaypointFocusListener, WaypointFragment.WaypointListener, RideSaveView {

    /**
     * The ride being edited; its id and timing are reused when saving.
     */
    private RideDetails ride;
    private ArrayList<RidePoint> wayPoints = new ArrayList<>();
    private RecyclerView waypointList;
    private WaypointFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_ride);
        ClusterDetailsHolder holder = ClusterDetailsHolder.getInstance();
        // The "viewtype" extra picks the list: "pendingride" reads pending rides, anything else
        // reads upcoming ones.
        List<RideDetails> rides = "pendingride".equals(getIntent().getStringExtra("viewtype"))
                ? holder.getPendingRideResponse() : holder.getUpcomingRideResponse();
        // position defaults to 0, the first ride of the chosen list.
        ride = rides.get(getIntent().getIntExtra("position", 0));
        // Coordinates are read as latitude at index 0 and longitude at index 1, matching the
        // latitude-first RidePoint order used in onActivityResult.
        wayPoints.add(new RidePoint(ride.getStartPointCoordinates().get(0), ride.getStartPointCoordinates().get(1), ride.getStartPoint()));
        // A ride without stops still yields two entries, so the list always has a start at index 0
        // and an end last.
        if (ride.getWaypoints() != null) wayPoints.addAll(ride.getWaypoints());
        wayPoints.add(new RidePoint(ride.getEndPointCoordinates().get(0), ride.getEndPointCoordinates().get(1), ride.getEndPoint()));

        TitleBarView titleBar = findViewById(R.id.title_bar_modify_ride);
        titleBar.setTitleBar(this, R.drawable.icon_left_arrow_v4, getString(R.string.text_modify_ride));
        waypointList = findViewById(R.id.rv_modify_ride_waypoints);
        waypointList.setLayoutManager(new LinearLayoutManager(this));
        waypointList.setAdapter(new WaypointsAdapter(this, wayPoints, this, "waypoint_modifyride"));
        mapFragment = WaypointFragment.newInstance(this);
        Bundle mapArgs = new Bundle();
        mapArgs.putParcelableArrayList("wayPointsList", wayPoints);
        mapFragment.setArguments(mapArgs);
        ((FragmentFrameHolder) findViewById(R.id.fl_modify_ride_map)).addFragment(this, mapFragment, WaypointFragment.TAG);
        findViewById(R.id.btn_modify_ride_save).setOnClickListener(v -> save());
    }

    private void save() {
        // The current first and last points become the start and end pairs; the rest of the
        // request comes unchanged from the ride's RideInfo, so only the route changes.
        RidePoint start = wayPoints.get(0);
        RidePoint end = wayPoints.get(wayPoints.size() - 1);
        String userId = REApplication.y().j0().getData().getUser().getUserId();
        // Unlike ShareYourRideActivity, the ride's id goes as the second argument and no extras
        // are described.
        new RideDetailPresenter(this, new RideSaveInteractor()).loadDetails(new RideSaveRequest(userId, wayPoints,
                Arrays.asList(start.getLatitude(), start.getLongitude()), Arrays.asList(end.getLatitude(), end.getLongitude()),
                ride.getRideInfo().getRideStartDateIso(), ride.getRideInfo().getStartTime(), ride.getRideInfo().getDurationInDays()), ride.get_id());
    }

    /**
     * Replaces the field and redraws the map; callers refresh the adapter.
     */
    public void updateWaypoints(ArrayList<RidePoint> points) {
        wayPoints = points;
        mapFragment.updateWaypoints(points, false);
    }

    /**
     * Redraws the map from the list as it stands.
     */
    public void onLastWaypointCleared() {
        mapFragment.updateWaypoints(wayPoints, false);
    }

    @Override
    public void onFocusChanged(boolean destination) {
        Intent intent = new Intent(this, CreateRideSearchActivity.class);
        intent.putExtra("type", !destination);
        // Request code 1 asks for the source, 2 for the destination; the "type" extra is true for
        // the source.
        startActivityForResult(intent, destination ? 2 : 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The slot comes from resultCode: 1 overwrites index 0, 2 the last entry. The list always
        // holds a start and an end here, so both slots exist.
        if (data == null || (resultCode != 1 && resultCode != 2)) return;
        RidePoint point = new RidePoint(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0), data.getStringExtra("place"));
        wayPoints.set(resultCode == 1 ? 0 : wayPoints.size() - 1, point);
        waypointList.getAdapter().notifyDataSetChanged();
        updateWaypoints(wayPoints);
    }

    @Override
    public void onRideCreated() {
        // RESULT_OK tells the caller the ride was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(String error) {
        AppUtils.showErrorMessage(this, error);
    }

    @Override
    public void onNavigationClick() {
        finish();
    }
}

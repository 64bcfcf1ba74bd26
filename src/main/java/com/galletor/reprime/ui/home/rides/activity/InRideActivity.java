/*
 * Shows one ongoing ride, picked by the "position" extra as an index into the ongoing-ride list
 * held by ClusterDetailsHolder. onCreate copies that list into rideList, builds the title and
 * end-ride button, and then loadRideDetails fills in the waypoint list, the joined riders, the
 * creator card and the nearby service center fetch. Both service center callbacks, and a missing
 * location, lead to setupCheckIns, and onPlacesLoaded and onLoadFailed both end in
 * showRecommendedStops. A local "ongoingRideUpdate" broadcast sends the user to the end-ride
 * screen once rideId is no longer in the list, unless the exiting flag set by onExitRide holds it
 * back.
 */
package com.galletor.reprime.ui.home.rides.activity;

import app.ride.WaypointFragment;
import ride.WaypointListFragment;
import app.rides2.RideTourKeyPlacesFragment;
import com.google.android.gms.maps.model.LatLng;
import app.presenter.DetailPresenter;
import app.presenter.PlaceListBinder;
import app.adapter2.CheckInAdapter;
import app.firebase.ItemWrapper;
import ui.ride.RouteRecommendationFragment;
import analytics.AppUtils;
import analytics.Logger;
import analytics.NoOpTouchListener;
import interactor.RideDetailsRepository;
import adapters.ServiceCenterAdapter;
import checkin.CheckIn;
import decoration.SpaceItemDecoration;
import rides.RideDetails;
import rides.RiderJoined;
import views.RideDetailsView;
import loading.LoadingView;
import touch.TouchListener;
import call.CallListener;
import nearby.NearbyServiceCenterPresenter;
import interactor.NearbyServiceCenterInteractor;
import request.NearbyServiceCenterRequest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.models.request.web.rides.RidePoint;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.galletor.reprime.models.response.firebase.Dealer;
import com.galletor.reprime.ui.custom.views.TitleBarView;
import com.galletor.reprime.ui.home.rides.custom.FragmentFrameHolder;
import com.galletor.reprime.ui.home.rides.custom.RECircularImageView;
import com.galletor.reprime.ui.home.rides.views.InRideTitleBarView;
import com.galletor.reprime.ui.home.service.search.SearchActivity;
import com.galletor.reprime.ui.onboarding.AccountCreationSuccessActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InRideActivity extends REBaseActivity implements TitleBarView.NavigationListener, TouchListener
        , WaypointFragment.WaypointListener, WaypointListFragment.WaypointsChangeListener,
        TitleBarView.CreateRideListener, LoadingView, RideDetailsView,
        View.OnClickListener, CallListener {

    private TextView distanceTextView;
    private Button endRideButton;
    /**
     * Ordered route: the start point, then the ride's own waypoints, then the end point.
     * buildWayPoints rebuilds it, onWaypointsChanged replaces it, and buildWaypointBundle hands it
     * to both fragments.
     */
    private ArrayList<RidePoint> wayPoints = new ArrayList<>();
    /**
     * Index into rideList for the ride on screen. It is 0 when the extra is absent, is used for
     * every lookup and is passed to the child fragments.
     */
    private int position = 0;
    private FragmentFrameHolder riderInvitedHolder;
    private RecyclerView serviceCentersRecycler;
    private TextView serviceCentersLabel;
    private View serviceCentersDivider;
    private List<Dealer> nearbyServiceCenterUsers = new ArrayList<>();
    /**
     * Rows for the service center adapter, each wrapping one Dealer; setupServiceCenters appends
     * to it.
     */
    private ArrayList<ItemWrapper> serviceCenterItems = new ArrayList<>();
    private TextView checkInsLabel;
    private RecyclerView checkInsRecycler;
    private View checkInsSeparator;
    /**
     * True while ExitRideActivity is open, so the update receiver does not redirect in the middle
     * of that flow; onActivityResult and onDestroy reset it.
     */
    private boolean exiting = false;
    /**
     * Request code matched in onActivityResult to recognise the result from ExitRideActivity.
     */
    private int exitRequestCode = 1;
    private FragmentFrameHolder recommendedStopsHolder;
    /**
     * Starts true in onCreate and is turned off by onNewIntent, so later check-in reloads do not
     * reload the recommended stops fragment.
     */
    private boolean recommendedStopsEnabled;
    private ConstraintLayout createdByLayout;
    private TextView creatorNameView;
    private TextView creatorLocationView;
    private RECircularImageView createdByImageView;
    private TextView rideCountView;
    private NestedScrollView scrollView;
    /**
     * Copy of the holder's list taken in onCreate; isRideOngoing and setupCheckIns read the holder
     * again to get current data.
     */
    private List<RideDetails> rideList;
    private View createdMembersSeparator;
    /**
     * Set only by bindCreatorInfo, which runs only for rides the user did not create, so for the
     * user's own ride it stays null and onClick shows the unavailable toast.
     */
    private String phoneNumber;
    /**
     * Filled in by updateEndRideButton. It stays null when there are no rides, and then
     * isRideOngoing always returns false.
     */
    private String rideId;

    // Leaves this screen for the end-ride screen once the ride is no longer in the ongoing list
    private BroadcastReceiver rideUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked against null first, and only this one action is acted on even
            // though the filter already restricts it.
            if (intent.getAction() != null && "ongoingRideUpdate".equals(intent.getAction())) {
                // Example: the ride with rideId is dropped from the refreshed list, so
                // isRideOngoing returns false; with exiting false, this screen finishes and the
                // end-ride success screen opens with the "endride" extra.
                if (!exiting && !isRideOngoing()) {
                    finish();
                    Intent intent2 = new Intent(getApplicationContext(), AccountCreationSuccessActivity.class);
                    intent2.putExtra("successActivity", "endride");
                    startActivity(intent2);
                    InRideActivity.this.overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
                }
            }
        }
    };

    @Override
    public void onTouch() {
        // Stops the scroll view, and the views above it, from intercepting the current gesture, so
        // a touched child such as a horizontal list keeps the drag.
        scrollView.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inride);
        recommendedStopsEnabled = true;
        // Order matters: rideList and position must be set before bindViews, because the title and
        // rideId are read from them.
        rideList = ClusterDetailsHolder.getInstance().getOngoingRideResponse();
        readPositionExtra();
        bindViews();
        loadRideDetails();
        initBaseScreen();
        // Registered here and unregistered in onDestroy, so broadcasts are handled for the whole
        // life of the activity.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(rideUpdateReceiver, new IntentFilter("ongoingRideUpdate"));
    }

    /**
     * Returns true only when rideId is non-empty and matches the id of some ride in the holder's
     * current list. A null or empty list gives false.
     */
    private boolean isRideOngoing() {
        boolean _isRideOngoing = false;
        // A fresh read from the holder, shadowing the field, so updates after onCreate are seen.
        List<RideDetails> rideList = ClusterDetailsHolder.getInstance().getOngoingRideResponse();
        if (rideList != null && rideList.size() > 0) {
            for (RideDetails rideDetails : rideList) {
                String id = rideDetails.get_id();
                if (this.rideId != null && !rideId.isEmpty() && id != null && id.equals(rideId)) {
                    _isRideOngoing = true;
                    break;
                }
            }
        }
        return _isRideOngoing;
    }

    private void readPositionExtra() {
        if (getIntent() != null) {
            // Without an intent or extra, position stays 0, meaning the first ongoing ride.
            position = getIntent().getIntExtra("position", 0);
        }
    }

    private void bindViews() {
        // The title is built first, from rideList and position, before the title bar is bound.
        String title = buildRouteTitle();
        InRideTitleBarView inRideTitleBarView = findViewById(R.id.titleBarView_inride);
        inRideTitleBarView.bindTitleBar(this, R.drawable.ic_titlebar_close
                , title, R.drawable.ic_inride_title_secondary);
        scrollView = findViewById(R.id.scroll_home_screen);
        recommendedStopsHolder = findViewById(R.id.inride_recom_stops);
        serviceCentersLabel = findViewById(R.id.tv_ride_service_centers);
        serviceCentersDivider = findViewById(R.id.tv_divider_service_centers);
        distanceTextView = findViewById(R.id.textView_distance);
        endRideButton = findViewById(R.id.btn_end_ride);
        riderInvitedHolder = findViewById(R.id.fl_rider_invited);
        serviceCentersRecycler = findViewById(R.id.recommended_service_centers);
        checkInsRecycler = findViewById(R.id.rv_check_ins);
        checkInsLabel = findViewById(R.id.tv_label_check_ins);
        checkInsSeparator = findViewById(R.id.check_ins_separator);
        createdMembersSeparator = findViewById(R.id.created_members_seperator);
        createdByLayout = findViewById(R.id.createdBy);
        createdByImageView = findViewById(R.id.iv_image);
        creatorNameView = findViewById(R.id.tv_name);
        creatorLocationView = findViewById(R.id.tv_location);
        ImageView callImageView = findViewById(R.id.iv_call);
        rideCountView = findViewById(R.id.textView_ridecount);
        callImageView.setOnClickListener(this);
        // Runs last because it also sets rideId, which the receiver and onExitRide need.
        updateEndRideButton();
    }

    private void updateEndRideButton() {
        if (rideList != null && rideList.size() > 0) {
            // Only the ride's creator keeps a usable button; for anyone else it is greyed and
            // disabled.
            if (!rideList.get(position).getCreatedBy().equals(AppUtils.getUserGuid())) {
                endRideButton.setBackgroundResource(R.drawable.button_border_disable);
                endRideButton.setTextColor(getResources().getColor(R.color.white_50));
                endRideButton.setEnabled(false);
            }
            // An index outside the list throws here, and nothing in bindViews catches it.
            rideId = rideList.get(position).get_id();
        }
    }

    private String buildRouteTitle() {
        String rideRouteTitle = "";
        if (rideList != null && rideList.size() > 0) {
            String startPoint = rideList.get(position).getStartPoint();
            String endPoint = rideList.get(position).getEndPoint();
            // A missing start or end name is shown as the "not available" string instead.
            if (startPoint == null || startPoint.isEmpty()) {
                startPoint = getApplicationContext().getResources().getString(R.string.text_hyphen_na);
            }
            if (endPoint == null || endPoint.isEmpty()) {
                endPoint = getApplicationContext().getResources().getString(R.string.text_hyphen_na);
            }
            String startPointValue = AppUtils.formatPlaceName(startPoint);
            String endPointValue = AppUtils.formatPlaceName(endPoint);
            // Three-part format: start name, the route separator text, end name.
            rideRouteTitle = String.format(getResources().getString(R.string.ride_three_string_placeholder), startPointValue, getResources().getString(R.string.ride_route_title), endPointValue);
        }
        return rideRouteTitle;
    }

    private void checkRiderInvited() {
        // The invited-riders fragment is shown when at least one rider other than the current user
        // has joined.
        ArrayList<RiderJoined> riderJoinedList = rideList.get(position).getRidersJoined();
        if (riderJoinedList != null && riderJoinedList.size() > 0) {
            // Example: a single joined rider whose guid equals the current user's gives no
            // fragment, while two or more joined riders always show it.
            if (riderJoinedList.size() == 1) {
                if (riderJoinedList.get(0).getUser().get("guid") != null && !riderJoinedList.get(0).getUser().get("guid").equals(AppUtils.getUserGuid())) {
                    showRiderInvitedFragment();
                }
            } else if (riderJoinedList.size() > 1) {
                showRiderInvitedFragment();
            }
        }
    }

    private void showRiderInvitedFragment() {
        Fragment rideTourKeyPlacesFragment = RideTourKeyPlacesFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("type", "type_ongoing");
        rideTourKeyPlacesFragment.setArguments(bundle);
        riderInvitedHolder.loadFragment(this, rideTourKeyPlacesFragment, null);
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onConnectionFailed(String errorMessage) {

    }

    @Override
    public void onValueSelected(String value) {

    }

    public void loadRideDetails() {
        // Each step runs in order inside one try, so an exception in an early step skips the later
        // ones, including making the end-ride button visible.
        hideLoading();
        try {
            showWaypointFragment();
            checkRiderInvited();

            // The creator card is filled in only when someone else created the ride.
            if (!rideList.get(position).getCreatedBy().equals(AppUtils.getUserGuid())) {
                // Non-CharSequence values cast inside bindCreatorInfo throw ClassCastException,
                // which the generic catch below logs.
                bindCreatorInfo();
            }
            fetchNearbyServiceCenters();
            endRideButton.setVisibility(View.VISIBLE);
        } catch (NullPointerException e) {
            Logger.logError(e.getMessage());
        } catch (IndexOutOfBoundsException ex) {
            Logger.logError(ex.getMessage());
        } catch (OutOfMemoryError memory) {
            Logger.logError(memory.getMessage());
        } catch (Exception ex) {
            Logger.logError(ex.getMessage());
        }
    }

    private void showWaypointFragment() {
        FragmentFrameHolder waypointHolder = findViewById(R.id.fl_waypoint_holder);
        Fragment waypointListFragment = WaypointListFragment.newInstance();
        // Must run before buildWaypointBundle, which puts the current list into the arguments.
        buildWayPoints();
        waypointListFragment.setArguments(buildWaypointBundle());
        waypointHolder.loadFragment(this, waypointListFragment, null);
    }

    private void bindCreatorInfo() {
        createdMembersSeparator.setVisibility(View.VISIBLE);
        createdByLayout.setVisibility(View.VISIBLE);
        // The image URL is the configured assets URL followed by the creator's profileURL value.
        AppUtils.loadImage(this, AppUtils.getAppConfig().getAssetsURL() + rideList.get(position).getUserInfo().get("profileURL"), createdByImageView);
        creatorNameView.setText((CharSequence) rideList.get(position).getUserInfo().get("name"));
        // The second placeholder of the location format is filled with an empty string, so only
        // the city shows.
        creatorLocationView.setText(String.format(getResources().getString(R.string.text_dealer_location), rideList.get(position).getUserInfo().get("city"), ""));
        rideCountView.setText((CharSequence) rideList.get(position).getUserInfo().get("ridesCreatedCount"));
        Object phoneNo = rideList.get(position).getUserInfo().get("phoneNo");
        // Kept as text for the call button; it stays null when the creator info has no phoneNo.
        phoneNumber = phoneNo != null ? String.valueOf(phoneNo) : null;
    }

    /**
     * Puts the current wayPoints list in the bundle; showWaypointFragment refills it from the
     * ride first.
     */
    private Bundle buildWaypointBundle() {
        // showMapFragment also calls this, after onWaypointsChanged has replaced the list.
        Bundle waypointBundle = new Bundle();
        waypointBundle.putParcelableArrayList("wayPointsList", wayPoints);
        waypointBundle.putString("ride_waypoint_type", "waypoint_inride");
        waypointBundle.putBoolean("isLocationRequired", false);
        waypointBundle.putBoolean("isNavigation", false);
        return waypointBundle;
    }

    private void buildWayPoints() {
        try {
            // Cleared first so that repeated calls do not stack routes.
            wayPoints.clear();
            // Adding at index size is a plain append. The first and second coordinate entries are
            // cast to Double, and a missing entry throws, which is caught below.
            wayPoints.add(wayPoints.size(), new RidePoint((Double) rideList.get(position).
                    getStartPointCoordinates().get(0), (Double) rideList.get(position).getStartPointCoordinates().get(1),
                    rideList.get(position).getStartPoint()));
            if (rideList.get(position).getWaypoints() != null && rideList.get(position).getWaypoints().size() > 0) {
                wayPoints.addAll((rideList.get(position).getWaypoints()));
            }
            wayPoints.add(wayPoints.size(), new RidePoint((Double) rideList.get(position).
                    getEndPointCoordinates().get(0), (Double) rideList.get(position).getEndPointCoordinates().get(1),
                    rideList.get(position).getEndPoint()));
        } catch (IndexOutOfBoundsException out) {
            // On any failure the list keeps what was added so far, for example only the start
            // point when the end coordinates are missing.
            Logger.logException(out);
        } catch (NullPointerException ne) {
            Logger.logException(ne);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemTypeSelected(int type) {

    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onDistanceChanged(Double distance) {
        // Shows "<distance> <to text> <end point>", with the distance value printed as is.
        distanceTextView.setText(String.format(getResources().getString(R.string.ride_three_string_placeholder), String.valueOf(distance), getResources().getString(R.string.ride_to_text), rideList.get(position).getEndPoint()));
    }

    @Override
    public void onNoConnection() {

    }

    @Override
    public void onPlacesLoaded(CheckIn checkIn) {
        checkInsLabel.setVisibility(View.VISIBLE);
        checkInsRecycler.setVisibility(View.VISIBLE);
        checkInsSeparator.setVisibility(View.VISIBLE);
        // A new adapter is built each time results arrive, wrapping the CheckIn result.
        CheckInAdapter checkInAdapter = new CheckInAdapter(getApplicationContext(),
                new PlaceListBinder(), checkIn);
        checkInsRecycler.setAdapter(checkInAdapter);
        // Loading recommended stops waits until the check-in outcome is known, success or failure.
        showRecommendedStops();
    }

    @Override
    public void onLoadFailed(String errorMessage) {
        checkInsRecycler.setVisibility(View.GONE);
        checkInsLabel.setVisibility(View.GONE);
        checkInsSeparator.setVisibility(View.GONE);
        // Recommended stops still load when check-ins fail.
        showRecommendedStops();
    }


    public void showMapFragment() {
        FragmentFrameHolder fl_mapholder = findViewById(R.id.fl_mapholder);
        // Registers this activity as the map fragment's listener, and the TAG lets the holder
        // identify it.
        WaypointFragment waypointFragment = WaypointFragment.newInstance(this);
        waypointFragment.setArguments(buildWaypointBundle());
        waypointFragment.setListener(this);
        fl_mapholder.loadFragment(this, waypointFragment, WaypointFragment.TAG);
    }

    @Override
    public void onWaypointsChanged(ArrayList<RidePoint> wayPoints) {
        this.wayPoints.clear();
        // The field now refers to the caller's list, and the map fragment is rebuilt from it.
        this.wayPoints = wayPoints;
        showMapFragment();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void onExitRide(View view) {
        // Raised before launching so that a ride-update broadcast during the exit flow does not
        // open the end-ride screen.
        exiting = true;
        Intent toExitRide = new Intent(getApplicationContext(), ExitRideActivity.class);
        toExitRide.putExtra("rideId", rideId);
        startActivityForResult(toExitRide, exitRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // A successful exit closes this screen.
        if (requestCode == exitRequestCode && responseCode == RESULT_OK) {
            finish();
        } else if (requestCode == exitRequestCode) {
            // A cancelled or failed exit clears the flag, so later update broadcasts can redirect
            // again.
            exiting = false;
        }
    }

    @Override
    public void onRotation(int angle, boolean rotationNeeded) {

    }

    @Override
    public void onPointSelected(LatLng latLng) {

    }

    @Override
    public void onRequestFailed(String errorMessage) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_call) {
            if (null != phoneNumber && !(phoneNumber.equals(""))) {
                // Calls only when a non-empty number exists, passing this activity as context and
                // callback along with the value 4.
                callPhoneNumber(getApplicationContext(), this, phoneNumber, 4, this);
            } else {
                Toast.makeText(getApplicationContext(), "Contact number unavailable", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(rideUpdateReceiver);
        exiting = false;
    }

    @Override
    public void onServiceCentersLoaded(List<Dealer> serviceCenters) {
        hideLoading();
        // Stores the result before setupServiceCenters reads it, then check-ins load after either
        // callback.
        nearbyServiceCenterUsers = serviceCenters;
        setupServiceCenters();
        setupCheckIns();
    }

    private void setupServiceCenters() {
        Location currentLocation = AppUtils.getCurrentLocation();
        // The list is shown only with a known location where neither coordinate is exactly 0.00;
        // otherwise its views stay as laid out.
        if (currentLocation != null && currentLocation.getLatitude() != 0.00 &&
                currentLocation.getLongitude() != 0.00) {
            serviceCentersLabel.setVisibility(View.VISIBLE);
            serviceCentersRecycler.setVisibility(View.VISIBLE);
            serviceCentersDivider.setVisibility(View.VISIBLE);
            if (nearbyServiceCenterUsers != null && nearbyServiceCenterUsers.size() > 0) {
                // at most the first five service centers are shown
                for (Dealer serviceCenterUser : nearbyServiceCenterUsers.size() > 5
                        ? nearbyServiceCenterUsers.subList(0, 5) : nearbyServiceCenterUsers) {
                    // Each of up to five dealers is wrapped with item type 3.
                    serviceCenterItems.add(new ItemWrapper(3, serviceCenterUser));
                }
            }
            ServiceCenterAdapter serviceCenterAdapter = new ServiceCenterAdapter(this,
                    serviceCenterItems, null, null);
            serviceCentersRecycler.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false));

            ((SimpleItemAnimator) Objects.requireNonNull(serviceCentersRecycler.getItemAnimator()))
                    .setSupportsChangeAnimations(false);

            // Change animations are turned off before the adapter is attached. getItemAnimator
            // returning null would throw at requireNonNull.
            serviceCentersRecycler.setAdapter(serviceCenterAdapter);
        }
    }

    @Override
    public void onNavigationClick() {
        finish();
    }

    private void fetchNearbyServiceCenters() {
        NearbyServiceCenterPresenter presenter = new NearbyServiceCenterPresenter(this, new NearbyServiceCenterInteractor());
        Location currentLocation = AppUtils.getCurrentLocation();
        // Without a location the fetch is skipped and check-ins load straight away.
        if (currentLocation == null) {
            setupCheckIns();
            return;
        }
        // The loading view is hidden again by onServiceCentersLoaded or onServiceCentersError.
        showLoading();
        // Latitude and longitude are sent as strings, together with the value 500.
        presenter.fetchServiceCenters(
                new NearbyServiceCenterRequest(
                        String.valueOf(currentLocation.getLatitude()),
                        String.valueOf(currentLocation.getLongitude()),
                        500));
    }

    public void showRecommendedStops() {
        // Skipped after onNewIntent has cleared the flag.
        if (recommendedStopsEnabled) {
            RouteRecommendationFragment recommendationFragment =
                    RouteRecommendationFragment.newInstance(getResources().getString(R.string.text_recommended_stops), position);
            recommendedStopsHolder.loadFragment(this, recommendationFragment, null);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent disables recommended stops and reloads only the check-ins.
        recommendedStopsEnabled = false;
        setupCheckIns();
    }

    @Override
    public void onServiceCentersError(String string) {
        hideLoading();
        setupCheckIns();
    }

    private void setupCheckIns() {
        try {
            // Read from the holder again so the ride id reflects the current list, and the index
            // may fail if that list has shrunk.
            List<RideDetails> rideList = ClusterDetailsHolder.getInstance().getOngoingRideResponse();
            DetailPresenter commentPresenter =
                    new DetailPresenter(this, new RideDetailsRepository());
            commentPresenter.loadEvents(rideList.get(position).get_id());

            checkInsLabel = findViewById(R.id.tv_label_check_ins);
            checkInsRecycler = findViewById(R.id.rv_check_ins);
            checkInsSeparator = findViewById(R.id.check_ins_separator);
            // The decoration count shows whether this recycler was set up before. Example: on the
            // first call the count is 0, so the touch listener and spacing are added; on later
            // calls it is 1, so they are not added again.
            boolean firstSetup = checkInsRecycler.getItemDecorationCount() == 0;
            if (firstSetup) {
                checkInsRecycler.addOnItemTouchListener(new NoOpTouchListener());
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                    (getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            checkInsRecycler.setLayoutManager(linearLayoutManager);
            if (firstSetup) {
                checkInsRecycler.addItemDecoration(new SpaceItemDecoration(18, 0));
            }
            ((SimpleItemAnimator) Objects.requireNonNull(checkInsRecycler.getItemAnimator()))
                    .setSupportsChangeAnimations(false);
            // The check-in views stay hidden until onPlacesLoaded shows them.
            checkInsRecycler.setVisibility(View.GONE);
            checkInsLabel.setVisibility(View.GONE);
            checkInsSeparator.setVisibility(View.GONE);
        } catch (NullPointerException e) {
            Logger.logError(e.getMessage());
        } catch (IndexOutOfBoundsException ex) {
            Logger.logError(ex.getMessage());
        } catch (OutOfMemoryError memory) {
            Logger.logError(memory.getMessage());
        } catch (Exception ex) {
            Logger.logError(ex.getMessage());
        }
    }

    @Override
    public void onCreateRideClick() {
        // Opens the search screen in check-in list mode for the current ride.
        Intent checkInList = new Intent(this, SearchActivity.class);
        checkInList.putExtra("searchActivityInputType", "searchActivityCheckInList");
        checkInList.putExtra("searchActivityRideID", rideList.get(position).get_id());
        startActivity(checkInList);
    }
}

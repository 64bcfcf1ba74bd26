/*
 * Shows one upcoming ride, picked by the position extra from the cached upcoming-ride list in
 * ClusterDetailsHolder. It limits sharing, starting, modifying and the invited-riders panel by
 * ride type, creator and any ongoing ride. onCreate builds the presenter and runs initViews, which
 * reads the extras, captures the ride id and page URL and calls refreshViews; it then registers
 * two local broadcast receivers. An upcomingRideUpdate broadcast swaps in the cached ride with the
 * same id and refreshes the views. When onRefresh is called, it arms a 20-second timeout that
 * leads to the home screen and asks PairingService to fetch rides; a later ongoingRideUpdate
 * broadcast cancels that timeout and opens the success screen instead.
 */
package com.galletor.reprime.ui.riderprofile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.galletor.reprime.ui.custom.views.TitleBarView;
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity;
import com.galletor.reprime.ui.home.rides.custom.FragmentFrameHolder;
import com.galletor.reprime.ui.home.rides.custom.RideDetailsLayout;
import com.galletor.reprime.ui.onboarding.AccountCreationSuccessActivity;

import checkin.CheckIn;
import app.rides2.RideTourKeyPlacesFragment;
import app.presenter.DetailPresenter;
import interactor.RideDetailsRepository;
import rides.RideDetails;
import rides.RiderJoined;
import analytics.AppUtils;
import analytics.Logger;
import views.RideDetailsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Upcoming Ride
 */

public class UpcomingRideActivity extends REBaseActivity implements View.OnClickListener, TitleBarView.NavigationListener, RideDetailsView {
    private TitleBarView titleBarView;
    private Button startNowButton;
    private TextView shareButton;
    private ImageView rideImageView;
    /**
     * The ride on screen, chosen in readIntentExtras and replaced by upcomingRideReceiver.
     */
    private RideDetails upcomingRide;
    private FragmentFrameHolder riderInvitedHolder;
    private View dividerLine, startLine;
    private RideDetailsLayout rideDetailsLayout;
    private DetailPresenter presenter;
    /**
     * rideType and createdBy are copied from the ride only once, by loadRideFields at creation, so
     * a ride swapped in later keeps the first values; viewType is the viewtype extra, passed on to
     * the riders fragment and to ModifyRidesActivity.
     */
    private String rideType, createdBy, viewType;
    /**
     * Index into the cached upcoming-ride list; it is 0 when the extra is absent, since
     * Bundle.getInt defaults to 0.
     */
    private int position;
    private ImageView optionsView;
    /**
     * Both are taken once in initViews; rideId is what upcomingRideReceiver matches incoming rides
     * against and what the start button passes to the presenter.
     */
    private String rideId, ridePageUrl;
    /**
     * Replaced by a new Handler on each onRefresh, after the old timeout has been removed from the
     * previous one, so the current handler holds the only pending timeout.
     */
    private Handler handler = new Handler();
    /**
     * Set by onRefresh and cleared by unregisterReceivers; ongoingRideReceiver ignores broadcasts
     * while it is false.
     */
    private boolean isActive = false;
    /**
     * Cleared by navigateToSuccess, so the success screen is opened at most once per screen.
     */
    private boolean ongoingUpdatesEnabled = true;
    private TextView modifyLabel;
    private BroadcastReceiver ongoingRideReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only after onRefresh has set isActive, and only once, because
            // navigateToSuccess clears ongoingUpdatesEnabled. The pending 20-second timeout is
            // cancelled first so the home screen does not also open.
            if (intent.getAction() != null && "ongoingRideUpdate".equals(intent.getAction())) {
                if (isActive) {
                    if (ongoingUpdatesEnabled) {
                        if (timeoutRunnable != null) {
                            handler.removeCallbacks(timeoutRunnable);
                        }
                        navigateToSuccess();
                    }
                }
            }
        }
    };
    /**
     * On each upcomingRideUpdate it scans the cached list and rebinds every ride whose id equals
     * rideId; with duplicate ids, the last match is what stays shown.
     */
    private BroadcastReceiver upcomingRideReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getApplicationContext() != null && intent.getAction() != null && "upcomingRideUpdate".equals(intent.getAction())) {
                List<RideDetails> upcomingRides = ClusterDetailsHolder.getInstance().getUpcomingRideResponse();
                if (upcomingRides != null && upcomingRides.size() > 0) {
                    for (RideDetails ride : upcomingRides) {
                        String id = ride.get_id();
                        // Rides with no id, or a screen with no rideId, never match, so nothing is
                        // refreshed.
                        if (id != null && !id.isEmpty() && rideId != null && !rideId.isEmpty()) {
                            if (ride.get_id().equals(rideId)) {
                                upcomingRide = ride;
                                refreshViews();
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Pending call to navigateToHome posted by onRefresh; null until the first onRefresh.
     */
    private Runnable timeoutRunnable;

    /**
     * Load failures, connection failures, places results and the no-connection callback are
     * ignored here; of these view callbacks, only onError shows anything.
     */
    @Override
    public void onLoadFailed(String errorMessage) {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onConnectionFailed(String message) {
    }

    @Override
    public void onError(final String toastMessage) {
        AppUtils.showToast(this, toastMessage);
    }

    @Override
    public void onPlacesLoaded(CheckIn response) {
    }

    @Override
    public void onNoConnection() {
    }

    @Override
    public void onRefresh() {
        // Cancels any earlier timeout first, so repeated refreshes leave a single timer that
        // restarts from the latest call.
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
        handler = new Handler();
        timeoutRunnable = () -> navigateToHome();
        // If no ongoingRideUpdate arrives within 20000 ms (20 seconds) of this call,
        // navigateToHome runs.
        handler.postDelayed(timeoutRunnable, 20000);
        // Arms ongoingRideReceiver only now, so ongoing-ride broadcasts that arrive before any
        // refresh do nothing here.
        isActive = true;
        pairing.PairingService.getInstance().fetchRiderRides();
    }

    private void showRidersFragment() {
        // Reached only from checkRiderJoined; the lines and fragment appear only for a non-empty
        // joined list, and the fragment receives this screen's position and viewtype.
        if (upcomingRide.getRidersJoined() != null && upcomingRide.getRidersJoined().size() > 0) {
            startLine.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);

            Bundle bundle = new Bundle();
            Fragment mFragment = RideTourKeyPlacesFragment.newInstance();
            bundle.putInt("position", position);
            bundle.putString("type", viewType);
            mFragment.setArguments(bundle);
            riderInvitedHolder.addFragment(this, mFragment, null);
        }
    }

    private void refreshViews() {
        // Runs the four steps in order; the first exception, or an OutOfMemoryError (an Error, so
        // caught separately), stops the remaining steps and is only logged, so later restrictions
        // are skipped for that refresh.
        try {
            bindRideDetails();
            checkRiderJoined();
            restrictByRideType();
            updateModifyLabel();
        } catch (NullPointerException e) {
            Logger.logError(e.getMessage());
        } catch (IndexOutOfBoundsException e) {
            Logger.logError(e.getMessage());
        } catch (OutOfMemoryError e) {
            Logger.logError(e.getMessage());
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
    }

    /**
     * Binds ride details to ui components
     */
    private void bindRideDetails() {
        titleBarView.setTitleBar(this, R.drawable.ic_back, upcomingRide.getRideName());
        StringBuilder builder = new StringBuilder();
        // The image URL is the assets URL followed directly by the first image's srcPath, with no
        // separator added, so a base of A/ and a path of b.jpg give A/b.jpg.
        builder.append(AppUtils.getConfiguration().getAssetsURL());
        // An empty image list leaves the image unloaded so riders, restrictions and the modify
        // label are still applied.
        if (!upcomingRide.getRideImages().isEmpty()) {
            builder.append(upcomingRide.getRideImages().get(0).getSrcPath());
            AppUtils.loadImage(this, builder.toString(), rideImageView);
        }
        rideDetailsLayout.bindRideModel(this, upcomingRide);
    }

    /**
     * Disables the modify option unless the current user created the ride and nobody joined yet.
     */
    private void updateModifyLabel() {
        // A missing createdBy leaves the modify label enabled and the options icon shown.
        if (createdBy != null && !createdBy.isEmpty()) {
            if (createdBy.equals(AppUtils.getUserGuid())) {
                // For the creator, any joined rider disables modify but keeps the options icon;
                // for anyone else the icon is hidden as well. A null joined list throws here, and
                // refreshViews logs it.
                if (upcomingRide.getRidersJoined().size() > 0) {
                    modifyLabel.setTextColor(getResources().getColor(R.color.white_50));
                    modifyLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_disabled_arrow), null);
                    modifyLabel.setOnClickListener(null);
                }
            } else {
                modifyLabel.setTextColor(getResources().getColor(R.color.white_50));
                modifyLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_disabled_arrow), null);
                modifyLabel.setOnClickListener(null);
                optionsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides sharing and invited riders for solo rides and for private rides of other users.
     */
    private void restrictByRideType() {
        // Other ride types, and a missing type, keep sharing and the invited panel; the start
        // button is updated in every case.
        if (rideType != null && !rideType.isEmpty()) {
            if (rideType.equals("SOLO")) {
                disableShareButton();
                riderInvitedHolder.setVisibility(View.GONE);
            } else if (rideType.equals("PRIVATE")) {
                // Compares the ride's own creator, not the createdBy field read at creation.
                if (!upcomingRide.getCreatedBy().equals(AppUtils.getUserGuid())) {
                    disableShareButton();
                    riderInvitedHolder.setVisibility(View.GONE);
                }
            }
        }
        updateStartButton();
    }

    private void updateStartButton() {
        // Start stays enabled only when this user created the ride (or createdBy is missing) and
        // no ongoing ride is cached; nothing in this class re-enables it, so a later refresh
        // cannot undo this.
        if (createdBy != null && !createdBy.isEmpty()) {
            if (!createdBy.equals(AppUtils.getUserGuid())) {
                disableStartButton();
            }
        }
        // do not allow starting this ride while another ride is ongoing
        List<RideDetails> ongoingRideResponse = ClusterDetailsHolder.getInstance().getOngoingRideResponse();
        if (ongoingRideResponse != null && ongoingRideResponse.size() > 0) {
            disableStartButton();
        }
    }

    private void disableShareButton() {
        // Greys the share label and drops its listener, so taps do nothing afterwards; as with the
        // other disable helpers, nothing here restores it.
        shareButton.setTextColor(getResources().getColor(R.color.white_50));
        shareButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_disabled_arrow), null);
        shareButton.setOnClickListener(null);
    }

    private void disableStartButton() {
        startNowButton.setBackgroundResource(R.drawable.button_border_disable);
        startNowButton.setTextColor(getResources().getColor(R.color.white_50));
        startNowButton.setEnabled(false);
    }

    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            viewType = getIntent().getExtras().getString("viewtype");
            position = getIntent().getExtras().getInt("position");
            // An out-of-range position throws IndexOutOfBoundsException here, and an empty or
            // missing list leaves upcomingRide null; in both cases the failure surfaces in
            // onCreate.
            if (ClusterDetailsHolder.getInstance().getUpcomingRideResponse() != null && ClusterDetailsHolder.getInstance().getUpcomingRideResponse().size() > 0)
                upcomingRide = ClusterDetailsHolder.getInstance().getUpcomingRideResponse().get(position);
            loadRideFields();
        }
    }

    private void loadRideFields() {
        // A null ride leaves rideType and createdBy null, which the restriction steps treat as no
        // restriction.
        if (upcomingRide != null) {
            rideType = upcomingRide.getRideType();
            createdBy = upcomingRide.getCreatedBy();
        }
    }

    private void initViews() {
        // Must run first, because the ride id, the page URL and every refresh below depend on
        // upcomingRide; with no ride, the next line throws.
        readIntentExtras();
        rideId = upcomingRide.get_id();
        ridePageUrl = upcomingRide.getRidePageUrl();
        titleBarView = findViewById(R.id.title_bar_ride_detail);
        optionsView = findViewById(R.id.imageView_options);
        optionsView.setOnClickListener(this);
        rideImageView = findViewById(R.id.iv_upcoming_ride);
        startNowButton = findViewById(R.id.btn_start_now);
        startNowButton.setOnClickListener(this);
        riderInvitedHolder = findViewById(R.id.fl_rider_invited);
        shareButton = findViewById(R.id.tv_share_ride);
        shareButton.setOnClickListener(this);
        dividerLine = findViewById(R.id.view_line);
        startLine = findViewById(R.id.view1_start_line);
        rideDetailsLayout = findViewById(R.id.rideDetailsLayout);
        modifyLabel = findViewById(R.id.tv_label_modify);
        modifyLabel.setOnClickListener(this);
        // Views are looked up before this first refresh, which binds them and applies the
        // restrictions.
        refreshViews();
    }

    /**
     * Navigate to home screen
     */
    private void navigateToHome() {
        // Reached only through the timeout posted by onRefresh; the receivers are removed before
        // leaving, so no broadcast acts on the finishing screen.
        hideLoading();
        unregisterReceivers();
        Intent intent = new Intent(getApplicationContext(), REHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
        finish();
    }

    /**
     * Navigate to successful screen
     */
    private void navigateToSuccess() {
        // Cleared first, so any further ongoingRideUpdate broadcasts do nothing; the receivers
        // themselves stay registered until onDestroy.
        ongoingUpdatesEnabled = false;
        hideLoading();
        finish();
        Intent intent = new Intent(getApplicationContext(), AccountCreationSuccessActivity.class);
        intent.putExtra("successActivity", "upcomingride");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
    }

    /**
     * check rider is already joined or not.
     */
    private void checkRiderJoined() {
        // The panel appears for two or more joined riders, or for exactly one whose guid differs
        // from the current user's; a single rider who is the current user, or one without a guid,
        // shows nothing.
        ArrayList<RiderJoined> ridersJoined = upcomingRide.getRidersJoined();
        if (ridersJoined != null && ridersJoined.size() > 0) {
            if (ridersJoined.size() == 1) {
                if (ridersJoined.get(0).getUser().get("guid") != null) {
                    if (!ridersJoined.get(0).getUser().get("guid").equals(AppUtils.getUserGuid())) {
                        showRidersFragment();
                    }
                }
            } else if (ridersJoined.size() > 1) {
                showRidersFragment();
            }
        }
    }

    /**
     * Unregisters broadcast receivers
     */
    private void unregisterReceivers() {
        // Called from navigateToHome and from onDestroy, so it can run twice for one screen.
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(ongoingRideReceiver);
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(upcomingRideReceiver);
        // Also disarms ongoingRideReceiver, matching the flag set in onRefresh.
        isActive = false;
    }


    @Override
    public void onNavigationClick() {
        // The title-bar back icon closes the screen with the same exit animation as the system
        // back button.
        finish();
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3 is the request code used when opening ModifyRidesActivity; an OK result from it closes
        // this screen too, and any other result leaves it open.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is applied after super, which finishes the activity.
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_now:
                // Starting is handed to the presenter with the captured rideId; updateStartButton
                // disables this button for non-creators and while a ride is ongoing.
                presenter.loadGallery(rideId);
                break;

            case R.id.imageView_options:
                // The popup takes the PopupStyle theme through the wrapper, and every item click
                // goes to onOptionsItemClicked.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(getApplicationContext(), R.style.PopupStyle);
                PopupMenu popupMenu = new PopupMenu(wrapper, optionsView);
                popupMenu.getMenuInflater().inflate(R.menu.ride_upcoming_popup, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(menuItem -> {

                    return onOptionsItemClicked(menuItem);
                });
                popupMenu.show();
                break;

            case R.id.tv_label_modify:
                try {
                    // ModifyRidesActivity gets the same viewtype and position extras this screen
                    // was opened with, under request code 3, which onActivityResult handles.
                    Intent intent = new Intent(this, ModifyRidesActivity.class);
                    intent.putExtra("viewtype", viewType);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 3);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit);
                } catch (IndexOutOfBoundsException e) {
                    Logger.logException(e);
                }
                break;
            case R.id.tv_share_ride:
                // Without a page URL nothing is shared, and a short toast is shown instead.
                if (ridePageUrl != null && !ridePageUrl.isEmpty()) {
                    AppUtils.shareUrl(this, ridePageUrl);
                } else {
                    Toast.makeText(getApplicationContext(), "Couldn't share", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Returns true for every item, marking the click as handled with no other action.
     */
    private static boolean onOptionsItemClicked(MenuItem item) {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_ride);
        try {
            // The presenter is created before initViews, so it exists before any click can reach
            // onClick.
            this.presenter = new DetailPresenter(this, new RideDetailsRepository());
            // If initViews throws, the exception is logged and neither receiver is registered,
            // leaving the screen without live updates.
            initViews();
            // Registration follows initViews, so no broadcast reaches the receivers before rideId
            // and the views exist.
            LocalBroadcastManager.getInstance(this).registerReceiver(ongoingRideReceiver, new IntentFilter("ongoingRideUpdate"));
            LocalBroadcastManager.getInstance(this).registerReceiver(upcomingRideReceiver, new IntentFilter("upcomingRideUpdate"));
        } catch (NullPointerException e) {
            Logger.logException(e);
        } catch (IndexOutOfBoundsException e) {
            Logger.logException(e);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceivers();
        // Removing the pending timeout stops navigateToHome from running after the screen is gone.
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }
}

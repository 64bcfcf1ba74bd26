/*
 * Shows one upcoming ride, chosen by its index in a list held by RideDataStore, and lets the user
 * join it. The "dealerRidesType" extra picks the mode: "joinRide" reads a dealer ride,
 * "userCreatedRideDetails" reads a ride created by another user, and any other value shows a
 * dealer ride with an unjoin label and no primary join button. onCreate loads the lists, binds the
 * views, runs JoinedRideCheckTask, which may call onUserJoined to disable joining, and then fills
 * the screen for the mode. A join request goes through SimpleRequestCallback, and its answer comes
 * back in onRequestSuccess or onRequestFailure.
 */
package com.galletor.reprime.ui.home.rides.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.custom.views.TitleBarView;
import com.galletor.reprime.ui.home.rides.custom.RECircularImageView;
import com.galletor.reprime.ui.home.rides.custom.RideDetailsLayout;
import com.galletor.reprime.ui.onboarding.AccountCreationSuccessActivity;

import analytics.AppUtils;
import analytics.Logger;
import callback.RequestCallback;
import rides.DealerRide;
import rides.RideDataStore;
import rides.RideSummary;
import interactor.ApiService;
import app.presenter.SimpleRequestCallback;
import app.rides.task.JoinedRideCheckTask;
import app.rides.task.ListCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This Class used for Displaying dealer ride details like image, description and
 * dealer details. also used for join ride with dealer ride.
 */

public class DealerRideDetailsActivity extends REBaseActivity implements View.OnClickListener,
        RequestCallback, ListCallback {

    private static final String TAG = DealerRideDetailsActivity.class.getSimpleName();
    private RECircularImageView dealerImage;
    private TextView dealerNameView;
    private TextView dealerLocationView;
    private TextView rideAddressView;
    private TextView creatorRidesCountView;
    private TextView ridesView;
    private ImageView locationIcon;
    private ImageView whatsappIcon;
    private RideDetailsLayout rideDetailsLayout;
    private TitleBarView titleBar;
    private Button joinButton;
    private Button joinButton2;
    private View dividerLine;
    private TextView shareButton;
    /**
     * Category sent with a join request; populateRideDetails sets it to "dealer-ride" or
     * "user-ride".
     */
    private String ridesType;
    /**
     * Id of the shown ride, which joinRide sends together with ridesType.
     */
    private String rideId;
    /**
     * Type of a user-created ride, such as "SOLO" or "PRIVATE"; applyRideTypeRestrictions reads
     * it.
     */
    private String rideType;
    /**
     * Creator phone used by the WhatsApp action; null when the creator info has no "phoneNo".
     */
    private String dealerPhone;
    private ImageView rideImage;
    private List<DealerRide> dealerRides;
    /**
     * Index into dealerRides or userCreatedRides, depending on the mode. It is -1 when the extra
     * is missing, so the first list lookup throws and onCreate logs the exception.
     */
    private int position;
    private String dealerRidesType;
    /**
     * Rebuilt by loadUserCreatedRides and holds only upcoming rides created by other users. In
     * user-ride mode, position refers to this filtered list, not to the store's full list.
     */
    private final List<RideSummary> userCreatedRides = new ArrayList<>();
    private List<RideSummary> userUpcomingRides;
    /**
     * Passed to the success screen after joining in user-ride mode.
     */
    private String creatorPhoneNo;

    /**
     * Method used for disabling share button 1. for PRIVATE ride if ride is created by other
     * 2. for SOLO ride
     */

    private void applyRideTypeRestrictions() {
        if (rideType == null || rideType.isEmpty()) {
            return;
        }
        // Solo rides are never shareable. Private rides are blocked when the current user is not
        // the creator, and the entries here come from loadUserCreatedRides, which keeps only rides
        // created by other users.
        if (rideType.equals("SOLO")) {
            disableShareButton();
        } else if (rideType.equals("PRIVATE") && !userCreatedRides.get(position).getCreatedBy().equals(AppUtils.getCurrentUserId())) {
            disableShareButton();
        }
    }

    private void disableShareButton() {
        shareButton.setTextColor(getResources().getColor(R.color.white_50));
        shareButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.ic_history_share_disabled),
                null);
        // Removing the listener is what actually stops sharing; the colour and icon only show the
        // disabled state.
        shareButton.setOnClickListener(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first because every later step depends on position and dealerRidesType.
        readIntentExtras();
        setContentView(R.layout.activity_dealer_ride_details);
        // Any exception in this chain is only logged. A bad position or missing data therefore
        // skips the remaining steps and leaves the screen partly filled.
        try {
            dealerRides = RideDataStore.getInstance().getDealerUpcomingRidesResponse();
            loadUserCreatedRides();
            bindViews();
            // Receives both lists and the position, and reports an existing join through
            // onUserJoined.
            new JoinedRideCheckTask(position, dealerRidesType, dealerRides, userCreatedRides, this).execute();
            // Runs after bindViews because it writes into the bound views.
            setupContent();
        } catch (NullPointerException npe) {
            Logger.logException(npe);
        } catch (IndexOutOfBoundsException ioobe) {
            Logger.logException(ioobe);
        } catch (Exception err) {
            Logger.logException(err);
        }
    }

    private void readIntentExtras() {

        if (getIntent() != null) {
            position = getIntent().getIntExtra("position", -1);
            dealerRidesType = getIntent().getStringExtra("dealerRidesType");
        }

    }

    private void bindViews() {

        /*init imageviews*/
        rideImage = findViewById(R.id.iv_ride_detail);
        dealerImage = findViewById(R.id.iv_dealer_image);
        locationIcon = findViewById(R.id.iv_dealer_location);
        whatsappIcon = findViewById(R.id.iv_dealer_whatsapp);

        /*init textviews*/
        dealerNameView = findViewById(R.id.tv_dealer_name);
        dealerLocationView = findViewById(R.id.tv_dealer_location);
        creatorRidesCountView = findViewById(R.id.creator_no_of_rides);
        shareButton = findViewById(R.id.tv_share_ride);
        shareButton.setOnClickListener(this);
        ridesView = findViewById(R.id.tv_rides);
        rideAddressView = findViewById(R.id.tv_ride_location_address);
        rideDetailsLayout = findViewById(R.id.rideDetailsLayout);
        dividerLine = findViewById(R.id.view_line);

        ImageView backImageView = findViewById(R.id.iv_navigation);
        backImageView.setOnClickListener(this);

        titleBar = findViewById(R.id.title_bar_ride_detail);
        joinButton = findViewById(R.id.button_join_ride);
        joinButton2 = findViewById(R.id.button_join_ride_2);
        joinButton.setOnClickListener(this);
        joinButton2.setOnClickListener(this);

    }

    private void joinRide() {

        // The activity acts as the callback, so the answer arrives in onRequestSuccess or
        // onRequestFailure, and the loader stays shown until then.
        SimpleRequestCallback request = new SimpleRequestCallback(this, new ApiService());
        showLoading();
        request.load(rideId, ridesType);

    }

    private void loadDealerImage() {
        String imageUrl = null;
        // A dealer ride uses "dealer_image" from its dealer info, and a user ride uses the
        // creator's "profileURL". Either value is appended to the assets base URL. In any other
        // mode, or when the value is absent, the placeholder is shown.
        if (dealerRidesType.equals("joinRide")) {
            if (dealerRides.get(position).getDealerRideInfo() != null) {
                // A missing key leaves imageUrl null, so the placeholder is shown.
                imageUrl = dealerRides.get(position).getDealerRideInfo().get("dealer_image") == null ? null
                        : String.valueOf(dealerRides.get(position).getDealerRideInfo().get("dealer_image"));
            }
        } else if (dealerRidesType.equals("userCreatedRideDetails")) {
            imageUrl = (String) userCreatedRides.get(position).getUserInfo().get("profileURL");
        }
        if (imageUrl != null) {
            AppUtils.loadImageFromUrl(this, AppUtils.getAppConfig().getAssetsURL() + imageUrl, dealerImage);
        } else {
            dealerImage.setImageDrawable(getResources().getDrawable(R.drawable.no_image_found));
        }
    }

    /**
     * Sets ridesType and rideId for a later join request, then binds the content for the mode. The
     * fallback branch reads dealerRides at the same position.
     */
    private void populateRideDetails() {

        if (dealerRidesType.equals("joinRide")) {

            ridesType = "dealer-ride";
            rideId = dealerRides.get(position).get_id();
            bindDealerRide();

        } else if (dealerRidesType.equals("userCreatedRideDetails")) {

            ridesType = "user-ride";
            rideId = userCreatedRides.get(position).get_id();
            bindUserCreatedRide();

        } else {

            joinButton2.setText(R.string.text_button_unjoin_ride);
            titleBar.setTitleBar(this, R.drawable.ic_titlebar_back_alt, dealerRides.get(position).getRideName());
            dealerNameView.setText(dealerRides.get(position).getDealerName());
            locationIcon.setVisibility(View.GONE);
            rideAddressView.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            joinButton.setVisibility(View.GONE);
        }


    }

    /**
     * Fills the screen from the dealer ride at position: first ride image, ride name, dealer name,
     * city and phone, address, detail layout and dealer image. Empty or missing values show the
     * hyphen placeholder. A null city still shows the stored phone in the second slot of the
     * location format.
     */
    private void bindDealerRide() {

        whatsappIcon.setVisibility(View.GONE);
        joinButton.setText(R.string.text_button_join_ride);
        joinButton2.setText(R.string.text_button_join_ride);

        /*Rides image*/
        AppUtils.loadImageFromUrl(this,
                AppUtils.getAppConfig().getAssetsURL() + (String) ((Map) dealerRides.get(position).getRideImages().get(0)).get("srcPath"),
                rideImage);

        /*Rides Name*/
        titleBar.setTitleBar(this, R.drawable.ic_titlebar_back_light, dealerRides.get(position).getRideName());

        String dealerName = dealerRides.get(position).getDealerName();

        /*Dealer Name*/
        dealerNameView.setText(dealerName.isEmpty() ? getApplicationContext().
                getResources().
                getString(R.string.text_hyphen_na) : dealerName);

        /*Ride Name*/
        titleBar.setTitleBar(this, R.drawable.ic_titlebar_back_light, dealerRides.get(position).getRideName());

        // Without dealer ride info, the city slot, the phone slot and the address all fall back to
        // the hyphen placeholder.
        if (dealerRides.get(position).getDealerRideInfo() != null) {

            /*City*/
            if (dealerRides.get(position).getDealerRideInfo().get("city") == null) {
                dealerLocationView.setText(String.format(getResources().getString(R.string.text_dealer_location),
                        getApplicationContext().getResources().getString(R.string.text_hyphen_na),
                        dealerRides.get(position).getDealerRideInfo().get("phoneNo")));
            } else {
                dealerLocationView.setText(String.format(getResources().getString(R.string.text_dealer_location),
                        dealerRides.get(position).getDealerRideInfo().get("city"),
                        dealerRides.get(position).getDealerRideInfo().get("phoneNo")));
            }

            /*Address*/
            String address = dealerRides.get(position).getDealerRideInfo().get("address") == null ? ""
                    : String.valueOf(dealerRides.get(position).getDealerRideInfo().get("address"));
            rideAddressView.setText(address.isEmpty() ? getApplicationContext().
                    getResources().
                    getString(R.string.text_hyphen_na) : address);

        } else {

            /*City*/
            dealerLocationView.setText(String.format(getResources().getString(R.string.text_dealer_location),
                    getApplicationContext().getResources().getString(R.string.text_hyphen_na),
                    getResources().getString(R.string.text_hyphen_na)));

            /*Address*/
            rideAddressView.setText(getApplicationContext().
                    getResources().
                    getString(R.string.text_hyphen_na));

        }

        /*Button*/
        joinButton.setText(R.string.text_button_join_ride);

        /*Set Details*/
        rideDetailsLayout.bindRide(this, dealerRides.get(position));

        /*Dealer Image*/
        loadDealerImage();


    }

    /**
     * Fills the screen from another user's ride: ride name and first image, then the creator's
     * photo, name, city followed by a pipe, and created-ride count from its user info. It also
     * shows the WhatsApp and share actions and hides the address row.
     */
    private void bindUserCreatedRide() {
        /*Ride */
        titleBar.setTitleBar(this, R.drawable.ic_titlebar_back_alt, userCreatedRides.get(position).getRideName());
        AppUtils.loadImageFromUrl(this, AppUtils.getAppConfig().getAssetsURL() + (String) ((Map) userCreatedRides.get(position).getRideImages().get(0)).get("srcPath"), rideImage);

        /*Creator*/
        loadDealerImage();
        whatsappIcon.setVisibility(View.VISIBLE);
        whatsappIcon.setOnClickListener(this);
        dealerNameView.setText((CharSequence) userCreatedRides.get(position).getUserInfo().get("name"));
        // Kept for the WhatsApp action in onClick; null when the key is absent.
        dealerPhone = userCreatedRides.get(position).getUserInfo().get("phoneNo") == null ? null
                : String.valueOf(userCreatedRides.get(position).getUserInfo().get("phoneNo"));
        if (userCreatedRides.get(position).getUserInfo().get("city") != null) {
            dealerLocationView.setText(String.format(getResources().getString(R.string.ride_two_string_placeholder),
                    userCreatedRides.get(position).getUserInfo().get("city"), getResources().getString(R.string.ride_pipe)));
        } else {
            dealerLocationView.setText(String.format(getResources().getString(R.string.ride_two_string_placeholder),
                    getApplicationContext().getResources().getString(R.string.text_hyphen_na), getResources().getString(R.string.ride_pipe)));
        }

        /*Rider Count*/
        shareButton.setVisibility(View.VISIBLE);
        // The share button is made visible first, so the restrictions can then grey it out and
        // remove its listener.
        rideType = userCreatedRides.get(position).getRideType();
        applyRideTypeRestrictions();
        creatorRidesCountView.setVisibility(View.VISIBLE);
        creatorRidesCountView.setText((CharSequence) (userCreatedRides.get(position).getUserInfo()).get("ridesCreatedCount"));
        creatorPhoneNo = (String) (userCreatedRides.get(position).getUserInfo()).get("phoneNo");

        ridesView.setVisibility(View.VISIBLE);
        rideAddressView.setVisibility(View.GONE);
        locationIcon.setVisibility(View.GONE);
        dividerLine.setVisibility(View.GONE);

        /*Button*/
        joinButton.setText(R.string.text_button_join_ride);

        // The detail layout is bound from the same user ride that filled the header.
        rideDetailsLayout.bindRideDetail(this, userCreatedRides.get(position));

    }


    /*Upcoming rides created by other users*/
    private void loadUserCreatedRides() {
        // Cleared first so that loading again does not duplicate entries.
        userCreatedRides.clear();
        userUpcomingRides = RideDataStore.getInstance().getUserUpcomingRidesResponse();
        for (int i = 0; i < userUpcomingRides.size(); i++) {
            // Rides created by the current user are skipped, so position in user-ride mode counts
            // only other users' rides.
            if (!userUpcomingRides.get(i).getCreatedBy().equals(AppUtils.getCurrentUserId())) {
                userCreatedRides.add(userUpcomingRides.get(i));
            }
        }
    }

    @Override
    public void onUserJoined() {
        // In the join modes both join buttons are disabled; otherwise joinButton2 stays clickable.
        if ("joinRide".equals(dealerRidesType) || "userCreatedRideDetails".equals(dealerRidesType)) {
            joinButton2.setEnabled(false);
        }
        // joinButton is disabled and restyled in every mode once the ride is known to be joined.
        joinButton.setEnabled(false);
        joinButton.setBackgroundResource(R.drawable.button_border_disable);
        joinButton.setTextColor(getResources().getColor(R.color.white_50));
    }

    private void setupContent() {

        populateRideDetails();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResult(Object response) {

    }

    @Override
    public void onRequestSuccess() {
        hideLoading();
        // Refreshes the user's rides after joining, before leaving the screen.
        pairing.PairingService.getInstance().fetchRiderRides();
        Intent intent = null;

        // A dealer ride leads to the join status screen, and a user ride leads to the success
        // screen with the creator's phone. In any other mode no screen opens, and this one just
        // closes.
        if (dealerRidesType.equals("joinRide")) {

            intent = new Intent(this, JoinRideStatusActivity.class);
            intent.putExtra("text_user_joinride_success", getApplicationContext().
                    getResources().
                    getString(R.string.text_adding_to_your_rides));

        } else if (dealerRidesType.equals("userCreatedRideDetails")) {
            intent = new Intent(this, AccountCreationSuccessActivity.class);
            intent.putExtra("successActivity", "userCreatedJoinRide");
            intent.putExtra("CreatorPhoneNo", creatorPhoneNo);
        }

        if (intent != null) {
            startActivity(intent);
        }
        // The transition is set before finish, so the next screen slides up over this one.
        overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
        finish();
    }


    @Override
    public void onRequestFailure(String message) {
        hideLoading();
        // A failure keeps the user on this screen with the join buttons unchanged, so joining can
        // be tried again.
        AppUtils.showMessage(this, message);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.button_join_ride:
            case R.id.button_join_ride_2:
                // Both join buttons send the same request, using the rideId and ridesType set by
                // populateRideDetails.
                joinRide();
                break;

            case R.id.iv_dealer_whatsapp:

                // An empty or missing phone shows a toast instead of opening the app link dialog.
                if (dealerPhone != null && !dealerPhone.equals("")) {
                    showAppLinksDialog(getApplicationContext(), this, dealerPhone, 4, this);
                } else {
                    Toast.makeText(getApplicationContext(), "Contact number unavailable", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_share_ride:
                // The link comes from the user-created ride at position; an empty link shows a
                // toast instead of sharing.
                final String ridePageUrl = userCreatedRides.get(position).getRidePageUrl();
                if (ridePageUrl != null && !ridePageUrl.isEmpty()) {
                    AppUtils.shareLink(DealerRideDetailsActivity.this, ridePageUrl);
                } else {
                    Toast.makeText(getApplicationContext(), "Couldn't share", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_navigation:
                REBaseActivity.hideSoftKeyboard(this);
                this.finish();

                // User rides slide out to the right and the other modes slide down, matching
                // onBackPressed.
                if (dealerRidesType.equals("userCreatedRideDetails")) {
                    overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right);
                } else {
                    overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Finishes without calling super, using the same mode-based exit animation as the
        // navigation icon but without hiding the keyboard.
        finish();
        if (dealerRidesType.equals("userCreatedRideDetails")) {
            overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right);
        } else {
            overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
        }
    }
}

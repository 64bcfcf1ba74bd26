/*
 * Shows one ride picked from the cached lists in ClusterDetailsHolder by the "viewtype" and
 * "position" extras, and lets the user modify or publish it. onCreate builds a DetailPresenter,
 * then initViews binds the views, loadRide picks the ride and fills the shared details layout, and
 * applyViewTypeVisibility hides sections per view type; loadRide has to run first because the
 * visibility step reads ride. For past rides the presenter is asked for check-ins, which come back
 * through onPlacesLoaded or onLoadFailed. The publish button calls presenter.loadItinerary, and
 * the onRefresh callback opens the success screen.
 */
package com.galletor.reprime.ui.riderprofile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import analytics.AppUtils;
import analytics.Logger;
import analytics.NoOpTouchListener;

import app.adapter2.CheckInAdapter;
import app.presenter.DetailPresenter;
import app.presenter.PlaceListBinder;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.galletor.reprime.ui.custom.views.TitleBarView;
import com.galletor.reprime.ui.home.rides.custom.RECircularImageView;
import com.galletor.reprime.ui.home.rides.custom.RideDetailsLayout;
import com.galletor.reprime.ui.onboarding.AccountCreationSuccessActivity;

import interactor.RideDetailsRepository;

import java.util.ArrayList;
import java.util.Objects;

import views.RideDetailsView;

import checkin.CheckIn;

import rides.RideDetails;
import rides.RiderJoined;

import decoration.SpaceItemDecoration;

/**
 * Acts as the presenter's RideDetailsView, the title bar's listener and the click handler for the
 * modify label and publish button.
 */
public class RideDetailsActivity extends REBaseActivity implements TitleBarView.TitleBarListener, View.OnClickListener, RideDetailsView {
    /**
     * Expected to be "pastride", "pendingride" or "rejectedride"; a null or other value leaves
     * ride unset, so the later ride access throws and onCreate only logs it.
     */
    private String viewType;
    /**
     * Index into the cached list for the view type, 0 when the extra is absent; an index outside
     * the list throws from get and is logged by onCreate.
     */
    private int position;
    private TitleBarView titleBar;
    private ImageView rideImage;
    private TextView modifyRideLabel;
    private View modifyLineView;
    private View ridersJoinedView;
    private TextView checkInsLabel;
    private RecyclerView checkInsRecycler;
    private View checkInsSeparator;
    private TextView inspireRidersLabel;
    private RECircularImageView memberImage1;
    private RECircularImageView memberImage2;
    private RECircularImageView memberImage3;
    private TextView otherRidersNames;
    private Button publishButton;
    /**
     * Request code for the modify screen; onActivityResult checks the literal 1, so the two must
     * stay equal.
     */
    private final int modeFlag = 1;
    /**
     * The ride object comes straight from the cached list, so changes made here, such as replacing
     * its joined riders, show up in that cached ride too.
     */
    private RideDetails ride;
    private DetailPresenter presenter;
    /**
     * Set only in the pastride branch of loadRide; the publish button that reads it is hidden for
     * the other two view types.
     */
    private String rideId;
    private Guideline imageGuideline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_details);
        // Any exception during setup is logged instead of crashing, which leaves the screen partly
        // bound when a step fails.
        try {
            presenter = new DetailPresenter(this, new RideDetailsRepository());
            initViews();
        }catch (IndexOutOfBoundsException indexOutOfBoundsException){
            Logger.logException(indexOutOfBoundsException);
        }catch (NullPointerException nullPointerException){
            Logger.logException(nullPointerException);
        }catch (Exception ex){
            Logger.logException(ex);
        }
    }

    /**
     * Greys the button out as well as disabling it, since setEnabled alone does not change this
     * background.
     */
    private void disablePublishButton() {
        publishButton.setBackgroundResource(R.drawable.button_border_disable);
        publishButton.setTextColor(getResources().getColor(R.color.white_50));
        publishButton.setEnabled(false);
    }

    private void readIntentExtras() {
        // These same keys are forwarded to ModifyRidesActivity in onClick.
        viewType = getIntent().getStringExtra("viewtype");
        position  = getIntent().getIntExtra("position", 0);
    }

    private void initViews() {
        readIntentExtras();
        titleBar = (TitleBarView) findViewById(R.id.title_bar_ride_detail);
        rideImage = findViewById(R.id.iv_ride_detail_image);
        modifyRideLabel = findViewById(R.id.tv_label_modify_ride_details);
        modifyRideLabel.setOnClickListener(this);
        modifyLineView = findViewById(R.id.view1_modify_line);
        ridersJoinedView = findViewById(R.id.layout_view_riders_joined);
        checkInsLabel = findViewById(R.id.tv_label_check_ins);
        checkInsRecycler = findViewById(R.id.rv_check_ins);
        checkInsRecycler.addOnItemTouchListener(new NoOpTouchListener());
        // Check-ins scroll horizontally in a single row.
        LinearLayoutManager recyclerManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        checkInsRecycler.setLayoutManager(recyclerManager);
        checkInsRecycler.addItemDecoration(new SpaceItemDecoration(18,0));
        ((SimpleItemAnimator) Objects.requireNonNull(checkInsRecycler.getItemAnimator())).setSupportsChangeAnimations(false);
        checkInsSeparator = findViewById(R.id.check_ins_separator);
        inspireRidersLabel = findViewById(R.id.tv_label_inspire_other_riders);
        publishButton = findViewById(R.id.button_publish_ride);
        publishButton.setOnClickListener(this);
        memberImage1 = findViewById(R.id.other_ride_members_image1);
        memberImage2 = findViewById(R.id.other_ride_members_image2);
        memberImage3 = findViewById(R.id.other_ride_members_image3);
        otherRidersNames = findViewById(R.id.other_riders_names);
        imageGuideline = findViewById(R.id.guideline_v_image);
        // loadRide must come before applyViewTypeVisibility, which dereferences ride for the title
        // and joined riders.
        loadRide();
        applyViewTypeVisibility();
    }

    /**
     * Enables the button, then disables it if the ride is already "PUBLISHED" or was created by
     * someone other than the current user. For example, status "DRAFT" with the user as creator
     * stays enabled, while a null status with another creator is disabled; both branches reduce to
     * the creator check when the status is null or empty.
     */
    private void updatePublishState() {
        publishButton.setEnabled(true);
        String pageStatus = ride.getPageStatus();
        if(pageStatus!=null && !pageStatus.isEmpty()) {
            if (pageStatus.equals("PUBLISHED") || !ride.getCreatedBy().equals(AppUtils.getUserId())) {
                disablePublishButton();
            }
        }else {
            if (!ride.getCreatedBy().equals(AppUtils.getUserId())) {
                disablePublishButton();
            }
        }
    }

    /**
     * Only the pending case keeps the modify label visible; past rides keep check-ins and publish,
     * and rejected rides show only the details.
     */
    private void applyViewTypeVisibility() {
        switch (viewType) {
            case "pastride":
                //toolbar title set
                titleBar.setTitleBar(this, R.drawable.ic_titlebar_back, ride.getRideName());
                modifyRideLabel.setVisibility(View.GONE);
                modifyLineView.setVisibility(View.GONE);
                // No joined riders means the whole riders section is hidden and showOtherRiders is
                // skipped.
                if (ride.getRidersJoined()==null || ride.getRidersJoined().isEmpty()) {
                    ridersJoinedView.setVisibility(View.GONE);
                } else {

                    ArrayList<RiderJoined> ridersJoined = (ArrayList<RiderJoined>)ride.getRidersJoined();
                    ArrayList<RiderJoined> member = new ArrayList<RiderJoined>();
                    if (ridersJoined!=null && ridersJoined.size()>0) {

                        // If the only joined rider is the current user there is nobody else to
                        // show, so the section is hidden and the method returns.
                        if(ridersJoined.size()==1 && ridersJoined.get(0).getUser().get("guid").equals(AppUtils.getUserId())){
                            ridersJoinedView.setVisibility(View.GONE);
                            return;
                        }else {
                            // Keeps every rider whose user "guid" differs from the current user's
                            // id; riders [me, A, B] become [A, B].
                            for (int s = 0; s < ridersJoined.size(); s++) {
                                if (!ridersJoined.get(s).getUser().get("guid").equals(AppUtils.getUserId())) {
                                    member.add(ridersJoined.get(s));
                                }
                            }
                            // Replaces the ride's list so showOtherRiders, which takes the ride,
                            // sees only the other riders.
                            ride.setRidersJoined(member);
                        }
                    }
                    AppUtils.showOtherRiders(this, ride, memberImage1, memberImage2, memberImage3, otherRidersNames, imageGuideline);
                }
                break;
            case "pendingride":
                titleBar.setTitleBar(this, R.drawable.ic_titlebar_back, ride.getRideName());
                ridersJoinedView.setVisibility(View.GONE);
                checkInsLabel.setVisibility(View.GONE);
                checkInsRecycler.setVisibility(View.GONE);
                inspireRidersLabel.setVisibility(View.GONE);
                publishButton.setVisibility(View.GONE);
                modifyLineView.setVisibility(View.GONE);
                break;
            case "rejectedride":
                titleBar.setTitleBar(this, R.drawable.ic_titlebar_back, ride.getRideName());
                modifyRideLabel.setVisibility(View.GONE);
                modifyLineView.setVisibility(View.GONE);
                ridersJoinedView.setVisibility(View.GONE);
                checkInsLabel.setVisibility(View.GONE);
                checkInsRecycler.setVisibility(View.GONE);
                checkInsSeparator.setVisibility(View.GONE);
                inspireRidersLabel.setVisibility(View.GONE);
                publishButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Besides choosing the ride, the past case hides the two riders-joined labels, records rideId,
     * asks the presenter for check-ins and sets the publish state.
     */
    private void loadRide() {
        switch (viewType) {
            case "pastride":
                // The same local is reused for the second label; both are only hidden.
                TextView publishedDate = (TextView)findViewById(R.id.tv_label_riders_joined);
                publishedDate.setVisibility(View.GONE);
                publishedDate = (TextView)findViewById(R.id.tv_rider_joined);
                publishedDate.setVisibility(View.GONE);
                ride = ClusterDetailsHolder.getInstance().getPastRideResponse().get(position);
                rideId = ride.get_id();
                presenter.loadEvents(ride.get_id());
                updatePublishState();
                break;
            case "pendingride":
                ride = ClusterDetailsHolder.getInstance().getPendingRideResponse().get(position);
                break;
            case "rejectedride":
                ride = ClusterDetailsHolder.getInstance().getRejectedRideResponse().get(position);
                break;
        }

        RideDetailsLayout rideDetailsLayout = findViewById(R.id.past_ride_details_layout);
        // The image URL is the configured assets base followed by the first image's source path; a
        // ride with no images throws here and the rest of setup is skipped.
        String imageUrl = AppUtils.getAppConfig().getAssetsURL() + ride.getRideImages().get(0).getSrcPath();
        AppUtils.loadImage(this, imageUrl, rideImage);
        rideDetailsLayout.bindRideModel(this, ride);
    }

    /**
     * Presenter callback that opens the success screen tagged "PublishRide", sliding up over this
     * one.
     */
    @Override
    public void onRefresh() {
        Intent intent = new Intent(REApplication.getContext(), AccountCreationSuccessActivity.class);
        intent.putExtra("successActivity", "PublishRide");
        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
    }

    /**
     * Hides the whole check-in section; the message is not shown.
     */
    @Override
    public void onLoadFailed(String message) {
        checkInsRecycler.setVisibility(View.GONE);
        checkInsLabel.setVisibility(View.GONE);
        checkInsSeparator.setVisibility(View.GONE);
    }

    /**
     * Reveals the check-in section and sets a new adapter for the returned check-ins on each call.
     */
    @Override
    public void onPlacesLoaded(CheckIn checkIns) {
        checkInsLabel.setVisibility(View.VISIBLE);
        checkInsRecycler.setVisibility(View.VISIBLE);
        checkInsSeparator.setVisibility(View.VISIBLE);
        CheckInAdapter checkInAdapter = new CheckInAdapter(this,new PlaceListBinder(), checkIns);
        checkInsRecycler.setAdapter(checkInAdapter);

    }

    @Override
    public void onConnectionFailed(String message) {

    }

    /**
     * Passes the presenter's message to the shared error display.
     */
    @Override
    public void onError(String message) {
        AppUtils.showErrorMessage(this,message);
    }

    /**
     * Title bar back arrow; finishes with the same exit animation as the system back press.
     */
    @Override
    public void onNavigationClick() {
        finish();
        this.overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from the modify screen closes this screen as well.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        // Opens the modify screen with the same view type and position, expecting a result under
        // modeFlag.
        if (view.getId() == R.id.tv_label_modify_ride_details) {
            try {
                Intent intent = new Intent(this, ModifyRidesActivity.class);
                intent.putExtra("viewtype", viewType);
                intent.putExtra("position", position);
                startActivityForResult(intent, modeFlag);
                this.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit);
            }catch (IndexOutOfBoundsException indexOutOfBoundsException){
                Logger.logException(indexOutOfBoundsException);
            }
        } else if (view.getId() == R.id.button_publish_ride) {
            // Publishing goes through the presenter using the id recorded for past rides.
            presenter.loadItinerary(rideId);
        }
    }

    @Override
    public void onNoConnection() {

    }

    /**
     * Public and taking a View, so it can serve as a layout click handler; it opens the success
     * screen with a slide-up animation.
     */
    public void onPublishRide(View view) {
        Intent intent = new Intent(this, AccountCreationSuccessActivity.class);
        // Uses the "pastride" tag, unlike the "PublishRide" tag in onRefresh.
        intent.putExtra("successActivity","pastride");
        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
    }
}

/*
 * Shows the detail screen for one ride, picked by a type string and a list position passed in the
 * launching intent. onCreate inflates the layout. initViews then reads the extras and loads the
 * ride's fields, from the RideDataStore lists for popular and marquee rides or from
 * AppUtils.getEventDetails() for events. It also wires views and listeners and adds the key
 * places, itinerary and gallery fragments for whichever sections have data. bindRideContent then
 * fills the description, details layout and thumbnail from those same fields, so loadRideData must
 * run before it. The register buttons open RidesLightWeightWebActivity and the policies label
 * opens SettingsActivity, each passing the same type and position on.
 */
package com.galletor.reprime.ui.home.rides.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.custom.views.TitleBarView;
import com.galletor.reprime.ui.home.rides.custom.FragmentFrameHolder;
import com.galletor.reprime.ui.home.rides.custom.RideDetailsLayout;
import com.galletor.reprime.ui.riderprofile.activity.SettingsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import gallery.GalleryFragment;
import mirilio.RideKeyPlacesFragment;
import mirilio.WaypointsFragment;
import analytics.AppUtils;
import analytics.Logger;
import events.EventDetails;
import rides.MarqueeRide;
import rides.PopularRide;
import rides.RideDataStore;

public class RidesTourActivity extends REBaseActivity implements View.OnClickListener, TitleBarView.TitleBarListener {
    /**
     * Set by loadRideData; when it is null or empty, both register buttons do nothing.
     */
    private String lightWeightPageUrl;

    private TextView rideInfoText;
    private FragmentFrameHolder galleryHolder, itineraryHolder, keyPlacesHolder;
    private ImageView thumbnailImage;
    private String rideType; //type_popular, type_marquee or event
    private EventDetails specialRide;
    /**
     * Holds the whole popular list from RideDataStore, but only the entry at position is read.
     */
    private List<PopularRide> welsaTo;
    private List<MarqueeRide> marqueeRides;
    private String rideTitle;
    private RideDetailsLayout rideDetailsLayout;
    /**
     * Indexes the popular or marquee list; for events it is not used for lookup here but is still
     * passed to fragments, the details layout and later screens.
     */
    private int position;
    private TextView policiesLabel, galleryLabel;
    /**
     * Starts as an empty list so the checks in addFragments see "no data" rather than null when a
     * ride type never assigns it; loadRideData replaces it with the ride's own list.
     */
    private ArrayList<Map<String, Object>> waypoints = new ArrayList<>();
    private ArrayList<Map<String, Object>> itinerary = new ArrayList<>();
    private ArrayList<Map<String, String>> gallery = new ArrayList<>();
    private ArrayList<Map<String, String>> policyUrls = new ArrayList<>();

    /**
     * Relies on loadRideData having run, since the popular and marquee branches index the list it
     * stored. Any type other than those two is treated as an event and read from specialRide. Each
     * thumbnail URL is the configured assets base URL joined directly to the ride's relative image
     * path.
     */
    private void bindRideContent() {

        if (rideType.equals("type_popular")) {
            rideInfoText.setText(welsaTo.get(position).getDescription());
            rideDetailsLayout.bindListRide(position, rideType);

            AppUtils.loadImage(this,
                    AppUtils.getAppConfig().getAssetsURL() +
                            welsaTo.get(position).getThumbnailImagePath(), thumbnailImage);
        } else if (rideType.equals("type_marquee")) {
            rideInfoText.setText(marqueeRides.get(position).getDescription());
            rideDetailsLayout.bindListRide(position, rideType);

            AppUtils.loadImage(this,
                    AppUtils.getAppConfig().getAssetsURL() +
                            marqueeRides.get(position).getThumbnailImagePath(), thumbnailImage);
        } else {
            AppUtils.loadImage(this,
                    AppUtils.getAppConfig().getAssetsURL() + specialRide.getThumbnailImageSrc(), thumbnailImage);
            rideInfoText.setText(specialRide.getDescription());
            rideDetailsLayout.bindEvent(position, rideType);
            // Only events relabel the gallery section; list rides keep the label from the layout.
            galleryLabel.setText(getApplicationContext().getResources().getString(R.string.text_pics_from_previous_year));
        }
    }

    private void updatePoliciesState() {
        // Greys out and disables the label only for an empty list; a null list leaves it enabled
        // and clickable.
        if (policyUrls != null && policyUrls.size() == 0) {
            policiesLabel.setEnabled(false);
            policiesLabel.setTextColor(getResources().getColor(R.color.white_50));
            policiesLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.vector_drawable_settings_chevron_disabled), null);
        }
    }

    /**
     * Picks the data source from rideType; a null rideType throws on equals, and onCreate catches
     * that.
     */
    private void loadRideData() {
        if (rideType.equals("type_popular")) {
            welsaTo = RideDataStore.getInstance().getWelsaToResponse();
            rideTitle = welsaTo.get(position).getTitle();
            waypoints = welsaTo.get(position).getWaypoints();
            itinerary = welsaTo.get(position).getItinerary();
            gallery = welsaTo.get(position).getGallery();
            policyUrls = welsaTo.get(position).getPolicyUrls();
            lightWeightPageUrl = welsaTo.get(position).getLightWeightPageUrl();
        } else if (rideType.equals("type_marquee")) {
            marqueeRides = RideDataStore.getInstance().getMarqueeRidesResponse();
            rideTitle = marqueeRides.get(position).getTitle();
            waypoints = marqueeRides.get(position).getWaypoints();
            itinerary = marqueeRides.get(position).getItinerary();
            gallery = marqueeRides.get(position).getGallery();
            policyUrls = marqueeRides.get(position).getPolicyUrls();
            lightWeightPageUrl = marqueeRides.get(position).getLightWeightPageUrl();
        } else {
            // Events come from the event the Our World screen selected, not from a list, so it must
            // be set before this screen opens. waypoints is never assigned here and stays the empty
            // list, so events never show the key places section.
            specialRide = AppUtils.getEventDetails();
            rideTitle = specialRide.getTitle();
            itinerary = specialRide.getItinerary();
            gallery = specialRide.getGallery();
            policyUrls = specialRide.getPolicyUrls();
            lightWeightPageUrl = specialRide.getLightWeightPageUrl();
        }
    }

    /**
     * Without extras, rideType stays null and position keeps 0; getInt also returns 0 when only
     * the position key is missing.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            rideType = getIntent().getExtras().getString("type");
            position = getIntent().getExtras().getInt("position");
        }
    }

    private void initViews() {
        readIntentExtras();
        loadRideData();
        TitleBarView textTitleBarView = findViewById(R.id.title_bar_ride_detail);
        textTitleBarView.setTitleBar(this, R.drawable.icon_left_arrow_v4, rideTitle);

        policiesLabel = findViewById(R.id.tv_label_registration_policies);
        policiesLabel.setOnClickListener(this);

        thumbnailImage = findViewById(R.id.iv_coastal_ride);

        galleryLabel = findViewById(R.id.textView_ride_gallery);

        keyPlacesHolder = findViewById(R.id.fl_key_places);
        itineraryHolder = findViewById(R.id.f2_itinerary);
        galleryHolder = findViewById(R.id.f3_gallery);

        rideDetailsLayout = findViewById(R.id.rideDetailsLayout);
        rideInfoText = findViewById(R.id.text_ride_info);

        Button registerButton = findViewById(R.id.btn_register);
        Button registerNowButton = findViewById(R.id.btn_register_now);
        registerButton.setOnClickListener(this);
        registerNowButton.setOnClickListener(this);

        // Runs after loadRideData so the section lists are set, and after the holders are found
        // because it loads fragments into them.
        addFragments();
        updatePoliciesState();
    }

    // The first waypoint must carry a usable name for the key places section to be shown
    private boolean hasWaypoints() {
        String waypoint;
        if (waypoints != null && waypoints.size() > 0) {
            // String.valueOf turns a missing name into the text "null", which the check below
            // treats like an empty name.
            waypoint = String.valueOf(waypoints.get(0).get("name"));
        } else {
            waypoint = "";
        }
        // For example, a first waypoint with no name key gives null from get, then the string
        // "null", so the result is false; a name such as Lighthouse gives true.
        if (waypoint.equals("null") || waypoint.isEmpty()) {
            return false;
        }
        return true;
    }

    private void addFragments() {
        // All three fragments get this same Bundle object, so each sees every key put into it,
        // including RIDE_TITLE when the key places section is added.
        Bundle mBundle = new Bundle();

        // hasWaypoints repeats the null and size checks and also requires the first waypoint to
        // have a name.
        if ((waypoints != null) && (waypoints.size() > 0) && hasWaypoints()) {
            Fragment fragment = WaypointsFragment.newInstance();
            mBundle.putInt("position", position);
            mBundle.putString("type", rideType);
            mBundle.putString("RIDE_TITLE", rideTitle);
            fragment.setArguments(mBundle);
            keyPlacesHolder.loadFragment(this, fragment, null);
        }

        if ((itinerary != null) && (itinerary.size() > 0)) {
            Fragment fragment = RideKeyPlacesFragment.newInstance();
            mBundle.putInt("position", position);
            mBundle.putString("type", rideType);
            fragment.setArguments(mBundle);
            itineraryHolder.loadFragment(this, fragment, null);
        }

        if ((gallery != null) && (gallery.size() > 0)) {
            Fragment galleryFragment = new GalleryFragment();
            mBundle.putString("type", rideType);
            mBundle.putInt("position", position);
            galleryFragment.setArguments(mBundle);
            galleryHolder.loadFragment(this, galleryFragment, null);
        }

    }

    @Override
    public void onNavigationClick() {
        // Leaves with the same animation pair as the back button, so both ways out look alike.
        RidesTourActivity.this.finish();
        RidesTourActivity.this.overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        RidesTourActivity.this.overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Both register buttons share one branch; the policies label has its own.
        switch (view.getId()) {

            case R.id.btn_register_now:
            case R.id.btn_register:
                // Register is a no-op when the ride has no light-weight page URL.
                if (lightWeightPageUrl != null && !lightWeightPageUrl.isEmpty()) {
                    intent = new Intent(this, RidesLightWeightWebActivity.class);
                    intent.putExtra("type", rideType);
                    intent.putExtra("position", position);
                    startActivity(intent);

                    RidesTourActivity.this.overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
                }
                break;

            case R.id.tv_label_registration_policies:
                intent = new Intent(getApplicationContext(), SettingsActivity.class);
                // Sends the ride type under the setting key, with the policies flag and the
                // position, so the settings screen gets the same ride identity this screen used.
                intent.putExtra("setting", rideType);
                intent.putExtra("policies", true);
                intent.putExtra("position", position);
                startActivity(intent);
                RidesTourActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rides_tour);
        // Any exception in setup or binding stops the remaining steps at that point and is only
        // logged. The screen stays open with whatever was bound before the failure. The two
        // specific catches log exactly as the general one does.
        try {
            initViews();
            bindRideContent();
        } catch (NullPointerException nullPointerException) {
            Logger.logException(nullPointerException);
        } catch (IndexOutOfBoundsException outOfBoundsException) {
            Logger.logException(outOfBoundsException);
        } catch (Exception exception) {
            Logger.logException(exception);
        }
    }

    @Override
    protected void onStart() {
        // Only calls through to the superclass; nothing here depends on the activity starting.
        super.onStart();
    }

}

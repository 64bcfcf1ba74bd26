/*
 * Shows a two-page community screen, with Our World at pager index 0 and Rides at index 1. Two tab
 * labels switch between the pages, and a Create Ride button's label and target depend on the
 * user's ongoing rides. onCreateView binds the views, builds the pager and registers a local
 * broadcast receiver that relabels the button; onDestroy unregisters it. The chosen tab is kept in
 * the fragment arguments under COMMUNITY_DEFAULT_SCREEN, so each onResume rebuilds the pager and
 * reopens that tab. Starting a ride needs a login: a logged-out user goes to onboarding with
 * request code 4, and onActivityResult continues to ride creation when that succeeds.
 */
package app.more;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.analytics.FeatureArea;
import app.config.AppConfig;
import app.rides.RidesFragment;
import analytics.AppUtils;
import analytics.Logger;
import base.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galletor.reprime.R;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.galletor.reprime.ui.home.rides.activity.CreateRideActivity;
import com.galletor.reprime.ui.home.rides.activity.InRideActivity;
import com.galletor.reprime.ui.home.rides.activity.OngoingRidesActivity;
import com.galletor.reprime.ui.onboarding.useronboarding.activity.UserOnboardingActivity;
import com.galletor.reprime.ui.riderprofile.viewpager.RiderProfileViewPager;
import pager.CommunityPagerAdapter;
import pairing.PairingService;
import rides.RideDetails;
import ui.ourworld.OurWorldFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment hosting the community tabs "Our World" and "Rides".
 */
public class CommunityFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Holds the most recently created instance until it is destroyed; each newInstance() call replaces it.
     */
    private static CommunityFragment instance;

    private RiderProfileViewPager viewPager;
    private TextView ourWorldTab;
    private TextView ridesTab;
    private TextView createRideButton;
    private View ourWorldTabIndicator;
    private View ridesTabIndicator;
    /**
     * Set as a side effect of createFragments, so it points at the Rides page of the adapter built
     * most recently.
     */
    private RidesFragment ridesFragment;
    private ImageView ridesDisabledImage;
    /**
     * Assigned only near the end of onCreateView; onClick and onActivityResult read it for the
     * ride-disabled message.
     */
    AppConfig communityConfig;

    /**
     * Only relabels the Create Ride button; it receives broadcasts between its registration in
     * onCreateView and its removal in onDestroy.
     */
    private BroadcastReceiver ongoingRideReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ongoingRideUpdate".equals(intent.getAction())) {
                updateCreateRideButton();
            }
        }
    };

    /**
     * Factory method that creates a new instance of this fragment.
     */
    public static CommunityFragment newInstance() {
        instance = new CommunityFragment();
        return instance;
    }

    /**
     * Tab to open whenever setupViewPager runs. It is OUR_WORLD unless the arguments carry another
     * FeatureArea, and any value other than OUR_WORLD opens the Rides page.
     */
    private FeatureArea defaultScreen = FeatureArea.OUR_WORLD;


    /**
     * The list order fixes the pager indices that setupViewPager, onClick and onPageSelected rely
     * on: Our World is 0 and Rides is 1. Each call creates new fragments and repoints
     * ridesFragment at the new Rides one.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> containerList = new ArrayList<>();
        containerList.add(new OurWorldFragment());
        containerList.add(ridesFragment = new RidesFragment());


        return containerList;
    }


    /**
     * Copies the feature-name string array into a mutable list, in resource order, to be handed to
     * the adapter beside the fragment list.
     */
    private ArrayList<String> loadFeatureNames() {
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.fm_home_features));
        return new ArrayList<>(list);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tab clicks keep the chosen tab in the arguments, so there must be some.
        if (getArguments() == null) setArguments(new Bundle());

    }


    /**
     * Builds a new adapter with fresh fragments on every call, from bindViews and again from each
     * onResume, then picks the page and tab colours from defaultScreen. It does not touch the
     * Create Ride button's visibility; only highlightTab does that. Any exception is logged and
     * the method returns.
     */
    private void setupViewPager() {
        try {

            // Pair every tab fragment with its feature name
            CommunityPagerAdapter adapter = new CommunityPagerAdapter(getChildFragmentManager(), viewPager);
            adapter.setItems(createFragments(), loadFeatureNames());

            // setting the view pager adapter.
            viewPager.setAdapter(adapter);
            Bundle bundle = getArguments();

            // A FeatureArea stored by onClick or supplied by the caller overrides the field;
            // without the key, the last value of defaultScreen stays.
            if (bundle != null && bundle.get("COMMUNITY_DEFAULT_SCREEN") != null) {
                defaultScreen = (FeatureArea) bundle.get("COMMUNITY_DEFAULT_SCREEN");
            }
            if (defaultScreen.equals(FeatureArea.OUR_WORLD)) {
                viewPager.setCurrentItem(0);
                ourWorldTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                ridesTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.header_text_inactive));
                ourWorldTabIndicator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                ridesTabIndicator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
            } else {
                viewPager.setCurrentItem(1);
                ourWorldTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.header_text_inactive));
                ridesTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                ourWorldTabIndicator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
                ridesTabIndicator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            }

        } catch (Exception exception) {

            Logger.logException(exception);
        }
    }


    /**
     * Reads the shared ongoing-ride list: one or more rides, say two, gives the in-ride label, and
     * a null or empty list gives the create-ride label. Runs once on view creation and again on
     * each ongoingRideUpdate broadcast.
     */
    private void updateCreateRideButton() {

        List<RideDetails> ongoingRideResponse = ClusterDetailsHolder.getInstance().getOngoingRideResponse();
        if (ongoingRideResponse != null && ongoingRideResponse.size() > 0) {
            createRideButton.setText(R.string.text_inride);
        } else {
            createRideButton.setText(R.string.label_create_ride_btn);
        }

    }


    /**
     * Calls setupViewPager last, because that method colours the tab views found here. An
     * offscreen limit of 2 covers both pages, so neither page's view is torn down while the other
     * is shown.
     */
    private void bindViews(View view) {
        ridesDisabledImage = view.findViewById(R.id.rides_disabled);

        // ViewPager setup
        viewPager = view.findViewById(R.id.view_pager_home);
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);
        viewPager.setPagingEnabled(false);


        // Tabs and Create Ride button
        ridesTab = view.findViewById(R.id.tv_rides);
        ourWorldTab = view.findViewById(R.id.tv_our_world);
        ourWorldTabIndicator = view.findViewById(R.id.viewTab1);
        ridesTabIndicator = view.findViewById(R.id.viewTab2);
        createRideButton = view.findViewById(R.id.tv_create_ride);

        // Listener
        ridesTab.setOnClickListener(this);
        ourWorldTab.setOnClickListener(this);
        createRideButton.setOnClickListener(this);

        setupViewPager();
    }

    /**
     * Builds a cancelable dialog from a custom layout whose OK view dismisses it. The title is set
     * only when it is non-empty, so the empty title both callers pass leaves the layout's own
     * title. Failures are logged instead of thrown.
     */
    private void showAlertDialog(Context context, String Message, String title) {

        try {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = layoutInflater.inflate(R.layout.dialog_customalert, null);
            TextView alertMessageTextView = (TextView) dialogView
                    .findViewById(R.id.textView_alert_message);
            TextView alertTitleTextView = (TextView) dialogView
                    .findViewById(R.id.textView_alert_title);
            if (title != null && title.length() > 0)
                alertTitleTextView.setText(title);
            alertMessageTextView.setText(Message);
            TextView mAlertButton = (TextView) dialogView
                    .findViewById(R.id.textView_alert_okbutton);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(dialogView);
            builder.setCancelable(true);
            AlertDialog customAlert = builder.create();
            customAlert.show();
            mAlertButton.setOnClickListener(v -> dismissDialog(customAlert, v));
        } catch (Exception e) {

            Logger.logException(e);
        }

    }

    private static void dismissDialog(AlertDialog customAlert, View v) {
        customAlert.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return with request code 4, the onboarding launch from onClick,
        // continues. The ongoing-ride list is not checked here: the user gets either the disabled
        // alert or CreateRideActivity.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                // Returned from the login flow
                case 4:

                    if (isRidesDisabled()) {
                        showAlertDialog(getContext(), communityConfig.getMessage_ride_disabled(), "");
                    } else {
                        openActivity(CreateRideActivity.class);
                    }
                    break;
            }
        }
    }


    /**
     * Launches the given activity with a slide-up transition.
     *
     * @param activityClass - Activity class to be launched.
     */
    private void openActivity(Class activityClass) {
        Intent intent = new Intent(getActivity(), activityClass);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
    }

    /**
     * The argument is a tab number, not a pager index. 1 makes Our World active and hides Create
     * Ride, 2 makes Rides active and shows it, and any other value changes nothing.
     */
    private void highlightTab(int position) {
        if (position == 1) {
            ourWorldTab.setTextColor(getResources().getColor(R.color.white));
            ridesTab.setTextColor(getResources().getColor(R.color.header_text_inactive));
            ourWorldTabIndicator.setBackgroundColor(getResources().getColor(R.color.white));
            ridesTabIndicator.setBackgroundColor(getResources().getColor(R.color.black));
            createRideButton.setVisibility(View.GONE);
        } else if (position == 2) {
            ridesTab.setTextColor(getResources().getColor(R.color.white));
            ourWorldTab.setTextColor(getResources().getColor(R.color.header_text_inactive));
            ourWorldTabIndicator.setBackgroundColor(getResources().getColor(R.color.black));
            ridesTabIndicator.setBackgroundColor(getResources().getColor(R.color.white));
            createRideButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    /**
     * Here position is the pager index, so 1 is the Rides page. On that page, when the
     * community-rides flag is "N" in any case, the disabled image is shown and loaded by Glide
     * with automatic disk caching. Otherwise the image is hidden.
     */
    @Override
    public void onPageSelected(int position) {
        final AppConfig appConfig = AppUtils.getAppConfig();
        if (position == 1 && AppUtils.getSettings().getDefaultFeatures().getIs_community_rides_enabled().equalsIgnoreCase("N")) {
            ridesDisabledImage.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .asDrawable()
                    .load(appConfig.getRideFeatureImageURL_disabled())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(ridesDisabledImage);
        } else
            ridesDisabledImage.setVisibility(View.GONE);


    }


    /**
     * A tab click stores the choice in the arguments, which onCreate made sure exist, so onResume
     * can reopen that tab. For Create Ride, one ongoing ride opens that ride and two or more open
     * the list. With none, the user gets the disabled alert or the creation screen, and a
     * logged-out user is sent to onboarding first.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.tv_our_world) {
            defaultScreen = FeatureArea.OUR_WORLD;
            getArguments().putSerializable("COMMUNITY_DEFAULT_SCREEN", defaultScreen);
            viewPager.setCurrentItem(0);
            highlightTab(1);

        } else if (view.getId() == R.id.tv_rides) {
            defaultScreen = FeatureArea.RIDES;
            getArguments().putSerializable("COMMUNITY_DEFAULT_SCREEN", defaultScreen);
            viewPager.setCurrentItem(1);
            highlightTab(2);

        } else if (view.getId() == R.id.tv_create_ride) {
            if (AppUtils.isUserLoggedIn()) {
                List<RideDetails> ongoingRideResponse = ClusterDetailsHolder.getInstance().getOngoingRideResponse();
                if (ongoingRideResponse != null && ongoingRideResponse.size() > 0) {
                    if (ongoingRideResponse.size() == 1) {
                        openActivity(InRideActivity.class);
                    } else {
                        openActivity(OngoingRidesActivity.class);
                    }

                } else {
                    if (isRidesDisabled()) {
                        showAlertDialog(getContext(), communityConfig.getMessage_ride_disabled(), "");
                    } else {
                        openActivity(CreateRideActivity.class);
                    }
                }

            } else {
                // Request code 4 is the one onActivityResult resumes from after login.
                startActivityForResult(new Intent(getContext(), UserOnboardingActivity.class), 4);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

        View view = inflater.inflate(R.layout.layout_recommunity_fragment, container, false);
        initViews(view);
        updateCreateRideButton();

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(ongoingRideReceiver, new IntentFilter("ongoingRideUpdate"));
        if (AppUtils.isUserLoggedIn()) PairingService.getInstance().fetchRiderRides();


        // Set after the views, receiver and ride fetch are set up; the ride-disabled message is
        // read from it.
        communityConfig = AppUtils.getAppConfig();

        return view;
    }

    /**
     * Unregisters the receiver added in onCreateView. The static instance is cleared only while it
     * still points here, so destroying an older fragment keeps a newer one's reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(ongoingRideReceiver);
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Reopens the tab stored in the arguments and rebuilds the adapter each time the fragment
     * resumes; skipped while bindViews has not yet set the pager.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(viewPager!=null){
            setupViewPager();
        }
    }

    /**
     * True only for an is_rides_enabled value of "N" or "n"; any other string counts as enabled.
     * This flag differs from the community-rides flag checked in onPageSelected.
     */
    private boolean isRidesDisabled() {
        if (AppUtils.getSettings().getDefaultFeatures().getIs_rides_enabled().equalsIgnoreCase("N")) {
            return true;
        }
        return false;
    }

    /**
     * Only delegates to bindViews.
     */
    private void initViews(View v) {
        bindViews(v);
    }

}

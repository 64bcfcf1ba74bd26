/*
 * Shows the signed-in user's details from ClusterDetailsHolder, a pager with upcoming and past
 * ride lists, and rows that open related screens. A guest is sent to UserOnboardingActivity first.
 * The pager and rows are set up only after sign-in succeeds, and a cancelled sign-in closes the
 * profile. The name and contact lines are refreshed on every resume.
 */
package com.galletor.reprime.ui.riderprofile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.galletor.reprime.ui.custom.views.TitleBarView;
import com.galletor.reprime.ui.home.homescreen.activity.UploadKYCActivity;
import com.galletor.reprime.ui.onboarding.editprofile.activity.EditProfileActivity;
import com.galletor.reprime.ui.onboarding.useronboarding.activity.UserOnboardingActivity;
import com.galletor.reprime.ui.riderprofile.viewpager.RiderProfileViewPager;

import java.util.ArrayList;
import java.util.List;

import analytics.AppUtils;
import app.device.DeviceInfo;
import app.rides2.RideListFragment;
import app.riders.invite.RiderProfilePagerAdapter;
import app.viewmodel2.ClusterInfoViewModel;
import fragments.BaseFragment;

/**
 * The rider's profile: name and contact details of the signed-in user, the rider's upcoming and
 * past rides in the profile pager, and the screens the profile leads to. A guest signs in first.
 */
public class REProfileActivity extends REBaseActivity implements TitleBarView.NavigationListener {
    /**
     * Request code of the sign-in screen; results for any other code are ignored.
     */
    private static final int REQUEST_SIGN_IN = 4;
    /**
     * Page order fixes the pager indexes, 0 for upcoming and 1 for past, which the two tab clicks
     * rely on.
     */
    private static final String[] RIDE_PAGES = {"upcomingride", "pastride"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_profile);
        ((TitleBarView) findViewById(R.id.tb_profile)).setTitleBar(this, R.drawable.ic_back, getString(R.string.text_profile));
        if (!AppUtils.isUserLoggedIn()) {
            // Launched only on first creation; after a recreation savedInstanceState is set and
            // the sign-in started earlier is still awaited.
            if (savedInstanceState == null) startActivityForResult(new Intent(this, UserOnboardingActivity.class), REQUEST_SIGN_IN);
            return;
        }
        showProfile();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SIGN_IN) return;
        // Any result other than RESULT_OK closes the profile, so a guest never reaches the profile
        // rows.
        if (resultCode == RESULT_OK) showProfile();
        else finish();
    }

    /** The details again each time the profile shows, so an edit saved meanwhile is seen. */
    @Override
    protected void onResume() {
        super.onResume();
        showDetails();
    }

    private void showDetails() {
        ClusterDetailsHolder user = ClusterDetailsHolder.getInstance();
        // Null parts become empty and the joined name is trimmed, so a first name with no last
        // name shows without a trailing space.
        String name = (user.getFname() == null ? "" : user.getFname()) + " " + (user.getLname() == null ? "" : user.getLname());
        ((TextView) findViewById(R.id.tv_profile_name)).setText(name.trim());
        ((TextView) findViewById(R.id.tv_profile_email)).setText(user.getEmail());
        ((TextView) findViewById(R.id.tv_profile_phone)).setText(user.getPhoneNo());
    }

    private void showProfile() {
        showDetails();
        List<BaseFragment> pages = new ArrayList<>();
        for (String viewType : RIDE_PAGES) {
            // Each page is a RideListFragment told which list to show through the "viewtype"
            // argument.
            RideListFragment page = RideListFragment.newInstance();
            Bundle args = new Bundle();
            args.putString("viewtype", viewType);
            page.setArguments(args);
            pages.add(page);
        }
        RiderProfileViewPager pager = findViewById(R.id.profile_pager);
        pager.setAdapter(new RiderProfilePagerAdapter(getSupportFragmentManager(), pages));
        findViewById(R.id.tv_profile_upcoming_rides).setOnClickListener(v -> pager.setCurrentItem(0));
        findViewById(R.id.tv_profile_past_rides).setOnClickListener(v -> pager.setCurrentItem(1));
        // The pages list the rider's rides anew when these come ("upcomingRideUpdate").
        pairing.PairingService.getInstance().fetchRiderRides();

        open(R.id.tv_profile_edit, new Intent(this, EditProfileActivity.class));
        open(R.id.tv_profile_app_settings, new Intent(this, AppSettingActivity.class));
        open(R.id.tv_profile_navigation_settings, new Intent(this, NavigationSettingsActivity.class));
        open(R.id.tv_profile_consent, new Intent(this, ConsentUpdateActivity.class));
        open(R.id.tv_profile_notes, new Intent(this, MotorcycleNotesActivity.class));
        // WebViewActivity gets a JSON object string whose campaign_url field holds the configured
        // URL.
        open(R.id.tv_profile_wanderlust, new Intent(this, WebViewActivity.class)
                .putExtra("web_URL", "{\"campaign_url\":\"" + AppUtils.getConfig().getWanderLustUrl() + "\"}"));
        findViewById(R.id.tv_profile_logout).setOnClickListener(v -> AppUtils.logoutUser(this));
        // The motorcycle's chassis from the rider's saved dashes, read where My device reads them.
        findViewById(R.id.tv_profile_kyc).setOnClickListener(v -> new ClusterInfoViewModel().fetchClusterInfo(saved -> {
            // No saved data or no dashes leaves chassis null; the KYC screen opens either way,
            // with the first dash's chassis when there is one.
            List<DeviceInfo> dashes = saved == null ? null : saved.getClusterInfoList();
            String chassis = dashes == null || dashes.isEmpty() ? null : dashes.get(0).getChassisNo();
            startActivity(new Intent(this, UploadKYCActivity.class).putExtra("CHESIS", chassis));
        }));
    }

    /**
     * Each row's intent is built once and reused on every tap.
     */
    private void open(int row, Intent screen) {
        findViewById(row).setOnClickListener(v -> startActivity(screen));
    }

    @Override
    public void onNavigationClick() {
        finish();
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }
}

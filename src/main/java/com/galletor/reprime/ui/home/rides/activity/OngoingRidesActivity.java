/*
 * Hosts the ongoing-rides list under a title bar and closes itself on back, on the title bar's
 * navigation click, or on a local "ride_ongoing_close" broadcast. setupTitleBar binds the header
 * and then loads RideListFragment with the "ongoingride" view type. Every exit path goes through
 * closeActivity, so the slide-down exit animation always plays.
 */
package com.galletor.reprime.ui.home.rides.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import analytics.Logger;

import app.rides2.RideListFragment;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.custom.views.TitleBarView;
import com.galletor.reprime.ui.home.rides.custom.FragmentFrameHolder;

public class OngoingRidesActivity extends REBaseActivity implements TitleBarView.NavigationListener {

    private BroadcastReceiver rideCloseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The constant is compared first, so an intent with a null action is ignored without
            // error.
            if ("ride_ongoing_close".equals(intent.getAction())) {
                closeActivity();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ongoing_rides);
        setupTitleBar();
        // closes this screen when the ride_ongoing_close broadcast arrives
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(rideCloseReceiver, new IntentFilter("ride_ongoing_close"));
    }

    // unregister the broadcast receiver when activity is destroyed
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(rideCloseReceiver);
    }

    /**
     * Binding the header also triggers loading the list fragment, so onCreate needs no separate
     * call.
     */
    private void setupTitleBar() {
        TitleBarView titleBarView = findViewById(R.id.ongoingride_header);
        titleBarView.setTitleBarWithSecondaryIcon(this, R.drawable.ic_titlebar_back_light
                , getResources().getString(R.string.text_inride), 0
        );
        showOngoingRidesFragment();
    }

    private void showOngoingRidesFragment() {
        try {
            FragmentFrameHolder fl_ongoingrides = findViewById(R.id.fl_ongoingrides);
            Fragment allridesFragment = RideListFragment.newInstance();
            Bundle args = new Bundle();
            // The view type tells the shared list fragment to show ongoing rides.
            args.putString("viewtype", "ongoingride");
            allridesFragment.setArguments(args);
            fl_ongoingrides.loadFragment(this, allridesFragment, null);
        } catch (NullPointerException e) {
            Logger.logException(e);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    @Override
    public void onNavigationClick() {
        closeActivity();
    }

    private void closeActivity() {
        // The transition is set right after finish so that it applies to this close.
        finish();
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }
}

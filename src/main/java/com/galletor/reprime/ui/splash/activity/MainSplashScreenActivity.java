package com.galletor.reprime.ui.splash.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity;
import com.galletor.reprime.ui.onboarding.useronboarding.activity.UserOnboardingActivity;

import analytics.AppUtils;

/**
 * The launcher: a signed-in user goes home, anyone else to onboarding (whose login screen also
 * lets a guest continue home). Notification and deep-link extras are passed on.
 */
public class MainSplashScreenActivity extends REBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.signup_toolbar_view);
        Intent next = new Intent(this, AppUtils.isUserLoggedIn() ? REHomeActivity.class : UserOnboardingActivity.class);
        if (getIntent().getExtras() != null) next.putExtras(getIntent().getExtras());
        startActivity(next);
        finish();
    }
}

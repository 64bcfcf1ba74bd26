/*
 * Shows the signed-in user's name, email, mobile and city from the login response held by
 * REApplication. The text is refreshed in onResume, so edits made in EditProfileActivity appear on
 * return. Confirming fetches the saved cluster info and stores it in ClusterDetailsHolder for
 * MultipleMotorcycleActivity to read. It opens that screen only when more than one dash is saved,
 * then finishes with RESULT_OK.
 */
package com.galletor.reprime.ui.userdatavalidation.detailsconfirmation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.onboarding.editprofile.activity.EditProfileActivity;
import com.galletor.reprime.ui.userdatavalidation.multiplemotorcycle.activity.MultipleMotorcycleActivity;

import java.util.List;

import app.device.DeviceInfo;
import app.viewmodel2.ClusterInfoViewModel;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import user.UserProfileResponse;

/**
 * Shows the signed-in rider's details to confirm; the rider may open the profile to change them.
 */
public class DetailsConfirmationActivity extends REBaseActivity {
    TextView mTextTitle;
    TextView mTextViewMyProfile;
    TextView mTextShowMotorcycle;
    TextView mTextMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_confirmation);
        // Created after setContentView so that the decor view it receives already holds the
        // layout.
        new DetailsConfirmationActivity_ViewBinding(this, getWindow().getDecorView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserProfileResponse.Profile user = REApplication.getInstance().getLoginResponse().getData().getUser();
        // The last name is appended with a space only when non-null: first "A" and last "B" give
        // "A B", and a null last name gives just "A".
        mTextTitle.setText(user.getFname() + (user.getLname() == null ? "" : " " + user.getLname()));
        // Email and mobile are always shown on separate lines; the city is added as a third line
        // only when non-null.
        mTextMessage.setText(user.getEmail() + "\n" + user.getMobile() + (user.getCity() == null ? "" : "\n" + user.getCity()));
    }

    void onProfileClicked() {
        startActivity(new Intent(this, EditProfileActivity.class));
    }

    /**
     * Confirms the details; a rider with several motorcycles (saved dashes, read where My device
     * reads them) then picks one.
     */
    void onButtonClicked() {
        new ClusterInfoViewModel().fetchClusterInfo(saved -> {
            // The result is stored even when null, so the holder always reflects this latest
            // fetch.
            ClusterDetailsHolder.getInstance().setClusterDetailResponseFirestore(saved);
            List<DeviceInfo> dashes = saved == null ? null : saved.getClusterInfoList();
            // Zero, one or a null list of dashes skips the picker. The picker is opened with
            // startActivity, so its result never comes back here, and this screen finishes with
            // RESULT_OK right after starting it.
            if (dashes != null && dashes.size() > 1) startActivity(new Intent(this, MultipleMotorcycleActivity.class));
            setResult(RESULT_OK);
            finish();
        });
    }
}

package com.galletor.reprime.ui.riderprofile.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.galletor.reprime.ui.custom.views.TitleBarView;

/** The rider's profile: name and contact details of the signed-in user. */
public class REProfileActivity extends REBaseActivity implements TitleBarView.NavigationListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_profile);
        ((TitleBarView) findViewById(R.id.tb_profile)).setTitleBar(this, R.drawable.ic_back, getString(R.string.text_profile));
        ClusterDetailsHolder user = ClusterDetailsHolder.getInstance();
        String name = (user.getFname() == null ? "" : user.getFname()) + " " + (user.getLname() == null ? "" : user.getLname());
        ((TextView) findViewById(R.id.tv_profile_name)).setText(name.trim());
        ((TextView) findViewById(R.id.tv_profile_email)).setText(user.getEmail());
        ((TextView) findViewById(R.id.tv_profile_phone)).setText(user.getPhoneNo());
    }

    @Override
    public void onNavigationClick() {
        finish();
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }
}

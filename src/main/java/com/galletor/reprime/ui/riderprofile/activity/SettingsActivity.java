/*
 * Shows the registration policies of a ride or event as plain text rows in a vertical layout.
 * onCreate reads the "setting" and "position" extras and passes them to policies. policies picks
 * the data source: the popular or marquee ride list of RideDataStore indexed by position, or else
 * the event details from AppUtils. Tapping a row opens that policy's "url" with an ACTION_VIEW
 * intent.
 */
package com.galletor.reprime.ui.riderprofile.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.custom.views.TitleBarView;

import java.util.List;
import java.util.Map;

import analytics.AppUtils;
import rides.RideDataStore;

/**
 * The registration policies of a ride tour or event ("setting" names its type, "position" its
 * place in the list); each policy opens its page.
 */
public class SettingsActivity extends REBaseActivity implements TitleBarView.TitleBarListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_policies);
        TitleBarView titleBar = findViewById(R.id.title_bar_policies);
        titleBar.setTitleBar(this, R.drawable.icon_left_arrow_v4, getString(R.string.text_registration_policies));
        LinearLayout list = findViewById(R.id.policies_list);
        // position falls back to 0 when the extra is absent, so the first entry of the chosen ride
        // list is used.
        List<Map<String, String>> policies = policies(getIntent().getStringExtra("setting"), getIntent().getIntExtra("position", 0));
        // A null list is swapped for an empty immutable list, so the loop adds no rows instead of
        // failing.
        for (Map<String, String> policy : policies != null ? policies : List.<Map<String, String>>of()) {
            TextView item = new TextView(this);
            item.setText(policy.get("title"));
            // Each listener captures its own policy map, and the "url" value is parsed when the
            // row is tapped, not when it is built.
            item.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(policy.get("url")))));
            list.addView(item);
        }
    }

    /**
     * Only the exact strings "type_popular" and "type_marquee" select a ride list; any other
     * value, including a missing extra, falls through to the event details.
     */
    private static List<Map<String, String>> policies(String type, int position) {
        if ("type_popular".equals(type)) return RideDataStore.getInstance().getWelsaToResponse().get(position).getPolicyUrls();
        if ("type_marquee".equals(type)) return RideDataStore.getInstance().getMarqueeRidesResponse().get(position).getPolicyUrls();
        return AppUtils.getEventDetails().getPolicyUrls();
    }

    @Override
    public void onNavigationClick() {
        finish();
    }
}

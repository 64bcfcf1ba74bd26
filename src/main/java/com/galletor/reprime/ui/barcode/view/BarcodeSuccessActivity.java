/*
 * Shows the details of a scanned spare part. On creation it logs a screen-open analytics event and
 * sets the title bar. It then parses the JSON string passed under the "DATA" intent extra into a
 * RideInfo and fills four text views from it. Both the back button and the navigation icon set
 * result code 2, so the launching screen receives the same result either way.
 */
package com.galletor.reprime.ui.barcode.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;

import app.api.RideInfo;

import analytics.AppUtils;

public class BarcodeSuccessActivity extends REBaseActivity implements View.OnClickListener {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(2, new Intent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code_success);


        Bundle flurry = new Bundle();
        flurry.putString("screenname", "Spares Genuinity Check Success");
        AppUtils.logEvent("openScreen", flurry);
        TextView tvTitle = findViewById(R.id.tv_actionbar_title);
        ImageView imageViewNavigation = findViewById(R.id.iv_navigation);
        tvTitle.setText(getString(R.string.spare_part));
        imageViewNavigation.setOnClickListener(this);

        Gson gson = new Gson();
        // The launching intent must carry a JSON "DATA" extra. Gson returns null for a null
        // string, and the getters below would then fail.
        RideInfo rideInfo = gson.fromJson(getIntent().getStringExtra("DATA"), RideInfo.class);

        TextView txtPartName = findViewById(R.id.txt_part_name);
        TextView txtPartCode = findViewById(R.id.txt_part_code);
        TextView txtPrice = findViewById(R.id.txt_price);
        TextView txtDealer = findViewById(R.id.txt_dealer);

        txtPartName.setText(rideInfo.getPartName());
        txtPartCode.setText(rideInfo.getPartCode());
        txtPrice.setText(rideInfo.getPrice());
        txtDealer.setText(rideInfo.getDealerName());
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_navigation) {
            setResult(2, new Intent());
            finish();
            // Zero enter animation and a slide-out-right exit; this is called after finish() so it
            // applies to the closing transition.
            overridePendingTransition(0, R.anim.slide_out_right);
        }
    }
}

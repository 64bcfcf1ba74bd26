/*
 * Opens a form prefilled from the "flatNo" and "address" extras. On save it logs both values and
 * returns them under the same keys with RESULT_OK. The title comes from titleId, which a subclass
 * can change.
 */
package com.galletor.reprime.ui.onboarding.address.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.custom.views.TitleBarView;

import preferences.AnalyticsLogger;

/**
 * The rider's address form: flat number and address, kept in the preferences and returned to the caller.
 */
public class AddAddressActivity extends REBaseActivity implements TitleBarView.TitleBarListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ((TitleBarView) findViewById(R.id.tb_address)).setTitleBar(this, R.drawable.ic_arror_navigation, getString(titleId()));
        EditText flatNoField = findViewById(R.id.edit_flat_no);
        EditText addressField = findViewById(R.id.edit_address);
        // A missing extra sets null text, which leaves the field empty.
        flatNoField.setText(getIntent().getStringExtra("flatNo"));
        addressField.setText(getIntent().getStringExtra("address"));
        findViewById(R.id.button_save_address).setOnClickListener(v -> {
            // Trimmed, so an address of only spaces counts as empty and blocks saving, while the
            // flat number may be empty.
            String address = addressField.getText().toString().trim();
            if (address.isEmpty()) {
                addressField.setError(getString(R.string.text_noaddress_found));
                return;
            }
            String flatNo = flatNoField.getText().toString().trim();
            AnalyticsLogger.getInstance().logEvent(this, "flatNo", flatNo);
            AnalyticsLogger.getInstance().logEvent(this, "address", address);
            // The trimmed values go back, not the raw field text.
            setResult(RESULT_OK, new Intent().putExtra("flatNo", flatNo).putExtra("address", address));
            finish();
        });
    }

    /**
     * Title string resource for the bar; ModifyAddressActivity overrides it.
     */
    protected int titleId() {
        return R.string.add_address;
    }

    @Override
    public void onNavigationClick() {
        finish();
    }
}

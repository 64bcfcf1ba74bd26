package com.galletor.reprime.ui.onboarding.address.activity;

import com.galletor.reprime.R;

/**
 * The address form opened on the rider's saved address.
 */
public class ModifyAddressActivity extends AddAddressActivity {

    @Override
    protected int titleId() {
        return R.string.modify_address;
    }
}

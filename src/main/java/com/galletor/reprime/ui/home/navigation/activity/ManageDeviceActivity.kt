package com.galletor.reprime.ui.home.navigation.activity

import android.os.Bundle
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity

/**
 * "My device": hosts the manage-devices screen, made by class name as the home shell makes its tabs.
 */
class ManageDeviceActivity : REBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_device)
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader,
                "com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment")
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.manage_device_container, fragment).commit()
        }
    }
}

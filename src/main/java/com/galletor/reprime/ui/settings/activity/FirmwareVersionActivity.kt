/*
 * Shows the firmware version held by the application object and logs an analytics screen-open
 * event tagged with the current connection type. onCreate inflates the layout, logs the event,
 * reads the title extra and then fills the title bar and both text views. onNavigationClick closes
 * the screen with a custom exit animation.
 */
package com.galletor.reprime.ui.settings.activity

import android.os.Bundle
import android.widget.TextView
import analytics.AppUtils
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView

class FirmwareVersionActivity : REBaseActivity(), TitleBarView.TitleBarListener {
    private var title: String = ""
    private fun readTitle() {
        if (intent != null) {
            title = intent.getStringExtra("title").toString()
        }
    }

    private fun setupViews() {
        val rideStatsView = findViewById<TitleBarView>(R.id.titleBarView_info_settings)
        rideStatsView.setTitleBar(this, R.drawable.ic_titlebar_back, title)

        val tvFOTAVesrion: TextView = findViewById(R.id.tvFotaVersion)
        // Both texts read the version from the application singleton once, at creation; nothing in
        // this screen refreshes them afterwards.
        tvFOTAVesrion.setText("FOTA ${REApplication.getInstance().firmwareVersion}")

        val tvStatus: TextView = findViewById(R.id.tvStatus)
        tvStatus.setText("FOTA ${REApplication.getInstance().firmwareVersion} is updated")
    }

    /**
     * Only the title-bar button plays the custom exit animation, because this class does not
     * override onBackPressed.
     */
    override fun onNavigationClick() {
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_firmware_version)

        // Any connection type other than TRIPPER or INFOTAINMENT, including a null one, is
        // reported as "NA".
        val params = Bundle()
        params.putString("screenname", "K Dash Firmware Version Screen")
        if (REApplication.getInstance().getConnectionType() == REApplication.ConnectionType.TRIPPER) {
            params.putString("connection_type", "Tripper")
        } else if (REApplication.getInstance().getConnectionType() == REApplication.ConnectionType.INFOTAINMENT) {
            params.putString("connection_type", "Infotainment")
        } else {
            params.putString("connection_type", "NA")
        }
        AppUtils.logEvent("openScreen", params)

        readTitle()

        setupViews()
    }

}

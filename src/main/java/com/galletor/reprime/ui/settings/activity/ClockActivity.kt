/*
 * Shows and edits the clock's 24-hour setting with a switch backed by NavigationSettingsViewModel,
 * and sends the settings to the cluster through ClusterSettingsSyncer after each change. In
 * onCreate the activity registers itself as the application-wide SettingsActionListener, and
 * onDestroy clears it, so outside updates refresh the switch only while the screen exists. Opening
 * the screen, the initial switch state, each toggle and each back action each send an analytics
 * event through AppUtils.trackEvent.
 */
package com.galletor.reprime.ui.settings.activity

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import app.settings.NavSettingsPrefs
import app.settings2.NavigationSettingsViewModel
import cluster.settings.ClusterSettingsSyncer
import analytics.AppUtils
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import listeners.SettingsActionListener

class ClockActivity : REBaseActivity(), TitleBarView.TitleBarListener, View.OnClickListener,
    SettingsActionListener {

    private lateinit var formatSwitch: SwitchCompat
    private var title: String = ""
    private val viewModel: NavigationSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clock)
        // Registers this screen as the app-wide settings listener, so onSettingsUpdated
        // refreshes this switch and re-syncs.
        REApplication.getInstance().setSettingsActionListener(this)
        // The screen-open event is sent before the views are built.
        val bundle = Bundle()
        bundle.putString(
            "screenname",
            "Sub App Settings 2 screen"
        )
        bundle.putString(
            "header_title",
            "Clock Settings"
        )
        bundle.putString(
            "previous_screen_type",
            "General"
        )

        AppUtils.trackEvent(
            "openScreen",
            bundle
        )
        loadTitle()
        initViews()
    }

    private fun loadTitle() {
        if (intent != null) {
            title = intent.getStringExtra("title").toString()
        }
    }

    private fun initViews() {
        val titleBar: TitleBarView =
            findViewById(R.id.titleBarView_clock)
        titleBar.setTitleBar(this, R.drawable.ic_titlebar_back, title)
        formatSwitch =
            findViewById(R.id.scFormat)
        // Writes the stored format back unchanged before the switch shows it.
        viewModel.setFormat(viewModel.format)
        // The switch is checked before the change listener is attached at the end of initViews, so
        // this initial state does not trigger onFormatChanged or a sync.
        formatSwitch.setChecked(viewModel.format)
        val properties = Bundle()
        properties.putString(
            "eventCategory",
            "Sub_Settings"
        )
        properties.putString(
            "eventAction",
            "Use 24-hour format"
        )
        // This logs the state the screen opened with, not a user action: when format is true the
        // label is "enable".
        if (viewModel.format) {
            properties.putString(
                "eventLabel",
                "enable"
            )
        } else {
            properties.putString(
                "eventLabel",
                "disable"
            )
        }
        properties.putString("header_title", "General")
        properties.putString(
            "previous_screen_type",
            "Settings Screen"
        )

        AppUtils.trackEvent(
            "Sub_Settings",
            properties
        )
        formatSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onFormatChanged(buttonView, isChecked) }
    }

    override fun onSettingsUpdated() {
        println("Testing = ClockActivity")
        // Only the switch update goes through runOnUiThread; the cluster sync below is sent
        // directly on whichever thread delivered the update.
        runOnUiThread { refreshFormatSwitch() }
        ClusterSettingsSyncer().sendInfotainmentSync(this, NavSettingsPrefs.getInstance(this))
    }

    override fun onClick(v: View) {

    }

    /**
     * Steps run in this order: the selection event is logged, the view model stores the new
     * format, then a new syncer sends NavSettingsPrefs to the infotainment side.
     */
    private fun onFormatChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val properties = Bundle()
        properties.putString(
            "eventCategory",
            "Setting_Options_Selection"
        )
        properties.putString("eventAction", "Clock")
        if (isChecked) {
            properties.putString("eventLabel", "24 Hrs")
        } else {
            properties.putString("eventLabel", "12 Hrs")
        }
        properties.putString("header_title", "Clock")
        properties.putString(
            "previous_screen_type",
            "General"
        )
        AppUtils.trackEvent("Setting_Options_Selection", properties)
        viewModel.setFormat(isChecked)
        val syncer = ClusterSettingsSyncer()
        syncer.sendInfotainmentSync(this, NavSettingsPrefs.getInstance(this))
    }

    override fun onNavigationClick() {
        // The back event is logged before finish() here, while onBackPressed logs it after super.
        trackBackEvent()
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }


    override fun onBackPressed() {
        super.onBackPressed()
        trackBackEvent()
    }

    private fun trackBackEvent() {
        val properties = Bundle()
        properties.putString(
            "eventCategory",
            "Setting_Options_Selection"
        )
        properties.putString("eventAction", "Back Clicked")
        properties.putString("header_title", "Clock Settings")
        properties.putString(
            "previous_screen_type",
            "General"
        )
        AppUtils.trackEvent("Setting_Options_Selection", properties)
    }



    private fun refreshFormatSwitch() {
        // The listener is attached by now, so a stored value that differs from the switch fires
        // onFormatChanged, which logs a selection event and syncs again.
        formatSwitch.isChecked = viewModel.format
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the application no longer calls back into this
        // finished screen.
        REApplication.getInstance().setSettingsActionListener(null)
        super.onDestroy()
    }

}

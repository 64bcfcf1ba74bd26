/*
 * Lets the user pick Auto or Dark as the background through two checkboxes that behave as a single
 * choice, backed by the view model's background value. onCreate logs a screen-open event,
 * registers the activity with the application for settings-update callbacks and builds the views;
 * onDestroy clears that registration. A tap logs the choice, stores AUTO or DARK in the view model
 * and sends an infotainment sync built from the navigation prefs. Update callbacks re-check the
 * boxes and send the navigation settings frame. Leaving by back or by the title bar returns result
 * 9009999, which the caller handles by rebinding its list.
 */
package com.galletor.reprime.ui.settings.activity

import analytics.AppUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.activity.viewModels
import app.settings.NavSettingsPrefs
import app.bluetooth.transport.NavSettingsFrameBuilder
import app.settings2.NavigationSettingsViewModel
import cluster.settings.ClusterSettingsSyncer
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import listeners.SettingsActionListener

/**
 * This class is use for showing background options.
 */
class BackgroundActivity : REBaseActivity(), TitleBarView.TitleBarListener, View.OnClickListener,
    SettingsActionListener {

    private val viewModel: NavigationSettingsViewModel by viewModels()
    private var title: String = ""
    private lateinit var autoCheckBox: CheckBox
    private lateinit var darkCheckBox: CheckBox
    /**
     * Returned on every exit. AppearanceActivity rebinds its list on this value for request
     * 9009999.
     */
    private val resultCode = 9009999

    override fun onNavigationClick() {
        val intent = Intent()
        setResult(resultCode, intent)
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    /**
     * The checkbox refresh is posted to the UI thread, while the frame send runs on the calling
     * thread straight away, so the frame may go out before the boxes are redrawn.
     */
    override fun onSettingsUpdated() {
        runOnUiThread {
            refreshSelection()
        }
        val navSettingsPrefs = NavSettingsPrefs.getInstance(this)

        NavSettingsFrameBuilder.sendNavigationSettings(this, navSettingsPrefs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_background)
        val bundle = Bundle()
        bundle.putString("screenname", "Sub App Settings 2 screen")
        bundle.putString("header_title", "Background")
        bundle.putString(
            "previous_screen_type",
            "Navigation"
        )
        AppUtils.logEvent("openScreen", bundle)
        // Registers this screen to receive onSettingsUpdated callbacks.
        REApplication.getInstance().setSettingsActionListener(this)
        readIntentTitle()
        setupViews()
    }

    override fun onDestroy() {
        // Passes null so the registration made in onCreate is cleared when the screen is
        // destroyed.
        REApplication.getInstance().setSettingsActionListener(null)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, since a result set
        // after finishing does not reach the caller.
        val intent = Intent()
        setResult(resultCode, intent)
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    private fun readIntentTitle() {
        if (intent != null) {
            title = intent.getStringExtra("title").toString()
        }
    }

    private fun setupViews() {
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView_background)
        titleBarView.setTitleBar(this, R.drawable.ic_titlebar_back, title)
        autoCheckBox = findViewById(R.id.cbAuto)
        darkCheckBox = findViewById(R.id.cbDark)

        autoCheckBox.setOnClickListener(this)
        darkCheckBox.setOnClickListener(this)

        // Both boxes start unchecked, and only the one matching the stored value is checked below.
        // A value other than AUTO or DARK therefore leaves both unchecked and logs a null
        // eventLabel.
        autoCheckBox.setChecked(false)
        darkCheckBox.setChecked(false)

        val selectedGline = viewModel.background
        var selectedSettings: String? = null;
        // Saves the stored background again and maps it to a readable label for analytics.
        if (selectedGline == "AUTO") {
            autoCheckBox.setChecked(true)
            viewModel.setBackground("AUTO")
            selectedSettings = "Auto"
        } else if (selectedGline == "DARK") {
            darkCheckBox.setChecked(true)
            viewModel.setBackground("DARK")
            selectedSettings = "Dark Theme"
        }
        // Logged on every creation, so it reports the current choice rather than a change made by
        // the user.
        val bundle = Bundle()
        bundle.putString(
            "eventCategory",
            "Sub_Settings"
        )
        bundle.putString("eventAction", "Background")
        bundle.putString("eventLabel", selectedSettings)
        bundle.putString("header_title", "Navigation")
        bundle.putString(
            "previous_screen_type",
            "Settings Screen"
        )
        AppUtils.logEvent("Sub_Settings", bundle)
    }

    override fun onClick(v: View?) {
        // The view must be non-null, or !! throws. A checkbox toggles itself before onClick runs,
        // and setting both boxes explicitly overrides that. For example, tapping Auto while it is
        // checked turns it off, then back on, so one box stays checked.
        when (v!!.id) {
            R.id.cbAuto -> {
                trackForDifferentSelection("Auto")
                autoCheckBox.setChecked(true)
                darkCheckBox.setChecked(false)
                viewModel.setBackground("AUTO")
                // The analytics event goes first, then the boxes and the view model change, and
                // the sync is sent last, after the new value is set. A new syncer is created for
                // each tap.
                var clusterSettingsSync = ClusterSettingsSyncer()
                val navSettingsPrefs = NavSettingsPrefs.getInstance(this)

                clusterSettingsSync.sendInfotainmentSync(this, navSettingsPrefs)
            }

            R.id.cbDark -> {
                trackForDifferentSelection("Dark Theme")
                autoCheckBox.setChecked(false)
                darkCheckBox.setChecked(true)
                viewModel.setBackground("DARK")
                var clusterSettingsSync = ClusterSettingsSyncer()
                val navSettingsPrefs = NavSettingsPrefs.getInstance(this)
                clusterSettingsSync.sendInfotainmentSync(this, navSettingsPrefs)
            }
        }

    }

    /**
     * Re-reads the view model's background without saving it again or logging, unlike
     * setupViews.
     */
    private fun refreshSelection() {
        autoCheckBox.setChecked(false)
        darkCheckBox.setChecked(false)
        val selectedGline = viewModel.background
        if (selectedGline == "AUTO") {
            autoCheckBox.setChecked(true)
        } else if (selectedGline == "DARK") {
            darkCheckBox.setChecked(true)
        }
    }

    /**
     * Labels are the display names Auto or Dark Theme, not the stored AUTO or DARK values.
     */
    private fun trackForDifferentSelection(selections: String?) {
        val bundle = Bundle()
        bundle.putString(
            "eventCategory",
            "Setting_Options_Selection"
        )
        bundle.putString("eventAction", "Background")
        bundle.putString("eventLabel", selections)
        bundle.putString("header_title", "Background")
        bundle.putString(
            "previous_screen_type",
            "Navigation"
        )
        AppUtils.logEvent("Setting_Options_Selection", bundle)
    }

}

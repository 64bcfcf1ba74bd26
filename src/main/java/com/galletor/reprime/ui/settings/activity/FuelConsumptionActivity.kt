/*
 * Settings screen where the user picks one of four fuel-consumption units with radio buttons. The
 * choice is stored through NavigationSettingsViewModel and pushed out with an infotainment sync.
 * On create it reads the screen title from the launching intent, registers itself with the
 * application as the settings listener, logs analytics, and checks the button matching the stored
 * unit. Each click checks one button, unchecks the other three, stores the unit and a matching
 * distance unit, then sends the sync. Outside changes arrive through onSettingsUpdated, and both
 * back paths return result code 900000099.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import analytics.AppUtils
import app.bluetooth.transport.NavSettingsFrameBuilder
import app.settings.NavSettingsPrefs
import app.settings2.NavigationSettingsViewModel
import cluster.settings.ClusterSettingsSyncer
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import listeners.SettingsActionListener

class FuelConsumptionActivity : REBaseActivity(), TitleBarView.TitleBarListener,
    View.OnClickListener, SettingsActionListener {

    /**
     * Filled by readIntentTitle before setupViews passes it to the title bar; stays empty if the
     * activity has no intent.
     */
    private var title: String = ""
    /**
     * The four buttons are assigned only in setupViews, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var kmButton: RadioButton
    private lateinit var litersButton: RadioButton
    private lateinit var mpgUkButton: RadioButton
    private lateinit var mpgUsButton: RadioButton
    /**
     * Created lazily on first access and scoped to this activity.
     */
    private val viewModel by viewModels<NavigationSettingsViewModel>()

    /**
     * Shared by the toolbar back button and the system back press so both log the same event.
     */
    private fun trackBackClick() {
        val bundle = Bundle()
        bundle.putString("eventCategory", "Setting_Options_Selection")
        bundle.putString("eventAction", "Back Clicked")
        bundle.putString("header_title", "Fuel Consumption")
        bundle.putString("previous_screen_type", "General")

        AppUtils.logEvent("Setting_Options_Selection", bundle)
    }

    private fun readIntentTitle() {
        if (intent != null) {
            // The template turns a missing extra into the literal text "null" rather than leaving
            // the title empty.
            title = "${intent.getStringExtra("title")}"
        }
    }

    private fun setupViews() {
        findViewById<TitleBarView>(R.id.titleBarView_screen_type).setTitleBar(
            this,
            R.drawable.ic_back,
            title
        )
        kmButton = findViewById(R.id.rbKm)
        litersButton = findViewById(R.id.rbl)
        mpgUkButton = findViewById(R.id.rbmpg)
        mpgUsButton = findViewById(R.id.rbmpgus)
        // Clearing all four first means only the matched unit ends up checked, and an unknown
        // stored value leaves none checked.
        kmButton.isChecked = false
        litersButton.isChecked = false
        mpgUkButton.isChecked = false
        mpgUsButton.isChecked = false
        // Maps the stored code to the label sent as eventLabel and writes the same code back. For
        // example, "MPG_UK" checks the UK button and yields "mpg(UK)". An unrecognised code gives
        // a null label.
        val selectedValue = when (viewModel.fuelConsumption) {
            "KM_LTR" -> {
                kmButton.isChecked = true
                viewModel.setFuelConsumption("KM_LTR")
                "Km/L"
            }
            "MPG_UK" -> {
                mpgUkButton.isChecked = true
                viewModel.setFuelConsumption("MPG_UK")
                "mpg(UK)"
            }
            "MPG_US" -> {
                mpgUsButton.isChecked = true
                viewModel.setFuelConsumption("MPG_US")
                "mpg(US)"
            }
            "LTR_100KM" -> {
                litersButton.isChecked = true
                viewModel.setFuelConsumption("LTR_100KM")
                "L/100km"
            }
            else -> null
        }
        val bundle = Bundle()
        bundle.putString("eventCategory", "Sub_Settings")
        bundle.putString("eventAction", "Fuel Consumption")
        bundle.putString("eventLabel", selectedValue)
        bundle.putString("header_title", "General")
        bundle.putString("previous_screen_type", "Settings Screen")

        AppUtils.logEvent("Sub_Settings", bundle)
        // All four buttons share this activity's onClick, which branches on the view id.
        litersButton.setOnClickListener(this)
        kmButton.setOnClickListener(this)
        mpgUkButton.setOnClickListener(this)
        mpgUsButton.setOnClickListener(this)
    }

    /**
     * Uses the same display labels as setupViews, so selection events and screen-open events
     * report units alike.
     */
    fun trackOptionSelected(value: String) {
        val bundle = Bundle()
        bundle.putString("eventCategory", "Setting_Options_Selection")
        bundle.putString("eventAction", "Fuel Consumption")
        bundle.putString("eventLabel", value)
        bundle.putString("header_title", "Fuel Consumption")
        bundle.putString("previous_screen_type", "General")
        AppUtils.logEvent("Setting_Options_Selection", bundle)
    }

    override fun onNavigationClick() {
        trackBackClick()
        val intent = Intent()
        // Returns the same result code as onBackPressed with an empty intent, so the caller can
        // treat both exits alike.
        setResult(900000099, intent)
        finish()
        // Called after finish so the closing uses the slide-down exit animation instead of the
        // default one.
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onBackPressed() {
        trackBackClick()
        val intent = Intent()
        // The result is set before the base call finishes the activity, so the caller gets it.
        setResult(900000099, intent)
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onClick(p0: View?) {
        // The !! throws if the view is null. Ids other than the four buttons match no branch and
        // change nothing.
        when (p0!!.id) {
            R.id.rbKm -> {
                trackOptionSelected("Km/L")
                // Each branch sets all four states explicitly so exactly one unit stays checked.
                litersButton.isChecked = false
                kmButton.isChecked = true
                mpgUkButton.isChecked = false
                mpgUsButton.isChecked = false
                viewModel.setFuelConsumption("KM_LTR")
                // Km/L and L/100km both set the distance unit to KILOMETER, and both mpg options
                // set MILES.
                viewModel.setSpeedDistance("KILOMETER")
                // A fresh syncer is created per click and called only after both view-model
                // writes, passing the shared NavSettingsPrefs instance.
                ClusterSettingsSyncer().sendInfotainmentSync(
                    this,
                    NavSettingsPrefs.getInstance(
                        this
                    )
                )
            }
            R.id.rbl -> {
                trackOptionSelected("L/100km")
                litersButton.isChecked = true
                kmButton.isChecked = false
                mpgUkButton.isChecked = false
                mpgUsButton.isChecked = false
                viewModel.setFuelConsumption("LTR_100KM")
                viewModel.setSpeedDistance("KILOMETER")
                ClusterSettingsSyncer().sendInfotainmentSync(
                    this,
                    NavSettingsPrefs.getInstance(
                        this
                    )
                )
            }
            R.id.rbmpg -> {
                trackOptionSelected("mpg(UK)")
                litersButton.isChecked = false
                kmButton.isChecked = false
                mpgUkButton.isChecked = true
                mpgUsButton.isChecked = false
                viewModel.setFuelConsumption("MPG_UK")
                viewModel.setSpeedDistance("MILES")
                ClusterSettingsSyncer().sendInfotainmentSync(
                    this,
                    NavSettingsPrefs.getInstance(
                        this
                    )
                )
            }
            R.id.rbmpgus -> {
                trackOptionSelected("mpg(US)")
                litersButton.isChecked = false
                kmButton.isChecked = false
                mpgUkButton.isChecked = false
                mpgUsButton.isChecked = true
                viewModel.setFuelConsumption("MPG_US")
                viewModel.setSpeedDistance("MILES")
                ClusterSettingsSyncer().sendInfotainmentSync(
                    this,
                    NavSettingsPrefs.getInstance(
                        this
                    )
                )
            }
        }
    }

    /**
     * Order matters: readIntentTitle must run before setupViews, which hands the title to the
     * title bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fuel_consumption)
        // From this point the application can call onSettingsUpdated on this activity until
        // onDestroy clears it.
        REApplication.getInstance().registerSettingsListener(this@FuelConsumptionActivity)
        val bundle = Bundle()
        bundle.putString("screenname", "Sub App Settings 2 screen")
        bundle.putString("header_title", "Fuel Consumption")
        bundle.putString("previous_screen_type", "General")
        AppUtils.logEvent("openScreen", bundle)
        readIntentTitle()
        setupViews()
    }

    override fun onSettingsUpdated() {
        // Refresh the selected option from the stored value, then send the settings on
        System.out.println("Testing = Fuel Consumption Activity")
        // Button changes are posted to the main thread. If this callback runs on another thread,
        // the frame send below may happen before the buttons change.
        runOnUiThread {
            kmButton.isChecked = false
            litersButton.isChecked = false
            mpgUkButton.isChecked = false
            mpgUsButton.isChecked = false

            // Unlike setupViews, this only reflects the stored value; it neither writes it back
            // nor logs analytics.
            when (viewModel.fuelConsumption) {
                "KM_LTR" -> { kmButton.isChecked = true }
                "MPG_UK" -> { mpgUkButton.isChecked = true }
                "MPG_US" -> { mpgUsButton.isChecked = true }
                "LTR_100KM" -> { litersButton.isChecked = true }
                else -> {}
            }
        }
        // Sends the navigation settings frame from the shared prefs instance each time a settings
        // update arrives.
        NavSettingsFrameBuilder.sendNavigationSettings(this, NavSettingsPrefs.getInstance(this))
    }

    override fun onDestroy() {
        // Passes null to the same registration call used in onCreate, before the base teardown
        // runs.
        REApplication.getInstance().registerSettingsListener(null)
        super.onDestroy()
    }
}

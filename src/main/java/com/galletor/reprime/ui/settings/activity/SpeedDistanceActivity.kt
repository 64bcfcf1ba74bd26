/*
 * Lets the user choose kilometres or miles as the distance unit, and then a matching
 * fuel-consumption unit. On creation the activity logs a screen-open event, reads its title from
 * the intent, checks the radio button for the unit held by NavigationSettingsViewModel and writes
 * that unit back. A radio tap saves the new unit and logs it, opens a bottom sheet of fuel units
 * for that unit, and calls ClusterSettingsSyncer. Each sheet option saves its fuel unit and syncs
 * again. Both exit paths return result 900000099, which SystemActivity matches to redraw its list.
 */
package com.galletor.reprime.ui.settings.activity

import preferences.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.binding.BaseLayoutBinding2
import app.binding.FuelKmsSheetBinding
import app.binding.RoutePanelBinding
import cluster.settings.ClusterSettingsSyncer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import listeners.SettingsActionListener
import app.bluetooth.transport.NavSettingsFrameBuilder
import app.settings.NavSettingsPrefs
import analytics.AppUtils
import app.settings2.NavigationSettingsViewModel

/**
 * Acts as its own title-bar listener (back arrow), click listener for both radio buttons, and
 * receiver of settings-update callbacks.
 */
class SpeedDistanceActivity : REBaseActivity(), TitleBarView.TitleBarListener,
    View.OnClickListener, SettingsActionListener {

    /**
     * Stays empty until readTitle runs, so setupViews must come after it.
     */
    private var title: String = ""
    private lateinit var binding: RoutePanelBinding
    private val viewModel: NavigationSettingsViewModel by viewModels()
    private lateinit var rbKm: RadioButton
    private lateinit var rbMiles: RadioButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's binding is kept in a field. Setting the lifecycle owner lets LiveData
        // expressions in the layout follow this activity's lifecycle.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speed_distance)
        binding.lifecycleOwner = this
        // Paired with registerActivity(null) in onDestroy.
        REApplication.getInstance().registerActivity(this)
        val bundle = Bundle()
        bundle.putString("screenname", "Sub App Settings 2 screen")
        bundle.putString("header_title", "Distance")
        bundle.putString("previous_screen_type", "General")
        AppUtils.trackEvent(
            "openScreen",
            bundle
        )
        // setupViews passes title to the title bar, so readTitle has to run first.
        readTitle()
        setupViews()

    }

    private fun sendBackEvent() {
        val bundle = Bundle()
        bundle.putString("eventCategory", "Setting_Options_Selection")
        bundle.putString("eventAction", "Back Clicked")
        bundle.putString("header_title", "Distance")
        bundle.putString("previous_screen_type", "General")
        AppUtils.trackEvent(
            "Setting_Options_Selection",
            bundle
        )
    }

    private fun readTitle() {
        if (intent != null) {
            // With no "title" extra, getStringExtra returns null, and toString on that gives the
            // text "null".
            title = intent.getStringExtra("title").toString()
        }

    }

    private fun setupViews() {

        findViewById<TitleBarView>(R.id.titleBarView_screen_type).setTitleBar(
            this,
            R.drawable.ic_titlebar_back, title
        )
        rbKm = findViewById<RadioButton>(R.id.rbKm)
        rbMiles = findViewById<RadioButton>(R.id.rbMiles)
        // Both are cleared first, so a stored value other than "KILOMETER" or "MILES" leaves
        // neither button checked.
        rbKm.isChecked = false
        rbMiles.isChecked = false

        val value = viewModel.speedDistance
        var eventLabel: String? = null
        // The stored unit is saved again. If it matches neither string,
        // eventLabel stays null and the event is sent with a null label.
        if (value == "KILOMETER") {
            rbKm.isChecked = true
            viewModel.setSpeedDistance("KILOMETER")
            eventLabel = "Kilometers"
        } else if (value == "MILES") {
            rbMiles.isChecked = true
            viewModel.setSpeedDistance("MILES")
            eventLabel = "Miles"
        }

        val bundle = Bundle()
        bundle.putString("eventCategory", "Sub_Settings")
        bundle.putString("eventAction", "Distance")
        bundle.putString("eventLabel", eventLabel)
        bundle.putString("header_title", "General")
        bundle.putString("previous_screen_type", "Settings Screen")
        AppUtils.trackEvent(
            "Sub_Settings",
            bundle
        )


        //Click Listener
        rbMiles.setOnClickListener(this)
        rbKm.setOnClickListener(this)


    }

    /**
     * This callback's thread is not fixed here, so the radio updates are posted to the UI thread.
     * The frame send below runs straight away and does not wait for that posted block.
     */
    override fun onSettingsUpdated() {
        println("Testing = SpeedDistanceActivity")
        runOnUiThread {
            rbKm.isChecked = false
            rbMiles.isChecked = false
            val value = viewModel.speedDistance
            if (value == "KILOMETER") {
                rbKm.isChecked = true
            } else if (value == "MILES") {
                rbMiles.isChecked = true

            }
        }
        // Settings are read fresh from NavSettingsPrefs on each update and passed to
        // NavSettingsFrameBuilder.
        val sp =
            NavSettingsPrefs.getInstance(
                this
            )
        NavSettingsFrameBuilder.sendNavigationSettings(this, sp)
    }

    override fun onNavigationClick() {
        sendBackEvent()
        val returnIntent = Intent()
        // The result is set before finish so the caller's onActivityResult receives 900000099.
        setResult(900000099, returnIntent)
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onBackPressed() {
        sendBackEvent()
        val returnIntent = Intent()
        setResult(900000099, returnIntent)
        // setResult has to come before super.onBackPressed, because that call finishes the
        // activity.
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onClick(view: View?) {
        // Only the two radio ids are handled; a click from any other view does nothing.
        when (view!!.id) {

            R.id.rbKm -> {
                rbMiles.isChecked = false
                rbKm.isChecked = true
                sendDistanceSelectedEvent("Kilometer")
                // The distance unit is saved before the sheet opens, so it stays saved whichever
                // fuel unit is picked next.
                viewModel.setSpeedDistance("KILOMETER")
                showKmSheet()
                AnalyticsLogger.getInstance().logEvent(
                    REApplication.getAppContext(),
                    "speeddistance",
                    "KILOMETER"
                )
                // A new syncer is created on each tap and given the current NavSettingsPrefs
                // instance.
                ClusterSettingsSyncer().sendInfotainmentSync(this,  NavSettingsPrefs.getInstance( this@SpeedDistanceActivity))
            }

            R.id.rbMiles -> {
                rbMiles.isChecked = true
                rbKm.isChecked = false
                sendDistanceSelectedEvent("Miles")
                viewModel.setSpeedDistance("MILES")
                showMilesSheet()
                AnalyticsLogger.getInstance().logEvent(
                    REApplication.getAppContext(),
                    "speeddistance",
                    "MILES"
                )
                ClusterSettingsSyncer().sendInfotainmentSync(this,  NavSettingsPrefs.getInstance( this@SpeedDistanceActivity))
            }


        }

    }

    /**
     * Analytics for Selected Distance
     */
    private fun sendDistanceSelectedEvent(value: String) {

        val bundle = Bundle()
        bundle.putString("eventCategory", "Setting_Options_Selection")
        bundle.putString("eventAction", "Distance")
        bundle.putString("eventLabel", value)
        bundle.putString("header_title", "Distance")
        bundle.putString("previous_screen_type", "General")
        AppUtils.trackEvent(
            "Setting_Options_Selection",
            bundle
        )

    }

    /**
     * A new dialog is built on every call. Because it is not cancelable, only the two option rows
     * can close it.
     */
    private fun showKmSheet() {
        val dialog = BottomSheetDialog(this)
        val bottomSheetDialog = DataBindingUtil.inflate<FuelKmsSheetBinding>(
            layoutInflater, R.layout.bottom_sheet_dialog_fuel_consumption_kms,
            null,
            false
        )

        dialog.setContentView(bottomSheetDialog.root)
        // Each option logs, then saves its fuel unit, then syncs, then dismisses, in that order.
        bottomSheetDialog.kmPerLitreOption.setOnClickListener {
            sendFuelConsumptionEvent("Kilometer_Km/l")
            viewModel.setFuelConsumption("KM_LTR")
            ClusterSettingsSyncer().sendInfotainmentSync(this@SpeedDistanceActivity,  NavSettingsPrefs.getInstance( this@SpeedDistanceActivity))
            dialog.dismiss()
        }
        bottomSheetDialog.litresPer100KmOption.setOnClickListener {
            sendFuelConsumptionEvent("Kilometer_l/100km")
            viewModel.setFuelConsumption("LTR_100KM")
            ClusterSettingsSyncer().sendInfotainmentSync(this@SpeedDistanceActivity,  NavSettingsPrefs.getInstance( this@SpeedDistanceActivity))
            dialog.dismiss()
        }

        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Shared by both sheets. The label prefix tells them apart, for example "Kilometer_Km/l"
     * against "miles_mpg(UK)".
     */
    fun sendFuelConsumptionEvent(value: String) {

        val bundle = Bundle()
        bundle.putString("eventCategory", "Setting_Options_Selection")
        bundle.putString("eventAction", "Fuel Consumption")
        bundle.putString("eventLabel", value)
        bundle.putString("header_title", "Distance")
        bundle.putString("previous_screen_type", "General")
        AppUtils.trackEvent(
            "Setting_Options_Selection",
            bundle
        )

    }

    /**
     * Mirrors showKmSheet. Here the binding's titleText and subtitleText views are the tap targets
     * for the UK and US mpg options.
     */
    private fun showMilesSheet() {
        val dialog = BottomSheetDialog(this)
        val bottomSheetDialog = DataBindingUtil.inflate<BaseLayoutBinding2>(
            layoutInflater, R.layout.bottom_sheet_dialog_fuel_consumption_miles,
            null,
            false
        )

        dialog.setContentView(bottomSheetDialog.root)
        bottomSheetDialog.titleText.setOnClickListener {
            sendFuelConsumptionEvent("miles_mpg(UK)")
            viewModel.setFuelConsumption("MPG_UK")
            ClusterSettingsSyncer().sendInfotainmentSync(this@SpeedDistanceActivity,  NavSettingsPrefs.getInstance( this@SpeedDistanceActivity))
            dialog.dismiss()
        }
        bottomSheetDialog.subtitleText.setOnClickListener {
            sendFuelConsumptionEvent("miles_mpg(US)")
            viewModel.setFuelConsumption("MPG_US")
            ClusterSettingsSyncer().sendInfotainmentSync(this@SpeedDistanceActivity,  NavSettingsPrefs.getInstance( this@SpeedDistanceActivity))
            dialog.dismiss()
        }


        // Back presses and outside taps do not close the sheet, so a fuel unit must be chosen.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Clears the registration made in onCreate before the activity is destroyed.
     */
    override fun onDestroy() {
        REApplication.getInstance().registerActivity(null)
        super.onDestroy()
    }
}

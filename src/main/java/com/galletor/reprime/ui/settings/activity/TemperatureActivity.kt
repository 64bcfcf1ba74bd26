/*
 * Lets the user choose Celsius or Fahrenheit as the temperature unit, keeping the choice in
 * NavigationSettingsViewModel. On creation the activity registers itself as the application's
 * settings action listener and logs an open-screen event. It then checks the radio button that
 * matches the stored unit and queues that unit's frame on the connection manager. A click stores
 * the new unit in the view model and runs an infotainment sync through ClusterSettingsSyncer. When
 * settings change elsewhere, onSettingsUpdated redraws the buttons on the UI thread and resends
 * the navigation settings. The listener set in onCreate is cleared again in onDestroy.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import analytics.AppUtils
import cluster.settings.ClusterSettingsSyncer
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import listeners.SettingsActionListener
import app.navigation5.NavigationUtils
import app.settings.NavSettingsPrefs
import app.bluetooth.transport.NavSettingsFrameBuilder
import app.settings2.NavigationSettingsViewModel

class TemperatureActivity :REBaseActivity() ,View.OnClickListener ,TitleBarView.TitleBarListener,SettingsActionListener {

    private lateinit var rbFah: RadioButton
    private lateinit var rbCel: RadioButton
    private var title: String = ""
    private val viewModel: NavigationSettingsViewModel by viewModels()

    /**
     * Both exit paths, the title-bar back and the system back, call this, so each back action logs
     * the same event.
     */
    private fun sendTrackerBackClick() {
        val eventAttribute = Bundle()
        eventAttribute.putString("eventCategory", "Setting_Options_Selection")
        eventAttribute.putString("eventAction", "Back Clicked")
        eventAttribute.putString("header_title", "Temperature")
        eventAttribute.putString("previous_screen_type", "General")
        AppUtils.logEvent("Setting_Options_Selection", eventAttribute)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_temperature)
        // Registering here lets the application call onSettingsUpdated on this activity; onDestroy
        // sets it back to null.
        REApplication.getInstance().setSettingsActionListener(this)

        val eventAttribute = Bundle()
        eventAttribute.putString("screenname", "Sub App Settings 2 screen")
        eventAttribute.putString("header_title", "Temperature")
        eventAttribute.putString("previous_screen_type", "General")
        AppUtils.logEvent("openScreen", eventAttribute)

        readTitleFromIntent()
        setupViews()
    }

    private fun readTitleFromIntent() {
        if (intent != null)
            // If the extra is missing, toString() on null returns the text "null", and that
            // becomes the title.
            title = intent.getStringExtra("title").toString()
    }

    private fun setupViews() {
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView_screen_type)
        titleBarView.setTitleBar(this, R.drawable.ic_back, title)
        rbCel = findViewById(R.id.rbCel)
        rbFah = findViewById(R.id.rbFah)
        // Both buttons are cleared first, so a stored value that matches neither string leaves
        // nothing checked.
        rbCel.isChecked = false
        rbFah.isChecked = false
        // This is the readable label for the analytics event below, and it stays null when the
        // stored value matches neither branch.
        var temperature:String? = null
        // The stored unit is also pushed to the connected device
        if(viewModel.temperature == "CELCIUS") {
            rbCel.isChecked = true
            viewModel.setTemperature("CELCIUS")
            // The frame is chosen by branch: additionalFrame1 for Celsius and additionalFrame2 for
            // Fahrenheit, hex-decoded to bytes before it is queued.
            REApplication.getInstance().getConnectionManager().queueMessage(NavigationUtils.hexToBytes(NavSettingsFrameBuilder. additionalFrame1));

            temperature = "Celcius"
        } else  if(viewModel.temperature == "FARENHEIT") {
            rbFah.isChecked = true
            viewModel.setTemperature("FARENHEIT")
            REApplication.getInstance().getConnectionManager().queueMessage(NavigationUtils.hexToBytes(NavSettingsFrameBuilder. additionalFrame2));

            temperature = "Farenheit"
        }
        // This runs on every creation, with eventLabel set to "Celcius", "Farenheit" or null.
        val eventAttribute = Bundle()
        eventAttribute.putString("eventCategory", "Sub_Settings")
        eventAttribute.putString("eventAction", "Temperature" )
        eventAttribute.putString("eventLabel", temperature)
        eventAttribute.putString("header_title", "General")
        eventAttribute.putString("previous_screen_type", "Settings Screen")
        AppUtils.logEvent("Sub_Settings", eventAttribute)

        // Both buttons share onClick, which dispatches on the view id.
        rbFah.setOnClickListener(this)
        rbCel.setOnClickListener(this)
    }
    /**
     * This re-reads the stored unit and only updates the check marks; unlike setupViews it queues
     * no frame and logs nothing.
     */
    private fun refreshSelection(activity: TemperatureActivity) {
        activity.rbCel.isChecked = false
        activity.rbFah.isChecked = false
        if(viewModel.temperature == "CELCIUS") {
            activity.rbCel.isChecked = true
        } else  if(viewModel.temperature == "FARENHEIT") {
            activity.rbFah.isChecked = true
        }
    }

    override fun onSettingsUpdated() {

        System.out.println("Testing = TemperatureActivity")

        // runOnUiThread makes the radio button changes run on the main thread, whatever thread
        // calls onSettingsUpdated.
        runOnUiThread {
            refreshSelection(this)
        }


        // This send is not inside the runOnUiThread block, so it runs on the calling thread right
        // away.
        NavSettingsFrameBuilder.sendNavigationSettings(this, NavSettingsPrefs.getInstance(this))
    }

    /**
     * The label uses the spellings "Celsius" and "Fahrenheit", which differ from the stored values
     * and from the labels setupViews logs.
     */
    fun trackSelection(temperature: String){
        val eventAttribute = Bundle()
        eventAttribute.putString("eventCategory", "Setting_Options_Selection")
        eventAttribute.putString("eventAction", "Temperature")
        eventAttribute.putString("eventLabel", temperature)
        eventAttribute.putString("header_title", "Temperature")
        eventAttribute.putString("previous_screen_type", "General")
        AppUtils.logEvent("Setting_Options_Selection", eventAttribute)
    }

    override fun onClick(view: View?) {
        // A null view throws here, and ids other than the two buttons fall through with no effect.
        when(view!!.id) {
            R.id.rbCel -> {
                trackSelection(
                    "Celsius")
                // Both buttons are set explicitly, so exactly one stays checked after the click.
                rbFah.isChecked = false
                rbCel.isChecked = true
                viewModel.setTemperature("CELCIUS")
                // The sync starts only after setTemperature, and a new syncer is made on each
                // click; no connection-manager frame is queued on this path.
                ClusterSettingsSyncer().sendInfotainmentSync(this, NavSettingsPrefs.getInstance(this))
            }
            R.id.rbFah-> {
                trackSelection(
                    "Fahrenheit")
                rbFah.isChecked = true
                rbCel.isChecked = false
                viewModel.setTemperature("FARENHEIT")
                ClusterSettingsSyncer().sendInfotainmentSync(this, NavSettingsPrefs.getInstance(this))

            }
        }
    }

    override fun onNavigationClick() {
        sendTrackerBackClick()
        // The result is set before finish() so the caller receives code 900000099 with an empty
        // Intent.
        setResult(900000099, Intent())
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)

    }

    override fun onBackPressed() {
        sendTrackerBackClick()
        setResult(900000099, Intent())
        // setResult must come first because the default super.onBackPressed finishes the activity.
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onDestroy() {
        // Clearing the listener stops the application from calling back into this activity after
        // it is destroyed.
        REApplication.getInstance().setSettingsActionListener(null)
        super.onDestroy()
    }
}

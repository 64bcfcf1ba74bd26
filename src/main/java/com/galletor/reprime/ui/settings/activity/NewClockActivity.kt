/*
 * Lets the user pick a 12- or 24-hour clock with two radio buttons that mirror the view model's
 * format flag, where true means 24-hour. A tap stores the new format in the view model and then
 * pushes settings through ClusterSettingsSyncer. While the activity is alive, it is registered
 * with the application as its settings listener, so an outside settings update re-syncs the
 * buttons and sends the navigation settings frame. onDestroy clears that registration, and both
 * exits return the same result code.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import app.bluetooth.transport.NavSettingsFrameBuilder
import app.settings.NavSettingsPrefs
import app.settings2.NavigationSettingsViewModel
import cluster.settings.ClusterSettingsSyncer
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import listener.SettingsActionListener

class NewClockActivity : REBaseActivity(), TitleBarView.NavigationListener, View.OnClickListener, SettingsActionListener {
    private lateinit var twelveHourButton: RadioButton
    private lateinit var twentyFourHourButton: RadioButton
    private var title: String = ""
    /**
     * Created lazily and scoped to this activity, so the format flag outlives configuration
     * changes.
     */
    private val viewModel by viewModels<NavigationSettingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newclock)
        // Registers this activity so onSettingsUpdated is called, and onDestroy undoes it.
        REApplication.getInstance().setSettingsActionListener(this)
        readTitleExtra()
        setupViews()
    }
    /**
     * The button update is wrapped in runOnUiThread because views must change on the main thread,
     * and this callback's thread is not fixed here.
     */
    override fun onSettingsUpdated() {
        println("Testing = New Clock Activity")
        runOnUiThread {
            syncRadioButtons(this)
        }
        // This runs on the calling thread and outside runOnUiThread, so the frame can be sent
        // before the buttons are re-synced.
        NavSettingsFrameBuilder.sendNavigationSettings(this, NavSettingsPrefs.getInstance(this))
    }

    private fun readTitleExtra() {
        intent.takeIf { it != null }?.apply {
            // The template turns a missing extra into the text "null" instead of an empty title.
            title = "${getStringExtra("title")}"
        }
    }

    private fun setupViews() {
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView_screen_type)
        titleBarView.setTitleBar(this, R.drawable.ic_titlebar_back, title)

        twelveHourButton = findViewById<RadioButton>(R.id.rb12hr)
        twentyFourHourButton = findViewById<RadioButton>(R.id.rb24hr)

        // Both buttons are cleared and then exactly one is checked, so they never show the same
        // state.
        twelveHourButton.isChecked = false
        twentyFourHourButton.isChecked = false

        if (viewModel.format) {
            // TRUE = 24-hour format
            twentyFourHourButton.isChecked = true
            twelveHourButton.isChecked = false
            // Writes back the value just read, so the view model holds an explicit format from the
            // start.
            viewModel.setFormat(true)
        } else {
            // FALSE = 12-hour format
            twentyFourHourButton.isChecked = false
            twelveHourButton.isChecked = true
            viewModel.setFormat(false)
        }

        twentyFourHourButton.setOnClickListener(this)
        twelveHourButton.setOnClickListener(this)
    }

    /**
     * Re-syncs the radio buttons with the clock format held by the view model.
     */
    private fun syncRadioButtons(activity: NewClockActivity) {
        activity.twelveHourButton.isChecked = false
        activity.twentyFourHourButton.isChecked = false

        if (activity.viewModel.format) {
            // TRUE = 24-hour format
            activity.twentyFourHourButton.isChecked = true
            activity.twelveHourButton.isChecked = false
        } else {
            // FALSE = 12-hour format
            activity.twentyFourHourButton.isChecked = false
            activity.twelveHourButton.isChecked = true
        }
    }


    override fun onNavigationClick() {
        // The result must be set before finish, or the caller would not receive it.
        setResult(900000099, Intent())
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onBackPressed() {
        // The back press returns the same result as the title bar button, so the caller sees one
        // outcome for either exit.
        setResult(900000099, Intent())
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onClick(view: View?) {
        // Each branch sets both buttons itself rather than relying on a radio group, stores the
        // new format, and only then syncs.
        when (view!!.id) {
            R.id.rb12hr -> {
                twentyFourHourButton.isChecked = false
                twelveHourButton.isChecked = true
                viewModel.setFormat(false)
                sendInfotainmentSync()

            }

            R.id.rb24hr -> {
                twentyFourHourButton.isChecked = true
                twelveHourButton.isChecked = false
                viewModel.setFormat(true)
                sendInfotainmentSync()
            }

        }
    }

    private fun sendInfotainmentSync() {
        // A new syncer is made on each tap and sent the current navigation preferences.
        ClusterSettingsSyncer().sendInfotainmentSync(this,NavSettingsPrefs.getInstance(this))
    }

    override fun onDestroy() {
        // Unregisters before the activity is destroyed, so no later settings update reaches this
        // instance.
        REApplication.getInstance().setSettingsActionListener(null)
        super.onDestroy()
    }
}

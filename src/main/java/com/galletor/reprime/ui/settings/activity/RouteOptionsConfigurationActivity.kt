/*
 * Displays route-avoidance and vehicle-mode preferences and writes user changes back through
 * RouteSettingsViewModel. onCreate reads the title and info extras, then initViews first restores
 * each control from viewModel.getSettings() and only afterwards attaches listeners, so restoring
 * saved values does not write them straight back. The radio selection maps button tags to
 * route-mode numbers, 3 for two-wheeler and 0 for four-wheeler, and checkSavedMode maps those
 * numbers back to buttons.
 */
package com.galletor.reprime.ui.settings.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import app.viewmodel2.RouteSettingsViewModel
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView

class RouteOptionsConfigurationActivity : REBaseActivity(), TitleBarView.TitleBarListener {

    private val viewModel by viewModels<RouteSettingsViewModel>()

    private var title = ""
    private var info = ""
    private lateinit var rbTwoWheeler: RadioButton
    private lateinit var rbFourWheeler: RadioButton
    private lateinit var modeGroup: RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_route_options_configuration)
        readIntentExtras()
        initViews()
    }

    private fun readIntentExtras() {
        intent?.let {
            // getStringExtra returns null for an absent key, and Kotlin's toString on null yields
            // the text "null", so a missing extra becomes that string rather than staying empty.
            title = it.getStringExtra("title").toString()
            info = it.getStringExtra("info").toString()
        }
    }

    /** Wires the title bar, populates the three route-avoidance switches and
     * two-/four-wheeler radio group from persisted settings, and attaches
     * the listeners that write changes back through [RouteSettingsViewModel]. */
    private fun initViews() {
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView_route_options_conf_settings)
        titleBarView.setTitleBar(this, R.drawable.ic_titlebar_back, title)

        val switchHighways = findViewById<SwitchCompat>(R.id.highways)
        val switchTolls = findViewById<SwitchCompat>(R.id.tolls)
        val switchFerries = findViewById<SwitchCompat>(R.id.ferries)
        rbTwoWheeler = findViewById(R.id.rb_2Mode)
        rbFourWheeler = findViewById(R.id.rb_4Mode)
        modeGroup = findViewById(R.id.rgMode)

        // Restore saved state
        switchHighways.isChecked = viewModel.getSettings().avoidHighways
        switchTolls.isChecked = viewModel.getSettings().avoidTolls
        switchFerries.isChecked = viewModel.getSettings().avoidFerries

        // Restore saved mode to radio group
        checkSavedMode(modeGroup)

        // Listeners
        switchHighways.setOnCheckedChangeListener { _, isChecked ->
            viewModel.getSettings().setAvoidHighways(isChecked)
        }
        switchTolls.setOnCheckedChangeListener { _, isChecked ->
            viewModel.getSettings().setAvoidTolls(isChecked)
        }
        switchFerries.setOnCheckedChangeListener { _, isChecked ->
            viewModel.getSettings().setAvoidFerries(isChecked)
        }

        // Attached after checkSavedMode so the restored selection does not trigger setRouteMode.
        modeGroup.setOnCheckedChangeListener { _, checkedId ->
            val selected = findViewById<View>(checkedId) as RadioButton
            // The button's tag is compared with string resources, so a tag matching neither string
            // leaves the route mode unchanged; for example, a tag equal to the two_wheeler string
            // stores 3.
            val modeTag = selected.tag.toString()

            when (modeTag) {
                getString(R.string.two_wheeler) -> viewModel.setRouteMode(3)
                getString(R.string.four_wheeler) -> viewModel.setRouteMode(0)
            }
        }
    }

    /** For a visible child of the radio group, checks the button matching the
     * persisted route mode (0 = four-wheeler, 3 = two-wheeler). */
    private fun checkSavedMode(modeGroup: RadioGroup) {
        for (i in 0 until modeGroup.childCount) {
            val child = modeGroup.getChildAt(i) as RadioButton
            if (child.visibility == View.VISIBLE) {
                // The first visible child with a saved mode of 0 or 3 checks the matching field
                // button and returns; any other mode, such as 1, checks nothing after scanning
                // every child.
                when (viewModel.getSettings().getRouteMode()) {
                    0 -> {
                        rbFourWheeler.isChecked = true
                        return
                    }
                    3 -> {
                        rbTwoWheeler.isChecked = true
                        return
                    }
                }
            }
        }
    }

    /** Title bar navigation click — closes the screen with a slide-out
     * animation. */
    override fun onNavigationClick() {
        finish()
        // Passing 0 gives the revealed screen no entry animation while this one slides out to the
        // right.
        overridePendingTransition(0, R.anim.slide_out_right)
    }
}

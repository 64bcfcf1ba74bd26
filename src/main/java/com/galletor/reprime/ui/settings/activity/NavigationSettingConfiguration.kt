/*
 * Builds a single-choice screen for one of three settings, chosen by matching the "title" extra,
 * ignoring case, against the day/night mode, audio controls and connected media app strings.
 * populateOptions fills the option labels, and setupViews turns each label into a radio button.
 * checkSavedOption then checks the one equal to the view model's stored value, and only after that
 * is the change listener attached, so later taps are written back by onOptionChecked. A title that
 * matches none of the three leaves the layout's description text and produces no buttons. Leaving
 * the screen returns result code 9999999.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import app.settings2.NavigationSettingsViewModel

class NavigationSettingConfiguration : REBaseActivity(), TitleBarView.NavigationListener {
    private val viewModel by viewModels<NavigationSettingsViewModel>()
    private lateinit var settingsRecyclerView: RecyclerView
    private var title = ""
    private var info = ""
    /**
     * Labels for the chosen setting; their order is the order of the radio buttons.
     */
    private var options: ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nav_configuration)
        readIntentExtras()
        setupViews()
    }

    private fun readIntentExtras() {
        intent?.let {
            title = it.getStringExtra("title").toString()
            info = it.getStringExtra("info").toString()
        }
    }

    private fun setupViews() {
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView_navigation_conf_settings)
        titleBarView.setTitleBar(this, R.drawable.back, title)
        settingsRecyclerView = findViewById(R.id.rv_preferred_mode_settings)
        val preferredMode = findViewById<TextView>(R.id.tv_preferred_mode)
        // With no else branch, an unmatched title keeps whatever text the layout gives this view.
        when {
            title.equals(getString(R.string.day_night_mode), true) -> {
                preferredMode.text = getString(R.string.day_night_mode_des)
            }
            title.equals(getString(R.string.audio_controls), true) -> {
                preferredMode.text = getString(R.string.audio_control_des)
            }
            title.equals(getString(R.string.connected_media_app), true) -> {
                preferredMode.text = getString(R.string.media_des)
            }
        }
        // Must run before the loop below, which creates one button per entry in options.
        populateOptions()

        val radioGroup = findViewById<View>(R.id.radio_group) as RadioGroup
        radioGroup.orientation = RadioGroup.VERTICAL

        // Buttons get no explicit id; RadioGroup assigns a generated one when each is added, and
        // onOptionChecked uses that id to find the tapped button.
        for (i in options.indices) {
            val radioButton = RadioButton(this)
            val params =
                RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // setMargins takes pixels, so this 25 is not scaled by screen density.
            params.setMargins(25, 25, 25, 25)
            radioButton.layoutParams = params

            // Disabled and enabled states both map to white, so the circle stays white either way.
            var colorStateList = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(Color.WHITE, Color.WHITE)
            )
            radioButton.buttonTintList = colorStateList
            radioButton.text = "" + options[i]
            radioButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                applicationContext.resources.getDimension(R.dimen._12ssp)
            )
            radioButton.setTextColor(ContextCompat.getColorStateList(applicationContext, R.color.white))
            radioButton.typeface = Typeface.create("roboto", Typeface.NORMAL)
            // Right-to-left direction places the radio circle at the right end of the row.
            radioButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
            radioGroup.addView(radioButton)

        }

        // Runs before the listener is attached, so checking the saved option does not call a
        // setter and rewrite the same value.
        checkSavedOption(radioGroup)

        radioGroup.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            onOptionChecked(group, checkedId)
        })

    }

    private fun onOptionChecked(group: RadioGroup?, checkedId: Int) {
        val rb: RadioButton = findViewById<View>(checkedId) as RadioButton

        when {
            title.equals(getString(R.string.day_night_mode), true) -> {
                // The button's label text is what gets stored, which is why checkSavedOption can
                // compare labels directly with the stored value.
                viewModel.setMode(rb.getText().toString())
            }
            title.equals(getString(R.string.audio_controls), true) -> {
                viewModel.setControl(rb.getText().toString())
            }
            title.equals(getString(R.string.connected_media_app), true) -> {
                viewModel.setMedia(rb.getText().toString())
            }
        }
    }

    // Checks the first visible option that matches the stored value
    private fun checkSavedOption(group: RadioGroup) {
        val count = group.childCount

        for (i in 0 until count) {
            val btn = group.getChildAt(i) as RadioButton
            val text = btn.text
            if (btn.visibility == View.VISIBLE) {
                when {
                    title.equals(getString(R.string.day_night_mode), true) -> {
                        // Example: with the stored mode equal to the night label, index 0
                        // (automatic) and index 1 (day) fail, index 2 is checked and break ends
                        // the loop; if nothing matches, no button is checked.
                        if (text == viewModel.mode) {
                            btn.isChecked = true
                            break
                        }

                    }
                    title.equals(getString(R.string.audio_controls), true) -> {
                        if (text == viewModel.getControl()) {
                            btn.isChecked = true
                            break
                        }
                    }
                    title.equals(getString(R.string.connected_media_app), true) -> {
                        if (text == viewModel.getMedia()) {
                            btn.isChecked = true
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends to options rather than replacing it; setupViews calls it once, so each label appears
     * once.
     */
    private fun populateOptions() {
        when {
            title.equals(getString(R.string.day_night_mode), true) -> {
                options.add(getString(R.string.automatic))
                options.add(getString(R.string.day))
                options.add(getString(R.string.night))
            }
            title.equals(getString(R.string.audio_controls), true) -> {
                options.add(getString(R.string.mute))
                options.add(getString(R.string.alerts_only))
                options.add(getString(R.string.unmute))
            }
            title.equals(getString(R.string.connected_media_app), true) -> {
                options.add(getString(R.string.none))
                options.add(getString(R.string.spotify))
                options.add(getString(R.string.jio_saavn))
            }
        }
    }

    override fun onNavigationClick() {
        // The result is set before finish so the caller receives 9999999; the 0 means no enter
        // animation for the screen shown next.
        setResult(9999999, Intent())
        finish()
        overridePendingTransition(0, R.anim.slide_out_right)
    }

    override fun onBackPressed() {
        setResult(9999999, Intent())
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_right)
    }
}

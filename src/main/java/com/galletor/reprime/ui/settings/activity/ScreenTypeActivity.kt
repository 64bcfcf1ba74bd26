/*
 * Shows a settings screen where the user picks one of two screen types with a pair of radio
 * buttons. onCreate reads the title from the launching intent, then setupViews builds the title
 * bar, checks the button matching the view model's current screenType and wires both buttons to
 * onClick. Each click checks one button, unchecks the other and passes the matching string
 * resource to setScreenType.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import app.settings2.NavigationSettingsViewModel
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView

class ScreenTypeActivity : REBaseActivity(), TitleBarView.TitleBarListener, View.OnClickListener {

    private var title = ""
    private val viewModel by viewModels<NavigationSettingsViewModel>()
    private lateinit var analogButton: RadioButton
    private lateinit var mapButton: RadioButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_screen_type)
        // Must run before setupViews, because the title bar reads title when it is built.
        loadTitle()
        setupViews()
    }

    private fun loadTitle() {
        if (intent != null) {
            // The string template turns a missing extra into the text "null" rather than leaving
            // title empty.
            this.title = "${intent.getStringExtra("title")}"
        }
    }

    private fun setupViews() {
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView_screen_type)
        titleBarView.setTitleBar(
            this,
            R.drawable.ic_path,
            title
        )
        analogButton = findViewById(R.id.rbAnalog)
        mapButton = findViewById(R.id.rbMap)

        // Both start unchecked, so a screenType equal to neither string leaves nothing selected.
        analogButton.isChecked = false
        mapButton.isChecked = false

        val screenType = viewModel.screenType
        // Matches against the current string resources, so a stored value only selects a button if
        // it equals that resource text exactly.
        when (screenType) {
            getString(R.string.analog_screen) -> {
                analogButton.isChecked = true
            }

            getString(R.string.digital_map_screen) -> {
                mapButton.isChecked = true
            }
        }

        mapButton.setOnClickListener(this)
        analogButton.setOnClickListener(this)
    }

    override fun onNavigationClick() {
        // Uses the same result code and empty intent as onBackPressed, so the caller gets one
        // outcome for either way out.
        setResult(9009999, Intent())
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onBackPressed() {
        setResult(9009999, Intent())
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rbAnalog -> {
                // Sets both states so that exactly one button stays checked after a click.
                mapButton.isChecked = false
                analogButton.isChecked = true
                val language = getString(R.string.analog_screen)
                viewModel.setScreenType(language)
            }

            R.id.rbMap -> {
                mapButton.isChecked = true
                analogButton.isChecked = false
                val language = getString(R.string.digital_map_screen)
                viewModel.setScreenType(language)
            }
        }
    }
}

/*
 * Lets the user step a brightness level with a seek bar and minus/plus buttons, and writes each
 * change through NavigationSettingsViewModel.setBrightness. The progress field mirrors the bar's
 * value and is loaded from viewModel.brightness before the bar's listener is attached. Leaving by
 * the title bar or by back returns the same result code with an empty intent.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import androidx.activity.viewModels
import app.settings2.NavigationSettingsViewModel
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView

class BrightnessActivity : REBaseActivity(), TitleBarView.TitleBarListener, View.OnClickListener {
    private var title: String = ""
    private lateinit var seekBar: SeekBar
    private val viewModel: NavigationSettingsViewModel by viewModels()
    /**
     * The value 3 never reaches the bar, because initViews replaces it with viewModel.brightness
     * first.
     */
    private var progress = 3
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brightness)
        loadTitle()
        initViews()
    }

    private fun loadTitle() {
        if (intent != null) {
            // A missing extra gives null, and toString() turns it into the text "null" rather than
            // an empty title.
            title = intent.getStringExtra("title").toString()
        }
    }

    private fun initViews() {
        val titleBar: TitleBarView = findViewById(R.id.titleBarView_brightness)
        titleBar.setTitleBar(this, R.drawable.ic_titlebar_back, title)
        seekBar = findViewById(R.id.seekBar)
        val btnminus: Button = findViewById(R.id.btnMinus)
        val btnPlus: Button = findViewById(R.id.btnPlus)
        btnPlus.setOnClickListener(this)
        btnminus.setOnClickListener(this)
        progress = viewModel.brightness
        // Set before the listener is attached, so loading the stored value does not write it back
        // through setBrightness.
        seekBar.progress = progress
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This runs for drags and also for the seekBar.progress assignments in onClick, so
            // progress keeps the bar's latest value.
            override fun onProgressChanged(seekBar: SeekBar, progressValue: Int, fromUser: Boolean) {
                progress = progressValue
                viewModel.setBrightness(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    override fun onNavigationClick() {
        val intent = Intent()
        setResult(9009999, intent)
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnMinus -> {
                // Lower clamp: from progress 1, minus gives 0, and a further minus keeps 0 and
                // writes 0 again.
                if (progress <= 0) {
                    seekBar.progress = 0
                    viewModel.setBrightness(0)
                } else {
                    progress--
                    seekBar.progress = progress
                    viewModel.setBrightness(progress)
                }
            }

            R.id.btnPlus -> {
                // Upper clamp: from progress 4, plus gives 5, and a further plus keeps 5 and
                // writes 5 again.
                if (progress >= 5) {
                    seekBar.progress = 5
                    viewModel.setBrightness(5)
                } else {
                    progress++
                    seekBar.progress = progress
                    viewModel.setBrightness(progress)
                }
            }
        }
    }


    override fun onBackPressed() {
        val intent = Intent()
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setResult(9009999, intent)
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }
}

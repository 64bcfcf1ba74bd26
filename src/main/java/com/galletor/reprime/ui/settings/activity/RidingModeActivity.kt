package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import app.settings2.NavigationSettingsViewModel
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import modechange.ModeChangeListener

/**
 * Registered in onCreate as the mode-change listener so the toggle buttons repaint when the saved
 * modes change while this screen is open.
 */
class RidingModeActivity : REBaseActivity(), TitleBarView.TitleBarListener,
    ModeChangeListener {
    /**
     * Defaults to empty so initViews still has a title when the activity has no intent.
     */
    private var title = ""
    private lateinit var btnPerfOn     : Button
    private lateinit var btnPerfOff    : Button
    private lateinit var btnEcoOn      : Button
    private lateinit var btnEcoOff     : Button

    private val viewModel by viewModels<NavigationSettingsViewModel>()

    /**
     * Reads the "title" string extra from the launching intent and caches it
     * for display inside [initViews].
     */
    private fun readTitleFromIntent() {
        if (intent != null) {
            // A missing extra comes back as null, and toString() turns it into the text "null",
            // not an empty title.
            title = intent.getStringExtra("title").toString()
        }
    }

    /**
     * Sets up the title bar, caches the four mode-toggle button references,
     * and paints the currently-saved mode selections.
     */
    private fun initViews() {
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView_ride_mode_settings)
        titleBarView.setTitleBar(this,R.drawable.ic_titlebar_back, title)
        btnPerfOn  = findViewById(R.id.btnPerfOn)
        btnPerfOff = findViewById(R.id.btnPerfOFF)
        btnEcoOn   = findViewById(R.id.btnEcoOn)
        btnEcoOff  = findViewById(R.id.btnEcoOFF)
        // Each pair mirrors one saved boolean, so exactly one button of the pair is selected.
        if(viewModel.prefAbs) {
            btnPerfOn.isSelected = true
            btnPerfOff.isSelected = false
        }
        else {
            btnPerfOn.isSelected = false
            btnPerfOff.isSelected = true
        }
        if(viewModel.ecoAbs) {
            btnEcoOn.isSelected = true
            btnEcoOff.isSelected = false
        }
        else {
            btnEcoOn.isSelected = false
            btnEcoOff.isSelected = true
        }
    }

    /** Title-bar navigation click — sets the result and closes the activity with a pop animation. */
    override fun onNavigationClick() {
        // The caller receives result code 9099999 with an empty Intent, the same as on back press.
        setResult(9099999, Intent())
        finish()
       // Called after finish() so this exit animation replaces the default one.
       overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    /** Standard system back press — closes the activity with the same pop animation. */
    override fun onBackPressed() {
        setResult(9099999, Intent())
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_riding_mode);
        // Registered before initViews, so the callback repaints the same buttons that initViews
        // sets up.
        REApplication.getInstance().setModeChangeListener(this)
        readTitleFromIntent()
        initViews()
    }

    /**
     * Mode change callback. Repaints the button selection state on the
     * UI thread via [runOnUiThread].
     */
    override fun onModeChanged() {
        // The callback may arrive off the main thread, and view state must only change on the UI
        // thread.
        runOnUiThread {
            if(viewModel.prefAbs) {
                btnPerfOn.isSelected = true
                btnPerfOff.isSelected = false
            }
            else {
                btnPerfOn.isSelected = false
                btnPerfOff.isSelected = true
            }
            if(viewModel.ecoAbs) {
                btnEcoOn.isSelected = true
                btnEcoOff.isSelected = false
            }
            else {
                btnEcoOn.isSelected = false
                btnEcoOff.isSelected = true
            }
        }
    }
}

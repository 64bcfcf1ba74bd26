/*
 * Lets the user pick one of four values (odometer, trip 1, trip 2, outside temperature) using four
 * checkboxes that behave like radio buttons, and saves the choice through
 * NavigationSettingsViewModel.setGoldenLine. On creation it reads the title from the intent, wires
 * the boxes and checks the one matching viewModel.goldenLine. Each click rewrites all four boxes
 * and saves the clicked option's string. Leaving by the title bar or the back key sets result code
 * 9009999 with an empty Intent, then plays the exit animation.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.activity.viewModels
import app.settings2.NavigationSettingsViewModel
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView

class GoldenLineActivity: REBaseActivity(), TitleBarView.NavigationListener,View.OnClickListener {

    private val viewModel by viewModels<NavigationSettingsViewModel>()

    private var title : String = ""
    private lateinit var odoCheckBox : CheckBox
    private lateinit var trip1CheckBox : CheckBox
    private lateinit var trip2CheckBox : CheckBox
    private lateinit var tempCheckBox : CheckBox
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_golden_line)
        loadTitle()
        setupViews()
    }

    private fun loadTitle() {
        // Only the intent itself is checked here; title stays empty when there is no intent.
        if(intent != null)
            title = intent.getStringExtra("title").toString()
    }

    private fun setupViews() {
        // The title bar reports back-arrow taps to onNavigationClick because this activity is
        // passed as its listener.
        findViewById<TitleBarView>(R.id.titleBarView_goldenline).setTitleBar(this, R.drawable.ic_back_white, title)
        odoCheckBox = findViewById(R.id.cbODO)
        trip1CheckBox = findViewById(R.id.cbTrip1)
        trip2CheckBox = findViewById(R.id.cbTrip2)
        tempCheckBox = findViewById(R.id.cbTemp)

        odoCheckBox.setOnClickListener(this)
        trip1CheckBox.setOnClickListener(this)
        trip2CheckBox.setOnClickListener(this)
        tempCheckBox.setOnClickListener(this)

        // All boxes are cleared first, so when the saved value matches none of the four strings,
        // nothing is shown as selected.
        odoCheckBox.isChecked = false
        trip1CheckBox.isChecked = false
        trip2CheckBox.isChecked = false
        tempCheckBox.isChecked = false

        // The saved value is compared with the same localized string resources that onClick
        // stores, so the stored text and these resources must stay identical for a box to be
        // checked.
        when(viewModel.goldenLine){
            getString(R.string.odo) -> {
                odoCheckBox.isChecked = true
            }
            getString(R.string.trip_1) -> {
                trip1CheckBox.isChecked = true
            }
            getString(R.string.trip_2) -> {
                trip2CheckBox.isChecked = true
            }
            getString(R.string.outside_temp) -> {
                tempCheckBox.isChecked = true
            }
        }
    }

    override fun onNavigationClick() {
        // result code expected by the calling settings screen
        setResult(9009999, Intent())
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed, which finishes the activity, so it matches
        // the result onNavigationClick returns.
        setResult(9009999, Intent())
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    /**
     * A CheckBox has already toggled itself when this runs, so tapping the checked box would
     * untick it; each branch sets all four states explicitly, keeping exactly one checked, then
     * saves that option's string.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.cbODO -> {
                odoCheckBox.isChecked = true
                trip1CheckBox.isChecked = false
                trip2CheckBox.isChecked = false
                tempCheckBox.isChecked = false
                viewModel.setGoldenLine(getString(R.string.odo))
            }
            R.id.cbTemp -> {
                odoCheckBox.isChecked = false
                trip1CheckBox.isChecked = false
                trip2CheckBox.isChecked = false
                tempCheckBox.isChecked = true
                viewModel.setGoldenLine(getString(R.string.outside_temp))
            }
            R.id.cbTrip1 -> {
                odoCheckBox.isChecked = false
                trip1CheckBox.isChecked = true
                trip2CheckBox.isChecked = false
                tempCheckBox.isChecked = false
                viewModel.setGoldenLine(getString(R.string.trip_1))
            }
            R.id.cbTrip2 -> {
                odoCheckBox.isChecked = false
                trip1CheckBox.isChecked = false
                trip2CheckBox.isChecked = true
                tempCheckBox.isChecked = false
                viewModel.setGoldenLine(getString(R.string.trip_2))
            }
        }

    }
}

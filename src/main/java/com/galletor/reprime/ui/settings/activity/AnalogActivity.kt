/*
 * Lets the user choose analog cluster fields from five fixed labels, reusing the vehicle-selection
 * layout and adapter. The current choice is read from the shared view model into selectedItems. It
 * is then changed as the adapter reports selections and deselections. It is written back with
 * setAnalog when the user leaves through either the title-bar icon or the back key. While the
 * adapter signals its limit state, an error text is shown.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView

import adapters.VehicleSelectionAdapter

import app.settings2.NavigationSettingsViewModel

import listeners.VehicleSelectionListener

class AnalogActivity : REBaseActivity(), TitleBarView.TitleBarListener,
        VehicleSelectionListener {

    private var title: String = ""
    private lateinit var rvAnalogList: RecyclerView
    private lateinit var analogDigitalAdapter: VehicleSelectionAdapter
    /**
     * Holds the labels currently chosen. It is replaced by the view model's list during setup.
     */
    private var selectedItems: ArrayList<String> = ArrayList()
    private val viewModel by viewModels<NavigationSettingsViewModel>()
    private lateinit var tvErrorLimit: TextView


    /**
     * If the extra is absent, toString on null yields the text "null", and that becomes the title.
     */
    private fun readTitleFromIntent() {
        intent?.let { intent ->
            title = intent.getStringExtra("title").toString()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_myvehicle)
        readTitleFromIntent()
        initViews()
    }

    private fun initViews() {
        findViewById<TitleBarView>(R.id.titleBarView_my_vehicle).apply {
            setTitleBar(
                this@AnalogActivity,
                R.drawable.ic_titlebar_back,
                title
            )
        }

        findViewById<TextView>(R.id.tvVehicleDesc).apply {
            text = getString(R.string.analog_content_desc)
        }

        tvErrorLimit = findViewById(R.id.tvErrorLimit)
        rvAnalogList = findViewById(R.id.rv_vehicle_list)
        setupAnalogList()
    }

    private fun setupAnalogList() {
        selectedItems = viewModel.analog

        val listOfItems = mutableListOf<String>()
        listOfItems.add(getString(R.string.trip_distance))
        listOfItems.add(getString(R.string.fuel_consumption))
        listOfItems.add(getString(R.string.trip_time))
        listOfItems.add(getString(R.string.speed))
        listOfItems.add(getString(R.string.maximum_speed))

        val items = listOfItems.toTypedArray()
        var selectedCount = 0
        // An empty selection leaves the count at 0, so the adapter starts with nothing counted.
        if (selectedItems != null && selectedItems.size > 0)
            selectedCount = selectedItems.size

        analogDigitalAdapter = VehicleSelectionAdapter(
            items,
            this,
            selectedItems,
            2,
            selectedCount
        )
        // The layout manager is set here in code, so the rows stack vertically.
        val layoutManager = LinearLayoutManager(this)
        rvAnalogList.layoutManager = layoutManager
        rvAnalogList.adapter = analogDigitalAdapter
    }

    override fun onNavigationClick() {
        viewModel.setAnalog(selectedItems)
        val result = Intent()
        // Both exit paths set this same code with an empty intent. The chosen items travel through
        // the view model, not the result.
        setResult(90000999, result)
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onVehicleSelected(listName: String) {
        // Acts as a toggle: a label that is already chosen is removed, so the same label reported
        // twice ends up unselected.
        if (!selectedItems.contains(listName)) {
            selectedItems.add(listName)
        } else {
            selectedItems.remove(listName)
        }
    }

    /**
     * Removing a label that is not in the list does nothing.
     */
    override fun onVehicleDeselected(listName: String) {
        if (selectedItems.contains(listName)) {
            selectedItems.remove(listName)
        }
    }

    override fun onLimitStateChanged(show: Boolean) {
        if (show) {
            tvErrorLimit.text = this.getString(R.string.analog_error)
        } else {
            // The error line is emptied rather than hidden, so it keeps its place in the layout.
            tvErrorLimit.text = ""
        }
    }

    override fun onBackPressed() {
        // Saved before super.onBackPressed finishes the activity, so the choice is stored before
        // the parent gets its result.
        viewModel.setAnalog(selectedItems)
        val result = Intent()
        setResult(90000999, result)
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }
}

/*
 * Lets the user choose among five trip values for the view model's digital setting, using a
 * RecyclerView filled by VehicleSelectionAdapter. selectedList starts from viewModel.digital and
 * changes through the adapter's select and deselect callbacks. It is written back with setDigital
 * only when the user leaves by the title bar or by back. The adapter also reports a limit state,
 * which shows or clears an error text.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings2.NavigationSettingsViewModel
import adapters.VehicleSelectionAdapter
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import listeners.VehicleSelectionListener

class DigitalActivity : REBaseActivity(), TitleBarView.TitleBarListener, VehicleSelectionListener {

    private var title: String = ""
    private lateinit var adapter: VehicleSelectionAdapter
    private lateinit var recyclerView: RecyclerView
    private val viewModel: NavigationSettingsViewModel by viewModels()
    /**
     * Holds the labels of the chosen rows; the same list object is passed to the adapter, so both
     * work on one selection.
     */
    private var selectedList: ArrayList<String> = ArrayList()
    private lateinit var errorView: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_myvehicle)
        loadTitle()
        initViews()
    }

    private fun loadTitle() {
        if (intent != null) {
            title = intent.getStringExtra("title").toString()
        }
    }

    private fun initViews() {
        val titleBar: TitleBarView = findViewById(R.id.titleBarView_my_vehicle)
        titleBar.setTitleBar(this, R.drawable.ic_titlebar_back, title)
        val vehicleDesc: TextView = findViewById(R.id.tvVehicleDesc)
        errorView = findViewById(R.id.tvErrorLimit)
        vehicleDesc.text = getString(R.string.digital_content_desc)
        recyclerView = findViewById(R.id.rv_vehicle_list)
        setupList()
    }

    private fun setupList() {
        selectedList = viewModel.digital
        var checkedVehicleNumbers = 0
        val dataset: ArrayList<String> = ArrayList()
        dataset.add(getString(R.string.trip_distance))
        dataset.add(getString(R.string.fuel_consumption))
        dataset.add(getString(R.string.trip_time))
        dataset.add(getString(R.string.speed))
        dataset.add(getString(R.string.maximum_speed))
        val messages = dataset.toTypedArray()
        // Always equals selectedList.size: two saved labels give 2, and an empty list gives 0.
        checkedVehicleNumbers = if (selectedList.size > 0) {
            selectedList.size
        } else {
            0
        }
        // Gets the row labels as an array, this activity as the selection listener, the shared
        // selection list and the number of rows already chosen.
        adapter = VehicleSelectionAdapter(
            messages,
            this,
            selectedList,
            4,
            checkedVehicleNumbers
        )
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }


    override fun onNavigationClick() {
        // Selections are saved only here and in onBackPressed; until then, edits exist only in
        // selectedList.
        viewModel.setDigital(selectedList)
        val intent = Intent()
        setResult(90000999, intent)
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }



    override fun onVehicleDeselected(listsName: String) {
        // Removing a label that is not in the list changes nothing, so a repeated deselect is
        // harmless.
        if (selectedList.contains(listsName)) {
            selectedList.remove(listsName)
        }

    }

    override fun onVehicleSelected(listsName: String) {
        // Works as a toggle: with ["Speed"] selected, another select of "Speed" removes it and
        // leaves [].
        if (!selectedList.contains(listsName)) {
            selectedList.add(listsName)
        } else {
            selectedList.remove(listsName)
        }

    }



    override fun onBackPressed() {
        viewModel.setDigital(selectedList)
        val intent = Intent()
        setResult(90000999, intent)
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onLimitStateChanged(isLimitExceeded: Boolean) {
        if (isLimitExceeded) {
            errorView.text = getString(R.string.digital_error)
        } else {
            // Only the text changes; the error view's visibility is left as it is.
            errorView.text = ""
        }
    }

}

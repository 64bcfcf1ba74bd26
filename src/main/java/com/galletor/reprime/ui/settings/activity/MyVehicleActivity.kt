/*
 * Shows seven fixed dashboard items in a list and lets the user toggle which of them are selected.
 * The selection starts as the view model's myVehicle list and is shared with VehicleListAdapter.
 * The adapter's onAppSelected callbacks change it, and it is saved through setSelectedVehicles
 * whenever the screen is left by the title bar button or Back, both of which return result code
 * 9099999 to the caller.
 */
package com.galletor.reprime.ui.settings.activity

import adapters.VehicleListAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import listeners.AppSelectionListener
import app.settings2.NavigationSettingsViewModel

class MyVehicleActivity : REBaseActivity(), TitleBarView.NavigationListener, AppSelectionListener {

    private val viewModel by viewModels<NavigationSettingsViewModel>()
    private lateinit var rvVehicleList: RecyclerView
    private lateinit var myVehicleAdapter: VehicleListAdapter
    private var title = ""
    private var selectedVehicles = arrayListOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_myvehicle)
        readIntentExtras()
        // Extras are read first because setupViews shows title in the title bar.
        setupViews()
    }

    private fun readIntentExtras() {
        intent?.let {
            // A missing extra gives the literal text "null", since toString is called on the
            // nullable result.
            title = it.getStringExtra("title").toString()
        }
    }

    private fun setupViews() {
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView_my_vehicle)
        titleBarView.setTitleBar(this, R.drawable.back, title)
        rvVehicleList = findViewById(R.id.rv_vehicle_list)
        setupAdapter()
    }

    private fun setupAdapter() {
        // Must run before the adapter is built, because this same list object is handed to the
        // adapter and later toggled by onAppSelected.
        selectedVehicles = viewModel.myVehicle
        // Rows appear in the order they are added here.
        val myVehicleList = arrayListOf<String>()
        myVehicleList.add(getString(R.string.trip_1))
        myVehicleList.add(getString(R.string.trip_2))
        myVehicleList.add(getString(R.string.fuel_range))
        myVehicleList.add(getString(R.string.fuel_cons))
        myVehicleList.add(getString(R.string.battery_gauge))
        myVehicleList.add(getString(R.string.service_due_on))
        myVehicleList.add(getString(R.string.engine_temp))
        val myVehicles = myVehicleList.toTypedArray()
        myVehicleAdapter = VehicleListAdapter(myVehicles, this, selectedVehicles)
        val layoutManager = LinearLayoutManager(this)
        rvVehicleList.layoutManager = layoutManager
        rvVehicleList.adapter = myVehicleAdapter
    }

    // Toggles the item in the selection
    override fun onAppSelected(listName: String) {
        // Because contains is checked first, this method never adds a name twice, and remove drops
        // the first matching entry.
        selectedVehicles.apply {
            if (contains(listName)) {
                remove(listName)
            } else {
                add(listName)
            }
        }
    }

    override fun onNavigationClick() {
        // The selection is saved before finishing so the view model holds the final toggles, and
        // setResult comes before finish so the caller receives the code.
        viewModel.setSelectedVehicles(selectedVehicles)
        setResult(9099999, Intent())
        finish()
        // Called after finish to replace the default exit animation.
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onBackPressed() {
        viewModel.setSelectedVehicles(selectedVehicles)
        setResult(9099999, Intent())
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }
}

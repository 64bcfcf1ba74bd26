/*
 * Shows a fixed list of five app labels, lets the user toggle them, and saves the selection
 * through NavigationSettingsViewModel when the screen is left. The selection list comes from the
 * view model, is shared with the adapter and is edited in place by onAppSelected. Both ways out
 * save it, set the same result and play the same exit animation.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.VehicleListAdapter
import app.settings2.NavigationSettingsViewModel
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import listeners.AppSelectionListener

class FavoriteAppsActivity : REBaseActivity(),
    TitleBarView.TitleBarListener,
    AppSelectionListener {

    private lateinit var rv_favorite_list: RecyclerView
    private lateinit var myVehicleAdapter: VehicleListAdapter
    private var title: String = ""
    /**
     * Activity-scoped view model, created lazily on its first access in setupRecyclerView.
     */
    private val viewModel: NavigationSettingsViewModel by viewModels()
    private var selectedApps: ArrayList<String> = arrayListOf()

    private fun readTitle() {
        if (intent != null) {
            title = intent.getStringExtra("title").toString()
        }
    }

    private fun setupViews() {
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView_favorite)
        titleBarView.setTitleBar(this, R.drawable.ic_titlebar_back, title)

        rv_favorite_list = findViewById<RecyclerView>(R.id.rv_favorite_list)

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The adapter gets this same list reference, so onAppSelected edits the selection it was built
        // with.
        selectedApps = viewModel.favoriteApps
        // Row labels come from string resources, so they follow the device language.
        val appList: Array<String> = arrayOf(
            getString(R.string.music),
            getString(R.string.navigation),
            getString(R.string.phone),
            getString(R.string.message),
            getString(R.string.compass)
        )
        myVehicleAdapter = VehicleListAdapter(appList, this, selectedApps)

        val layoutManager = LinearLayoutManager(this)

        rv_favorite_list.layoutManager = layoutManager
        rv_favorite_list.adapter = myVehicleAdapter
    }

    /**
     * Toggles membership: a name already present is removed, otherwise it is appended, so two
     * calls with the same name restore the original membership.
     */
    override fun onAppSelected(listName: String) {
        if (selectedApps.contains(listName)) {
            selectedApps.remove(listName)
        } else {
            selectedApps.add(listName)
        }
    }

    override fun onNavigationClick() {
        // The result is set before finish so it still reaches the calling activity; the transition
        // call runs after finish to replace the default exit animation.
        viewModel.setVehicleList(selectedApps)
        setResult(9099999, Intent())
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onBackPressed() {
        // Mirrors onNavigationClick, so a system back press also saves the selection and returns
        // the same result.
        viewModel.setVehicleList(selectedApps)
        setResult(9099999, Intent())
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_favorite_app)

        // The layout must be set before setupViews looks up its views, and the title must be read
        // before the title bar displays it.
        readTitle()

        setupViews()
    }
}

/*
 * Builds a fixed list of seven cluster setting labels and hands it to ClusterSettingAdapter along
 * with the shared settings view model. Taps come back through onItemClick, which opens the
 * matching screen. Four of those screens are started with request code 9099999. When one returns
 * with OK, canceled or the custom result 9099999, every row is rebound so the list can show what
 * changed. The title bar's back icon closes the screen with a slide-down animation.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView

import adapters.ClusterSettingAdapter

import app.settings2.NavigationSettingsViewModel

import listeners.ClusterSettingItemClickListener

/**
 * Lists the cluster setting groups and opens the screen for the tapped one.
 */
class AdvancedClusterSettingActivity : REBaseActivity(), TitleBarView.TitleBarListener,
        ClusterSettingItemClickListener {

    /**
     * The viewModels delegate scopes the model to this activity and creates it on first access.
     */
    private val viewModel by viewModels<NavigationSettingsViewModel>()
    private lateinit var clusterList: RecyclerView
    private lateinit var clusterSettingsAdapter: ClusterSettingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adv_cluster_settings)
        initViews()
    }

    private fun initViews() {
        findViewById<TitleBarView>(R.id.titleBarView_adv_cluster_settings).apply {
            setTitleBar(
                this@AdvancedClusterSettingActivity,
                R.drawable.ic_titlebar_back,
                getString(R.string.advanced_cluster_settings)
            )
        }

        clusterList = findViewById(R.id.rvClusterList)
        setupClusterAdapter()
    }

    private fun setupClusterAdapter() {
        // The order of these adds is the order of the rows on screen.
        val listOfItems = mutableListOf<String>()
        listOfItems.add(getString(R.string.riding_mode))
        listOfItems.add(getString(R.string.appearance_cluster))
        listOfItems.add(getString(R.string.trip_preference))
        listOfItems.add(getString(R.string.my_vehicle))
        listOfItems.add(getString(R.string.favorite_apps))
        listOfItems.add(getString(R.string.system))
        listOfItems.add(getString(R.string.information))

        val items = listOfItems.toTypedArray()

        // The activity is passed both as context and as the click listener that receives
        // onItemClick.
        clusterSettingsAdapter = ClusterSettingAdapter(items, this, viewModel, this)
        clusterList.adapter = clusterSettingsAdapter
    }

    /**
     * notifyDataSetChanged rebinds every row. The label array itself is never changed after setup.
     */
    private fun refreshAdapter() {
        clusterSettingsAdapter.notifyDataSetChanged()
    }

    override fun onNavigationClick() {
        // Called after finish so the exit animation replaces the default transition.
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    /**
     * Matching is by the shown label text, so both sides must use the same string resources.
     * Riding mode, my vehicle, favorite apps and system are started for a result; the others are
     * not.
     */
    override fun onItemClick(listName: String) {
        if (listName == getString(R.string.riding_mode)) {
            val intent = Intent(this, RidingModeActivity::class.java)
            intent.putExtra("title", listName)
            // All four screens share one request code, so onActivityResult cannot tell which one
            // returned. Any of them refreshes the whole list.
            startActivityForResult(intent, 9099999)

        } else if (listName == getString(R.string.appearance_cluster)) {
            val intent = Intent(this, AppearanceActivity::class.java)
            intent.putExtra("title", listName)
            startActivity(intent)

        } else if (listName == getString(R.string.trip_preference)) {
            val intent = Intent(this, TripPreferenceActivity::class.java)
            intent.putExtra("title", listName)
            startActivity(intent)

        } else if (listName == getString(R.string.my_vehicle)) {
            val intent = Intent(this, MyVehicleActivity::class.java)
            intent.putExtra("title", listName)
            startActivityForResult(intent, 9099999)

        } else if (listName == getString(R.string.favorite_apps)) {
            val intent = Intent(this, FavoriteAppsActivity::class.java)
            intent.putExtra("title", listName)
            startActivityForResult(intent, 9099999)

        } else if (listName == getString(R.string.system)) {
            val intent = Intent(this, SystemActivity::class.java)
            intent.putExtra("title", listName)
            startActivityForResult(intent, 9099999)

        } else if (listName == getString(R.string.information)) {
            val intent = Intent(this, InformationActivity::class.java)
            intent.putExtra("title", listName)
            startActivity(intent)
        }
    }

    /**
     * Only request code 9099999 is handled. Results from any other request are passed to super and
     * otherwise ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode) {
            9099999 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        refreshAdapter()
                    }
                    RESULT_CANCELED -> {
                        refreshAdapter()
                    }
                    // A child may also finish with the custom code 9099999. Any other result code
                    // leaves the list untouched.
                    9099999 -> {
                        refreshAdapter()
                    }
                    else -> {
                    }
                }
            }
        }

    }
}

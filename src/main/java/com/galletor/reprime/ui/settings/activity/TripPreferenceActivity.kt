/*
 * Shows three trip-related entries in a RecyclerView through ClusterSettingAdapter2 and opens the
 * screen for the tapped one, passing its label as the "title" extra. Reset opens with a plain
 * start, while Analog and Digital open for a result under request code 90000999. When either of
 * those returns with one of three recognised result codes, the adapter is told to redraw every
 * row.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ClusterSettingAdapter2
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import listeners.ClusterSettingItemClickListener
import app.settings2.NavigationSettingsViewModel

class TripPreferenceActivity : REBaseActivity(), TitleBarView.TitleBarListener,
    ClusterSettingItemClickListener {

    private lateinit var rv_trip_pref_list: RecyclerView
    private lateinit var tripPrefAdapter: ClusterSettingAdapter2
    private var title: String = ""
    private val viewModel: NavigationSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reuses the activity_information layout, which supplies titleBarView_info_settings
        // and rv_info_list.
        setContentView(R.layout.activity_information)
        readTitleFromIntent()
        setupViews()
    }

    private fun readTitleFromIntent() {
        if (intent != null)
            title = intent.getStringExtra("title").toString()
    }

    private fun setupViews() {
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView_info_settings)
        titleBarView.setTitleBar(this, R.drawable.ic_back, title)
        rv_trip_pref_list = findViewById(R.id.rv_info_list)
        setupAdapter()
    }

    private fun setupAdapter() {
        // Entries appear in this order. onItemClick matches the same string resources, so each
        // label also acts as its key.
        val list = arrayListOf<String>()
        // The order of these adds is the display order, and the resulting array is a separate copy
        // that the adapter receives.
        list.add(getString(R.string.reset_trip))
        list.add(getString(R.string.analog_content))
        list.add(getString(R.string.digital_content))

        tripPrefAdapter = ClusterSettingAdapter2(list.toTypedArray(), this, viewModel, this)

        val manager = LinearLayoutManager(this)
        rv_trip_pref_list.layoutManager = manager
        rv_trip_pref_list.adapter = tripPrefAdapter
    }


    override fun onItemClick(listName: String) {
        // Matching uses the same localized strings as the list, so a label that matches none of
        // the branches does nothing.
        if (listName == getString(R.string.reset_trip)) {
            val intent = Intent(this, ResetActivity::class.java)
            intent.putExtra("title", listName)
            // This uses a plain start with no result, so coming back from ResetActivity does not
            // refresh the list.
            startActivity(intent)
        } else if (listName == getString(R.string.analog_content)) {
            val intent = Intent(this, AnalogActivity::class.java)
            intent.putExtra("title", listName)
            // Analog and Digital share request code 90000999, so onActivityResult handles both the
            // same way.
            startActivityForResult(intent, 90000999)
        }
        else if (listName == getString(R.string.digital_content)) {
            val intent = Intent(this, DigitalActivity::class.java)
            intent.putExtra("title", listName)
            startActivityForResult(intent, 90000999)
        }

    }

    override fun onNavigationClick() {
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK, RESULT_CANCELED and 90000999 trigger a refresh; any other result code
        // leaves the rows as they are.
        if(requestCode == 90000999){
            when (resultCode) {
                RESULT_OK -> refreshAdapter()
                RESULT_CANCELED ->  refreshAdapter()
                90000999 ->  refreshAdapter()
            }
        }
    }
    private fun refreshAdapter() {
        // The label list never changes, so this rebind only matters for row content that the
        // adapter draws from the view model.
        tripPrefAdapter.notifyDataSetChanged()
    }
}

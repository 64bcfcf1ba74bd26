/*
 * Shows a list of five system settings and opens the screen for the tapped one. The row labels
 * come from string resources and are handed to SystemSettingAdapter along with the view model.
 * They come back through onItemClick, which compares them with the same resources to pick the
 * target activity. Each target is started for a result with request code 900000099. When one
 * returns, onActivityResult redraws the list, and leaving this screen returns 9099999 to its
 * caller.
 */
package com.galletor.reprime.ui.settings.activity

import adapters.SystemSettingAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import listeners.ClusterSettingItemClickListener
import app.settings2.NavigationSettingsViewModel

class SystemActivity : REBaseActivity(), TitleBarView.TitleBarListener,
    ClusterSettingItemClickListener {

    /**
     * Assigned in setupList during onCreate; refreshList relies on that having run first.
     */
    private lateinit var systemAdapter: SystemSettingAdapter
    private lateinit var rv_system_list: RecyclerView
    private var title: String = ""
    private val viewModel: NavigationSettingsViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_information)
        readTitle()
        setupViews()
    }

    private fun readTitle() {
        if (intent != null) {
            // A missing extra turns into the text "null" here, as in SpeedDistanceActivity.
            title = intent.getStringExtra("title").toString()
        }

    }

    private fun setupViews() {
        findViewById<TitleBarView>(R.id.titleBarView_info_settings).setTitleBar(
            this,
            R.drawable.ic_titlebar_back,title
        )
        rv_system_list = findViewById(R.id.rv_info_list)
        setupList()
    }

    /**
     * The order of the adds sets the row order: clock first, language last.
     */
    private fun setupList() {
        val list = ArrayList<String>()
        list.add(getString(R.string.clock))
        list.add(getString(R.string.speed_distance))
        list.add(getString(R.string.fuel_consumption))
        list.add(getString(R.string.temperature))
        list.add(getString(R.string.language))
        val errorList = list.toTypedArray()


        systemAdapter =
            SystemSettingAdapter(errorList, this, viewModel,this)
        val mLayoutManager = LinearLayoutManager(this)
        rv_system_list.layoutManager = mLayoutManager
        rv_system_list.adapter = systemAdapter
    }

    /**
     * Matches by displayed text, so the labels must equal the same string resources used in
     * setupList. For example, tapping the speed_distance row opens SpeedDistanceActivity with that
     * label as its title. A label matching none of the five does nothing.
     */
    override fun onItemClick(listName: String) {

        if (listName == getString(R.string.clock)) {
            val intent = Intent(this, NewClockActivity::class.java)
            intent.putExtra("title", listName)
            // Its result (900000099) refreshes the list, as for the other screens.
            startActivityForResult(intent, 900000099)
        } else if (listName == getString(R.string.speed_distance)) {
            val intent = Intent(this, SpeedDistanceActivity::class.java)
            intent.putExtra("title", listName)
            // All five screens started for a result share request code 900000099, and
            // onActivityResult treats them the same way.
            startActivityForResult(intent, 900000099)

        } else if (listName == getString(R.string.fuel_consumption)) {
            val intent = Intent(this, FuelConsumptionActivity::class.java)
            intent.putExtra("title", listName)
            startActivityForResult(intent, 900000099)
        } else if (listName == getString(R.string.temperature)) {
            val intent = Intent(this, TemperatureActivity::class.java)
            intent.putExtra("title", listName)
            startActivityForResult(intent, 900000099)
        } else if (listName == getString(R.string.language)) {
            val intent = Intent(this, LanguageActivity::class.java)
            intent.putExtra("title", listName)
            startActivityForResult(intent, 900000099)
        }


    }

    override fun onNavigationClick() {
        val returnIntent = Intent()
        // 9099999 is returned on both the title-bar and system back paths.
        setResult(9099999, returnIntent)
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    /**
     * RESULT_OK (-1), RESULT_CANCELED (0) and 900000099 all lead to a redraw. Any other result
     * code, or another request code, leaves the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 900000099) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    refreshList()
                }
                Activity.RESULT_CANCELED -> {
                    refreshList()
                }
                900000099 -> {

                    refreshList()

                }
            }
        }
    }

    override fun onBackPressed() {
        val returnIntent = Intent()
        setResult(9099999, returnIntent)
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    private fun refreshList(){
        
        // Redraws every row without rebuilding the five-item array the adapter was given.
        systemAdapter.notifyDataSetChanged()
    }

}

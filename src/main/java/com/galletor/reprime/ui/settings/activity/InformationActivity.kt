/*
 * Shows three information entries in a vertical list and opens a screen for whichever entry is
 * tapped, identifying it by its label text. Labels come from string resources, and onItemClick
 * matches against the same resources. The notification screen is started for a result with request
 * code 90009999; when it returns, the list is redrawn. The firmware screen is started plainly. The
 * screen title comes from the intent's "title" extra.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings2.NavigationSettingsViewModel
import listeners.ClusterSettingItemClickListener
import adapters.ClusterInfoAdapter
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView

class InformationActivity: REBaseActivity(), TitleBarView.NavigationListener , ClusterSettingItemClickListener {

    private lateinit var recyclerView : RecyclerView

    private val viewModel by viewModels<NavigationSettingsViewModel>()
    private lateinit var adapter: ClusterInfoAdapter
    private var title : String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_information)
        loadTitle()
        setupViews()
    }

    private fun loadTitle() {
        if(intent != null)
            title = intent.getStringExtra("title").toString()
    }

    private fun setupViews() {
        findViewById<TitleBarView>(R.id.titleBarView_info_settings).setTitleBar(this, R.drawable.ic_back_white, title)
        recyclerView = findViewById(R.id.rv_info_list)
        setupList()
    }

    private fun setupList() {
        // The order here is the order of the rows, and each text must equal a case in onItemClick
        // or tapping that row does nothing.
        val mList = arrayListOf<String>()
        mList.add(getString(R.string.info_notification))
        mList.add(getString(R.string.firmware_version))
        mList.add(getString(R.string.certificates))
        // The adapter receives the labels, the shared view model and this activity, which
        // implements ClusterSettingItemClickListener.
        adapter = ClusterInfoAdapter(mList.toTypedArray(),this,viewModel,this)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    /**
     * The tapped label is also passed on as the child screen's "title" extra, so the next title
     * bar shows the row's text.
     */
    override fun onItemClick(listName: String) {
        when(listName){
            getString(R.string.info_notification) -> {
                startActivityForResult(Intent(this, NotificationActivity::class.java).apply {
                    putExtra("title",listName)
                }, 90009999)
            }
            getString(R.string.firmware_version) -> {
              val intent = Intent(this, FirmwareVersionActivity::class.java)
                intent.putExtra("title",listName)
                startActivity(intent)
            }
            getString(R.string.certificates) -> {

            }

        }
    }

    override fun onNavigationClick() {
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    /**
     * Redraws every row from the unchanged labels, so anything the adapter takes from the view
     * model is shown again.
     */
    private fun refreshList() {
        adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // refresh after returning from the notification settings screen
        when(requestCode){
            90009999 -> {
                // RESULT_OK, RESULT_CANCELED and the custom 90009999 code all refresh the list;
                // any other result code leaves it as it is.
                when(resultCode){
                    RESULT_OK -> {
                        this.refreshList()
                    }
                    RESULT_CANCELED -> {
                        this.refreshList()
                    }
                    90009999 -> {
                        this.refreshList()
                    }

                }
            }
        }

    }
}

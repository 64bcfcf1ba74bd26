/*
 * Lists four appearance options and opens the matching settings screen for each. onCreate reads
 * the title extra before initViews, so the title bar can show it. It then builds the adapter from
 * four localized strings and hands it this activity as the click listener, along with the shared
 * view model. A click starts a child screen with request code 9009999. When a child returns to
 * that request with any of the handled result codes, the adapter is told its data changed, so
 * updated values are rebound.
 */
package com.galletor.reprime.ui.settings.activity

import adapters.AppearanceAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings2.NavigationSettingsViewModel
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import listeners.AppearanceItemListener

class AppearanceActivity : REBaseActivity(), TitleBarView.TitleBarListener, AppearanceItemListener {

    private val viewModel: NavigationSettingsViewModel by viewModels()
    /**
     * Assigned in setupList during onCreate, so refreshAdapter relies on onCreate having finished
     * before any result arrives.
     */
    private lateinit var adapter: AppearanceAdapter
    /**
     * Filled from the title extra before initViews passes it to the title bar.
     */
    private var title: String = ""

    /**
     * Back arrow of the title bar. It closes without setting a result, then applies the exit
     * animation pair.
     */
    override fun onNavigationClick() {
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appearance)
        readIntentTitle()
        initViews()
    }

    private fun readIntentTitle() {
        if (intent != null) {
            title = intent.getStringExtra("title").toString()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the shared request code 9009999 is handled. Result 9009999 (what BackgroundActivity
        // returns), -1 (RESULT_OK) and 0 (RESULT_CANCELED) all rebind the list; any other result
        // code is ignored.
        if (requestCode == 9009999) {
            when (resultCode) {
                9009999 -> {
                    refreshAdapter()
                }
                -1 -> {
                    refreshAdapter()
                }
                0 -> refreshAdapter()
            }
        }
    }

    private fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Must run after setContentView. setupList needs recyclerView assigned first, which is why it
     * is called last.
     */
    private fun initViews() {
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView_appearance)
        titleBarView.setTitleBar(this, R.drawable.ic_titlebar_back, title)
        recyclerView = findViewById(R.id.rv_appearance_list)
        setupList()
    }

    private fun setupList() {
        // One entry a branch of onAppearanceClick, in the adapter's order.
        val list = ArrayList<String>()
        list.add(getString(R.string.golden_line))
        list.add(getString(R.string.background))
        list.add(getString(R.string.brightness))
        list.add(getString(R.string.screen_type))
        adapter = AppearanceAdapter(list.toTypedArray(), this, viewModel, this)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)
    }

    /**
     * Matches by comparing the shown text with the same string resources used in setupList, so the
     * two must stay in step. A name matching none of them starts nothing. Each screen gets the
     * name as its title and the request code that onActivityResult checks.
     */
    override fun onAppearanceClick(listName: String) {
        if (listName == getString(R.string.golden_line)) {
            val intent = Intent(AppearanceActivity@ this, GoldenLineActivity::class.java)
            intent.putExtra("title", listName)
            startActivityForResult(intent, 9009999)
        } else if (listName == getString(R.string.background)) {
            val intent = Intent(AppearanceActivity@ this, BackgroundActivity::class.java)
            intent.putExtra("title", listName)
            startActivityForResult(intent, 9009999)
        } else if (listName == getString(R.string.brightness)) {
            val intent = Intent(AppearanceActivity@ this, BrightnessActivity::class.java)
            intent.putExtra("title", listName)
            startActivityForResult(intent, 9009999)
        } else if (listName == getString(R.string.screen_type)) {
            val intent = Intent(AppearanceActivity@ this, ScreenTypeActivity::class.java)
            intent.putExtra("title", listName)
            startActivityForResult(intent, 9009999)
        }
    }
}

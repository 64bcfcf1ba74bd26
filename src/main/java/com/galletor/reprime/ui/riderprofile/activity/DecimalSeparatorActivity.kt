/*
 * Lets the user pick a decimal separator, either point or comma, from a two-row single-selection
 * list and records each choice in analytics. The shared NavigationSettingsViewModel holds the
 * current value, and its decimalSeparator seeds which row starts out selected. A row click goes
 * through selectionListener. That listener writes the new value to the view model, sends a local
 * "notify_setting" broadcast so other listeners can refresh, and then moves the checkmark with
 * updateSelection.
 */
package com.galletor.reprime.ui.riderprofile.activity

import analytics.AppUtils
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.adapter.ItemAdapter
import app.binding.TitleListBinding
import app.settings2.NavigationSettingsViewModel
import broadcast.LocalBroadcaster
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import model.ContentViewModel
import java.util.Locale

class DecimalSeparatorActivity : REBaseActivity(), TitleBarView.TitleBarListener {
    private val viewModel : NavigationSettingsViewModel by viewModels()
    private lateinit var binding : TitleListBinding
    /**
     * Built on first access, which happens in setupRecycler after setupViews has run, so the
     * selected flags reflect the stored value at that moment. For example, a stored
     * "DECIMAL_COMMA" gives the point row false and the comma row true. The tags double as the
     * values passed to setDecimalSeparator.
     */
    private val items by lazy {
        arrayListOf(
            ContentViewModel("DECIMAL_POINT", resources.getString(R.string.decimal_point), viewModel.decimalSeparator == "DECIMAL_POINT"),
            ContentViewModel("DECIMAL_COMMA", resources.getString(R.string.decimal_comma), viewModel.decimalSeparator == "DECIMAL_COMMA")
        )
    }
    /**
     * Any tag other than "DECIMAL_COMMA" is treated as the point option. The pos argument is used
     * as an index into items, so it must match the order of the list above.
     */
    private val selectionListener = ItemAdapter.ItemClickListener { view, pos, tag ->
        when (tag) {
          "DECIMAL_COMMA" -> {
              trackSelection("Decimal Comma")
              viewModel.setDecimalSeparator("DECIMAL_COMMA")
          }
            else -> {
                viewModel.setDecimalSeparator("DECIMAL_POINT")
                trackSelection("Decimal Point")
            }

        }
        // The broadcast goes out after the view model has been updated, so any receiver reading
        // the setting sees the new value.
        val updateSettingsIntent = Intent("notify_setting")
        LocalBroadcaster.getInstance(this@DecimalSeparatorActivity!!.applicationContext).sendBroadcast(updateSettingsIntent)
        updateSelection(pos)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_decimal_separator)
        binding.lifecycleOwner = this
        var map= Bundle()
        map.putString("screenname", "Sub App Settings 2 screen")
        map.putString("header_title", "Decimal Separator")
        map.putString("previous_screen_type", "General")
        AppUtils.trackEvent("openScreen", map)
        // setupViews must run before setupRecycler, because it re-applies the stored separator
        // before items is first read.
        setupViews()
        setupRecycler()
    }

    override fun onNavigationClick() {
        trackBackClicked()
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        trackBackClicked()
    }

    private fun setupViews() {
        binding.titleBar.setTitleBar(this, R.drawable.ic_back, resources.getString(R.string.decimal_separator).uppercase(Locale.getDefault()))
        viewModel.setDecimalSeparator(viewModel.decimalSeparator)
        binding.title = resources.getString(R.string.select_decimal_separator_text)
        // Maps the stored value to the analytics label. Any value other than "DECIMAL_COMMA",
        // including an unset one, reports "Decimal Point".
        var selection = if(viewModel.decimalSeparator == "DECIMAL_COMMA") "Decimal Comma"
         else "Decimal Point"
        var map= Bundle()
        map.putString("eventCategory", "Sub_Settings")
        map.putString("eventAction", "Decimal Separator")
        map.putString("eventLabel", selection)
        map.putString("header_title", "General")
        map.putString("previous_screen_type", "Settings Screen")
        AppUtils.trackEvent("Sub_Settings", map)
    }

    private fun setupRecycler() {
        val adapter = ItemAdapter<ContentViewModel>(R.layout.item_setting_single_selection)
        adapter.replaceItems(items)
        binding.itemList.adapter = adapter
        adapter.setItemClickListener(selectionListener)
    }

    /**
     * Clears every flag before setting the tapped one, so exactly one row stays selected. A full
     * notifyDataSetChanged then redraws both rows.
     */
    private fun updateSelection(position:Int) {
        items.forEach { it.selected = false }
        items[position].selected = true
        binding.itemList.adapter?.notifyDataSetChanged()
    }

    private fun trackSelection(value : String){
        var map= Bundle()
        map.putString("eventCategory", "Setting_Options_Selection")
        map.putString("eventAction", "Decimal Separator")
        map.putString("eventLabel", value)
        map.putString("header_title", "Decimal Separator")
        map.putString("previous_screen_type", "General")
        AppUtils.trackEvent("Setting_Options_Selection", map)
    }

    private fun trackBackClicked(){
        var map= Bundle()
        map.putString("eventCategory", "Setting_Options_Selection")
        map.putString("eventAction", "Back Clicked")
        map.putString("header_title", "Decimal Separator")
        map.putString("previous_screen_type", "General")
        AppUtils.trackEvent("Setting_Options_Selection", map)
    }
}

/*
 * Hosts the permission management screen: an app bar whose back icon finishes the activity, and a
 * view pager with two tabs whose pages come from PermissionPagerAdapter. onCreate inflates the
 * binding, logs an "openScreen" analytics event, sets up the app bar, then sets the pager adapter
 * before attaching TabLayoutMediator. The mediator calls configureTab for each tab to give it its
 * label.
 */
package com.galletor.reprime.ui.home.navigation.permissionmanagement

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding.MainPermissionBinding
import app.permissions.PermissionPagerAdapter
import analytics.AppUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galletor.reprime.R

class PermissionMainActivity : AppCompatActivity() {
    private var binding: MainPermissionBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainPermissionBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val bundle = Bundle()
        bundle.putString("screenname", "Sub App Settings screen")
        bundle.putString("header_title", "Permission Management")
        AppUtils.logEvent("openScreen", bundle)


        binding!!.appBar.iconImage.setImageDrawable(
            ContextCompat.getDrawable(
                applicationContext, R.drawable.arrow_back_ic_rider
            )
        )
        binding!!.appBar.titleText.setText(R.string.permission_management)
        binding!!.appBar.iconImage.setOnClickListener { view ->
            closeScreen(this@PermissionMainActivity, view)
        }
        // The adapter must be in place before attach() below, because TabLayoutMediator throws if
        // the pager has no adapter when it attaches.
        binding?.viewPager?.adapter = PermissionPagerAdapter(supportFragmentManager, lifecycle)
        val tabLayout = binding!!.tabLayout
        val viewPager = binding!!.viewPager
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            this@PermissionMainActivity.configureTab(
                this@PermissionMainActivity,
                tab,
                position
            )
        }.attach()
    }

    private fun closeScreen(activity: PermissionMainActivity, view: View) {
        activity.finish()
    }

    /**
     * Position 0 becomes "mandatory" and 1 becomes "optional". Any other position throws
     * Resources.NotFoundException, so the pager adapter must report at most two pages.
     */
    private fun configureTab(activity: PermissionMainActivity, tab: TabLayout.Tab, position: Int) {
        val label = when (position) {
            0 -> {
                activity.getString(R.string.mandatory)
            }
            1 -> {
                activity.getString(R.string.optional)

            }
            else -> throw Resources.NotFoundException("position not found")
        }
        tab.text = label

    }
}

/*
 * Shows the route settings screen inside this activity's frame and passes the fragment a "root"
 * argument of "TripperSettings". The title bar's back button and the system back both finish the
 * activity with a slide-out animation.
 */
package com.galletor.reprime.ui.home.navigation.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import com.galletor.reprime.ui.home.navigation.fragment.RouteSettingsFragment

class TripperRouteSettingsActivity : REBaseActivity(), TitleBarView.TitleBarListener{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_route_setting)
        findViewById<TitleBarView>(R.id.tb_route_settings).setTitleBar(this, R.drawable.ic_back, getString(R.string.route_settings))
        showRouteSettings()
    }

    private fun showRouteSettings() {
        val fragment = RouteSettingsFragment()
        val bundle = Bundle()
        bundle.putString("root", "TripperSettings")
        fragment.arguments = bundle
        replaceFragment(fragment)
    }

    override fun onNavigationClick() {
        closeActivity()
    }

    /**
     * The fragment is not added to a back stack, so super finishes the activity; closeActivity
     * then applies the exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        closeActivity()
    }

    private fun closeActivity() {
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right)
    }

    private fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame, fragment)
        // Nothing is added to the back stack here, so back leaves the activity instead of removing
        // the fragment.
        transaction.commit()
    }
}

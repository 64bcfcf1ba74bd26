package com.galletor.reprime.ui.home.navigation.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Shows one screen of the navigation tab's graph (res/xml/nav_graph) with its arguments, in a
 * NavHostFragment inside the home activity.
 */
object NavTabHost {
    fun open(destination: Int, args: Bundle? = Bundle()): Fragment {
        val home = Robolectric.buildActivity(REHomeActivity::class.java,
            Intent().putExtra("isServiceNotification", true)).setup().get()
        val host = NavHostFragment()
        home.showFragment(host, "navigation", false)
        shadowOf(Looper.getMainLooper()).idle()
        val graph = host.navController.navInflater.inflate(R.xml.nav_graph)
        graph.startDestination = destination
        host.navController.setGraph(graph, args)
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment!!
    }
}

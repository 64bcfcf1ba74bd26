package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Looper
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab.screen
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rk.Host

@RunWith(RobolectricTestRunner::class)
class RePoiFragmentTest {

    @Before
    fun host() = Host.start()

    @Test
    fun theQuickAccessEditorOpens() {
        val host = NavigationTab.open()
        (host.screen() as NavigationHomeFragment).onViewAllClick(host.requireView())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.screen() is RePoiFragment)
        assertTrue(host.screen().requireView().isShown)
    }
}

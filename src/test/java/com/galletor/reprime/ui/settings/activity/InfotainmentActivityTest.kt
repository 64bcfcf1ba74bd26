package com.galletor.reprime.ui.settings.activity

import android.view.View
import com.galletor.reprime.R
import com.galletor.reprime.ui.userdatavalidation.SignedInRider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rk.Host

/** The dash's own screen: its rows open the cluster settings and GDPR (the update from it: app.fota.FotaLogicTest). */
@RunWith(RobolectricTestRunner::class)
class InfotainmentActivityTest {
    @Before
    fun host() {
        Host.start()
        SignedInRider.signIn("9100000022")
    }

    @Test
    fun rowsOpenClusterSettingsAndGdpr() {
        val screen = DashSession.details()
        screen.findViewById<View>(R.id.clCluster).performClick()
        assertEquals(AdvancedClusterSettingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.findViewById<View>(R.id.clgdpr).performClick()
        assertEquals("GDPR", shadowOf(screen).nextStartedActivity.getStringExtra("title"))
    }
}

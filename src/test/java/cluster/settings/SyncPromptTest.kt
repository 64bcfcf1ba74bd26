package cluster.settings

import android.widget.TextView
import app.settings.NavSettingsPrefs
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.ui.settings.activity.DashSession
import com.galletor.reprime.ui.userdatavalidation.SignedInRider
import dash.tlvsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import rk.Host

/** The dash's first settings report, differing from the app's, asks on the screen on show which settings to keep. */
@RunWith(RobolectricTestRunner::class)
class SyncPromptTest {
    @Before
    fun host() {
        Host.start()
        SignedInRider.signIn("9100000041")
    }

    @After
    fun close() = DashSession.close()

    @Test
    fun differingReportAsksAndTakesTheDashSettings() {
        val app = REApplication.getInstance()
        val prefs = NavSettingsPrefs.getInstance(app)
        // The dash shows Celsius; the rider chose Fahrenheit on the phone.
        Host.dash.unit.settings["0303"] = "55"
        prefs.saveTemperature("FARENHEIT")
        val screen = DashSession.details()
        DashSession.connect()
        Host.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals(screen.getString(R.string.sync_setting_title), prompt.findViewById<TextView>(R.id.title).text.toString())
        // The rider keeps the dash's settings: the app takes its report and tells the dash.
        prompt.findViewById<TextView>(R.id.yes).performClick()
        assertEquals("CELCIUS", prefs.temperature2)
        while (tlvsOf(Host.dash.receive()).last() != "060E000155") { }
    }
}

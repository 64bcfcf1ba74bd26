/*
 * Opens the Service tab, types an unknown VIN into the no-vehicle form and taps register. It then
 * runs the main looper until a dialog shows the server's refusal message. The service-history
 * entry must stay disabled, and the server must have received exactly one registration POST.
 */
package motorcycle

import android.widget.TextView
import app.servicing.view.ServiceTabTest
import com.galletor.reprime.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Vehicle registration from the Service tab: a VIN the app API doesn't know is refused with its reason. */
@RunWith(RobolectricTestRunner::class)
class MotorcyclePresenterTest {

    /**
     * Host.start fails the test if Retrofit was already used, so it runs before the Service tab is
     * built. It also resets the API server.
     */
    @Before
    fun host() = rk.Host.start()

    @Test
    fun unknownVinShowsTheReason() {
        val home = ServiceTabTest.openServiceTab()
        home.findViewById<TextView>(R.id.et_vin_novehicle).text = "NOT-A-VIN"
        home.findViewById<TextView>(R.id.tv_register_vehicle_novehicle).performClick()
        // The safe calls give null rather than throwing while no dialog is showing yet, so await
        // keeps looping for up to 10 s.
        rk.Host.await {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "VIN not found"
        }
        assertFalse(home.findViewById<TextView>(R.id.tv_view_service_history_line_novehicle).isEnabled)
        assertEquals(1, rk.Host.server.requests.count { it.startsWith("POST /vehicle/register") })
    }
}

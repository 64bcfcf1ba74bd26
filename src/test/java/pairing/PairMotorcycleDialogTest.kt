package pairing

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.more.PairingHost
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.connected.motorcycle.model.MotorcycleModel
import com.google.gson.Gson
import com.mukesh.OtpView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import rk.Host
import vehicle.ConnectedDevice

@RunWith(RobolectricTestRunner::class)
class PairMotorcycleDialogTest {

    @Before
    fun start() = Host.start()

    @Test
    fun pairsOnlyWithTheIssuedCode() {
        var paired = false
        val host = object : PairingHost {
            override fun setPairingActive(active: Boolean) {}
            override fun onResendRequested() {}
            override fun onPairingComplete() { paired = true }
        }
        val bike = Gson().fromJson("""{"bikeName":"Classic","deviceId":"D1"}""", ConnectedDevice::class.java)
        val unit = MotorcycleModel.DeviceInfo().apply { userKey = "482913"; deviceImei = "3569" }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PairMotorcycleDialog(host, bike, unit).show(activity.supportFragmentManager, "pair")
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("pair")!!.requireView()
        val code = sheet.findViewById<OtpView>(R.id.otp_view)
        val connect = sheet.findViewById<TextView>(R.id.txtConnect)

        code.setText("111111")
        connect.performClick()
        assertEquals(activity.getString(R.string.please_enter_correct_code), sheet.findViewById<TextView>(R.id.txtIncorrectCode).text.toString())

        code.setText("482913")
        connect.performClick()
        Host.await { paired }
        assertEquals("D1", Host.server.list("devices", "paired")[0].asJsonObject["deviceId"].asString)
    }
}

package motorcycle

import analytics.AppUtils
import app.config.AppConfig
import app.motorcycle.view.MotorcycleView
import com.galletor.reprime.ui.home.connected.motorcycle.model.MotorcycleModel
import com.google.gson.Gson
import interactor.MotorcycleInteractor
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rk.JsonServer

/** Vehicle registration against the app API: the unit's details reach the view, a refusal its message. */
@RunWith(RobolectricTestRunner::class)
class MotorcyclePresenterTest {
    private val shown = CopyOnWriteArrayList<Pair<String, Any?>>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MotorcycleView::class.java)) { _, m, a ->
        shown += m.name to a?.firstOrNull(); null
    } as MotorcycleView

    private fun register(answer: String): Pair<String, Any?> {
        JsonServer("/vehicle/register", answer).use { server ->
            AppUtils.setConfig(Gson().fromJson("""{"appBaseURL":"${server.url()}"}""", AppConfig::class.java))
            MotorcyclePresenter(view, MotorcycleInteractor()).register("VIN1", "token", "+91", "9999900000", "user-1")
            JsonServer.await { shown.isNotEmpty() }
        }
        return shown.single()
    }

    @Test
    fun registeredVehicleShowsItsUnit() {
        val (call, info) = register("""{"error":false,"data":{"userKey":"K-1","deviceImei":"866001"}}""")
        assertEquals("showDeviceInfo", call)
        assertEquals("866001", (info as MotorcycleModel.DeviceInfo).deviceImei)
    }

    @Test
    fun refusedVehicleShowsTheReason() {
        assertEquals("showMessage" to "VIN not found", register("""{"error":true,"errorMessage":"VIN not found"}"""))
    }
}

package app.viewmodel2

import analytics.AppUtils
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.device.DeviceBundle
import app.service.callbacks.ClusterCallback
import com.google.gson.Gson
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.network.HttpClientFactory
import logging.CrashReporter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class ClusterInfoViewModel : ViewModel() {


    /**
     * The listener gets null when login data is missing, the document does not exist, or the fetch
     * fails.
     */
    fun fetchClusterInfo(listener: ClusterCallback) {
        // Login data is required because the user id selects where ClusterInfo is read from.
        if (REApplication.getInstance().getLoginResponse() != null && REApplication.getInstance().getLoginResponse().getData() != null) {
            val userId = REApplication.getInstance().getLoginResponse().getData().getUser().getUserId()
            val main = Handler(Looper.getMainLooper())
            val request = Request.Builder().url(AppUtils.getAppConfig().appBaseURL + userId + "/ClusterInfo").build()
            HttpClientFactory.createClient(REApplication.getAppContext(), true).newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    val json = response.use { if (it.isSuccessful) it.body?.string() else null }
                    val modelData = if (json.isNullOrEmpty()) null else Gson().fromJson(json, DeviceBundle::class.java)
                    main.post { listener.onClusterInfoReceived(modelData) }
                }

                override fun onFailure(call: Call, e: IOException) {
                    // The report tag is the user id followed by "/ClusterInfo".
                    CrashReporter.report(null, "$userId/ClusterInfo", e.message)
                    main.post { listener.onClusterInfoReceived(null) }
                }
            })
        } else {
            listener.onClusterInfoReceived(null)
        }
    }
}

package app.viewmodel2

import androidx.lifecycle.ViewModel
import app.device.DeviceBundle
import app.service.callbacks.ClusterCallback
import com.google.gson.Gson
import com.galletor.reprime.application.REApplication
import logging.CrashReporter

class ClusterInfoViewModel : ViewModel() {


    /**
     * The listener gets null when login data is missing, the snapshot check fails, or the fetch
     * fails.
     */
    fun fetchClusterInfo(listener: ClusterCallback) {
        // Login data is required because the user id selects where ClusterInfo is read from.
        if (REApplication.getInstance().getLoginResponse() != null && REApplication.getInstance().getLoginResponse().getData() != null) {
            REApplication.firestore.a(REApplication.getInstance().getLoginResponse().getData().getUser().getUserId())
                .B("ClusterInfo")
                .k().h { snapshot1 ->
                    if (snapshot1 != null && snapshot1!!.d()) {
                        val gson = Gson()
                        val json = gson.E(snapshot1.j())
                        val modelData = gson.i(json, DeviceBundle::class.java)
                        listener.onClusterInfoReceived(modelData)

                    } else {
                        listener.onClusterInfoReceived(null)
                    }


                }.e {
                    // The report tag is the user id followed by "/ClusterInfo".
                    CrashReporter.report(
                        null, REApplication.getInstance().getLoginResponse().getData().getUser()
                            .getUserId() + "/ClusterInfo", it.message
                    )
                    listener.onClusterInfoReceived(null)
                }
        } else {
            listener.onClusterInfoReceived(null)
        }
    }
}

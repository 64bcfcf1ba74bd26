/*
 * Loads the ClusterInfo document from a Firestore collection named after the signed-in user's id
 * and hands it to a ClusterCallback as a DeviceBundle. Each path ends by calling the callback,
 * with null when login data is missing, the document is absent or the read fails. The success and
 * failure branches run later, asynchronously.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import app.device.DeviceBundle
import app.service.callbacks.ClusterCallback
import com.google.gson.Gson
import com.google.firebase.firestore.FirebaseFirestore
import com.galletor.reprime.application.REApplication
import logging.CrashReporter

class ClusterInfoViewModel : ViewModel() {


    fun fetchClusterInfo(listener: ClusterCallback) {
        if (REApplication.getInstance().getLoginResponse() != null && REApplication.getInstance().getLoginResponse().getData() != null) {
            FirebaseFirestore.getInstance().collection(REApplication.getInstance().getLoginResponse().getData().getUser().getUserId())
                .document("ClusterInfo")
                .get().addOnSuccessListener { snapshot1 ->
                    if (snapshot1 != null && snapshot1!!.exists()) {
                        val gson = Gson()
                        // The document's field map is turned into JSON and parsed back, so Gson
                        // matches its keys to DeviceBundle fields.
                        val json = gson.toJson(snapshot1.data)
                        val modelData = gson.fromJson(json, DeviceBundle::class.java)
                        listener.onClusterInfoReceived(modelData)

                    } else {
                        listener.onClusterInfoReceived(null)
                    }


                }.addOnFailureListener {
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

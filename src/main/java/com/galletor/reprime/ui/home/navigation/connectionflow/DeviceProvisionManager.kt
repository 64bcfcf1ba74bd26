/*
 * Sends device provisioning save and delete requests in the background and reports each outcome
 * through a listener callback. Each public method builds a service from ApiServiceFactory, creates
 * one Call with a JSON content type and enqueues it. The method returns at once, and the listener
 * is called later from Retrofit's callback. A request counts as done only when the HTTP response
 * is successful, has a body, and that body's statusCode is 200. The class keeps no state between
 * calls, so the methods can be called in any order.
 */
package com.galletor.reprime.ui.home.navigation.connectionflow

import android.content.Context
import analytics.Logger
import app.service.callbacks.DeleteInfotainmentListener
import app.service.callbacks.DeleteTripperListener
import app.service.callbacks.SaveDeviceListener
import com.galletor.reprime.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeviceProvisionManager {

    /**
     * Every path ends in a single listener call, and every failure carries the add_device_error
     * text whatever the server said.
     */
    fun saveClusterInfo(context: Context, clusterInfo: ClusterInfo, saveDeviceListener: SaveDeviceListener) {
        // Method to perform save operation
        Logger.logVerbose("saveClusterInfo", "Calling save method Manager: $clusterInfo")

        // A new service proxy is built on every call; nothing is cached in this class.
        val apiService = ApiServiceFactory.buildService(DeviceProvisionApi::class.java)
        val call = apiService.saveClusterInfo("application/json",clusterInfo)

        // enqueue returns immediately. The outcome arrives in onResponse for any HTTP reply, 4xx
        // and 5xx included. It arrives in onFailure only when no reply was received or it could
        // not be read.
        call?.enqueue(object : Callback<DataResponse> {
            override fun onResponse(call: Call<DataResponse>, response: Response<DataResponse>) {
                val  responseBody =   response.body()
                // Two gates apply: the HTTP status must be 2xx and the body must have been parsed,
                // so a 500 reply or an empty body goes straight to the outer else.
                if (response.isSuccessful && response.body() != null) {
                    // The server's own statusCode must also be 200; for example, an HTTP 200 reply
                    // whose body says statusCode 409 still ends in onClusterSaveFailure.
                    if (responseBody != null && responseBody.statusCode == 200) {
                        Logger.logVerbose("saveClusterInfo",  "onSaveSuccess")
                        val statusCode = responseBody.statusCode
                        // error, errorMessage and data are read only to be logged; the outcome
                        // depends on statusCode alone.
                        val success = responseBody.error
                        val errorMessage = responseBody.errorMessage
                        val data = responseBody.data
                        Logger.logVerbose("saveClusterInfo++",  "$statusCode")
                        Logger.logVerbose("saveClusterInfo++",  "$success")
                        Logger.logVerbose("saveClusterInfo++",  "$errorMessage")
                        Logger.logVerbose("saveClusterInfo++",  "$data")

                        saveDeviceListener.onClusterSaveSuccess()
                    }
                    else {
                         // This branch and the outer else send the same message, so the listener
                         // cannot tell a server-rejected save from an HTTP error.
                         Logger.logVerbose("saveClusterInfo",  "else calling" )
                         saveDeviceListener.onClusterSaveFailure(context.getString(R.string.add_device_error))
                    }
                }
                else {
                    Logger.logVerbose("saveClusterInfo",  "else calling" )
                    saveDeviceListener.onClusterSaveFailure(context.getString(R.string.add_device_error))
                }
            }

            // Reached on transport or parsing errors; the throwable's message is logged, but the
            // listener still gets the fixed add_device_error text.
            override fun onFailure(call: Call<DataResponse>, t: Throwable) {
                // Handle failure
                Logger.logVerbose("saveClusterInfo",  "${t.localizedMessage}")
                saveDeviceListener.onClusterSaveFailure(context.getString(R.string.add_device_error))

            }
        })
    }

    /**
     * Follows the same rules as saveClusterInfo but reports through the tripper callbacks, and
     * unlike it does not log the request object.
     */
    fun saveTripperInfo(context: Context,tripperInfo: TripperInformationRequest, saveDeviceListener: SaveDeviceListener) {
        // Method to perform save operation
        Logger.logVerbose("saveTripperInfo",  "Calling save method Manager")

        val apiService = ApiServiceFactory.buildService(DeviceProvisionApi::class.java)
        val call = apiService.saveTripperInfo("application/json",tripperInfo)

        call?.enqueue(object : Callback<DataResponse> {
            override fun onResponse(call: Call<DataResponse>, response: Response<DataResponse>) {
                if (response.isSuccessful && response.body() != null) {

                    val  responseBody =   response.body()
                    // A body statusCode other than 200 fails here without any log line, unlike the
                    // cluster save.
                    if (responseBody != null && responseBody.statusCode == 200) {
                        val statusCode = responseBody.statusCode
                        val success = responseBody.error
                        val errorMessage = responseBody.errorMessage
                        val data = responseBody.data
                        Logger.logVerbose("saveTripperInfo++",  "$statusCode")
                        Logger.logVerbose("saveTripperInfo++",  "$success")
                        Logger.logVerbose("saveTripperInfo++",  "$errorMessage")
                        Logger.logVerbose("saveTripperInfo++",  "$data")
                        saveDeviceListener.onTripperSaveSuccess()  }
                    else {
                        saveDeviceListener.onTripperSaveFailure(context.getString(R.string.add_device_error))
                    }

                }
                else {
                    Logger.logVerbose("saveTripperInfo",  "else calling" )
                    saveDeviceListener.onTripperSaveFailure(context.getString(R.string.add_device_error))
                }
            }

            // Transport failures also map to add_device_error here.
            override fun onFailure(call: Call<DataResponse>, t: Throwable) {
                // Handle failure
                Logger.logVerbose("savetripperInfo",  "${t.localizedMessage}")
                saveDeviceListener.onTripperSaveFailure(context.getString(R.string.add_device_error))
            }
        })
    }




    /**
     * Unlike the save methods, failures here can carry text from elsewhere. A non-200 statusCode
     * forwards the body's errorMessage, and a transport error forwards the throwable's message.
     * HTTP errors, a missing body or a missing errorMessage fall back to delete_device_error.
     */
    fun deleteTripperInfo(context: Context, deleteTripper: DeleteTripperRequest, deleteDeviceListener: DeleteTripperListener) {
        // Method to perform delete operation
        Logger.logVerbose("deleteTripperInfo",  "Calling delete method Manager")

        val apiService = ApiServiceFactory.buildService(DeviceProvisionApi::class.java)
        val call = apiService.deleteTripperInfo("application/json",deleteTripper)

        call?.enqueue(object : Callback<DataResponse> {
            override fun onResponse(call: Call<DataResponse>, response: Response<DataResponse>) {
                // The whole Response object is logged before any check, so every reply, success or
                // not, leaves a log line.
                Logger.logVerbose("delete",  "$response")
                if (response.isSuccessful && response.body() != null) {

                    val  responseBody =   response.body()
                    if (responseBody != null && responseBody.statusCode == 200) {
                        val statusCode = responseBody.statusCode
                        val success = responseBody.error
                        val errorMessage = responseBody.errorMessage
                        val data = responseBody.data
                        Logger.logVerbose("deleteTripperInfo++",  "$statusCode")
                        Logger.logVerbose("deleteTripperInfo++",  "$success")
                        Logger.logVerbose("deleteTripperInfo++",  "$errorMessage")
                        Logger.logVerbose("deleteTripperInfo++",  "$data")
                        deleteDeviceListener.onTripperDeleteSuccess()  }
                    else {
                        // response.body() was already found non-null above, so this check passes
                        // and a rejected delete still reports one failure.
                        if (responseBody != null) {
                            // Example: a body with statusCode 404 and a null errorMessage gives
                            // the delete_device_error text, while a set errorMessage is passed on
                            // as is.
                            val errorMsg = responseBody.errorMessage ?: context.getString(R.string.delete_device_error)
                            deleteDeviceListener.onTripperDeleteFailure(errorMsg)
                        }
                    }

                }
                else {
                    Logger.logVerbose("deleteTripperInfo",  "else calling" )
                    deleteDeviceListener.onTripperDeleteFailure(context.getString(R.string.delete_device_error))
                }
            }

            override fun onFailure(call: Call<DataResponse>, t: Throwable) {
                // Handle failure
                Logger.logVerbose("deleteTripperInfo",  "${t.localizedMessage}")
                // localizedMessage comes straight from the throwable, so its wording depends on
                // the error raised, not on app resources.
                deleteDeviceListener.onTripperDeleteFailure(t.localizedMessage)
            }
        })
    }

    /**
     * Mirrors deleteTripperInfo step for step, including its failure texts, but calls the
     * infotainment callbacks and logs the request object first.
     */
    fun deleteInfotainmentInfo(context: Context, deleteInfotainmentData: InfotainmentDeleteRequest, deleteDeviceListener: DeleteInfotainmentListener) {
        // Method to perform delete operation
        Logger.logVerbose("deleteInfotainmentInfo",  "Calling delete method Manager: $deleteInfotainmentData")

        val apiService = ApiServiceFactory.buildService(DeviceProvisionApi::class.java)
        val call = apiService.deleteInfotainmentInfo("application/json",deleteInfotainmentData)

        call?.enqueue(object : Callback<DataResponse> {
            override fun onResponse(call: Call<DataResponse>, response: Response<DataResponse>) {
                Logger.logVerbose("deleteInfotainmentInfo",  "$response")
                if (response.isSuccessful && response.body() != null) {

                    val  responseBody =   response.body()
                    if (responseBody != null && responseBody.statusCode == 200) {
                        val statusCode = responseBody.statusCode
                        val success = responseBody.error
                        val errorMessage = responseBody.errorMessage
                        val data = responseBody.data
                        // These success logs reuse the deleteTripperInfo++ tag, so both delete
                        // kinds appear under one tag when logs are filtered.
                        Logger.logVerbose("deleteTripperInfo++",  "$statusCode")
                        Logger.logVerbose("deleteTripperInfo++",  "$success")
                        Logger.logVerbose("deleteTripperInfo++",  "$errorMessage")
                        Logger.logVerbose("deleteTripperInfo++",  "$data")
                        deleteDeviceListener.onInfotainmentDeleteSuccess()  }
                    else {
                        // As in the tripper delete, a server-side rejection forwards errorMessage
                        // when present, else delete_device_error.
                        if (responseBody != null) {
                            val errorMsg = responseBody.errorMessage ?: context.getString(R.string.delete_device_error)
                            deleteDeviceListener.onInfotainmentDeleteFailure(errorMsg)
                        }
                    }

                }
                else {
                    Logger.logVerbose("deleteInfotainmentInfo",  "else calling" )
                    deleteDeviceListener.onInfotainmentDeleteFailure(context.getString(R.string.delete_device_error))
                }
            }

            override fun onFailure(call: Call<DataResponse>, t: Throwable) {
                // Handle failure
                Logger.logVerbose("deleteInfotainmentInfo",  "${t.localizedMessage}")
                // Passes the throwable's own message rather than a string from app resources.
                deleteDeviceListener.onInfotainmentDeleteFailure(t.localizedMessage)
            }
        })
    }
}

/*
 * Declares the Retrofit calls for saving and deleting provisioned devices; each returns an
 * unstarted Call that the caller must enqueue or execute, and takes the Content-Type header as an
 * argument.
 */
package com.galletor.reprime.ui.home.navigation.connectionflow

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Both saves post to one path and both deletes to another, so the request body type alone tells
 * the server which device kind is meant.
 */
interface DeviceProvisionApi {

    // Cluster Info save API
    @POST("device/provision/save")
    fun saveClusterInfo(
        @Header("Content-Type") contentType: String,
        @Body clusterInfo: ClusterInfo
    ) : Call<DataResponse>


    // Tripper Info save API
    @POST("device/provision/save")
    fun saveTripperInfo(
        @Header("Content-Type") contentType: String,
        @Body tripperDataClass: TripperInformationRequest
    ) : Call<DataResponse>


    // Tripper Info delete API
    @POST("device/provision/delete")
    fun deleteTripperInfo(
        @Header("Content-Type") contentType: String,
        @Body deleteTripper: DeleteTripperRequest
    ) : Call<DataResponse>

    // Infotainment info delete API
    @POST("device/provision/delete")
    fun deleteInfotainmentInfo(
        @Header("Content-Type") contentType: String,
        @Body deleteTripper: InfotainmentDeleteRequest
    ) : Call<DataResponse>
}

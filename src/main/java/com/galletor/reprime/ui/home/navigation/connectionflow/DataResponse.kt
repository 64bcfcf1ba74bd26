/*
 * Holds a server reply that Gson fills from the JSON keys code, error, errorMessage and data.
 */
package com.galletor.reprime.ui.home.navigation.connectionflow

import com.google.gson.annotations.SerializedName

data class DataResponse(
 @SerializedName("code")
 var statusCode: Int,
 @SerializedName("error")
 var error: Boolean,
 @SerializedName("errorMessage")
 var errorMessage: String,
 @SerializedName("data")
 var data: String)

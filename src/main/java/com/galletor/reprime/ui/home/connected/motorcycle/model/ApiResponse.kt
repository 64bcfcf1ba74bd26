/*
 * Gson envelope for API replies: a typed data payload, an error flag, an untyped error message and
 * a code string.
 */
package com.galletor.reprime.ui.home.connected.motorcycle.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiResponse<T> {

    @SerializedName("data")
    @Expose
    var data: T? = null

    @SerializedName("error")
    @Expose
    var error: Boolean = false

    @SerializedName("errorMessage")
    @Expose
    var errorMessage: Any? = null

    @SerializedName("code")
    @Expose
    var code: String = ""

}

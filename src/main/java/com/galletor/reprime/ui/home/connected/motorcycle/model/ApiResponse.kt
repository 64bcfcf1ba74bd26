package com.galletor.reprime.ui.home.connected.motorcycle.model

/**
 * Until set, data stays null, error false and code empty.
 */
class ApiResponse<T> {

    @hf.c_2("data")
    @hf.a_2
    var data: T? = null

    @hf.c_2("error")
    @hf.a_2
    var error: Boolean = false

    @hf.c_2("errorMessage")
    @hf.a_2
    var errorMessage: Any? = null

    @hf.c_2("code")
    @hf.a_2
    var code: String = ""

}

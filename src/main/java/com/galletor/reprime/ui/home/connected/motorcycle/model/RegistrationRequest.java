/*
 * Holds four values that Gson writes as the JSON keys guid, token, d3 and d4. Each field carries
 * @Expose, so it is also written by a Gson built to serialise only exposed fields. The fields are
 * final and set only through the constructor.
 */
package com.galletor.reprime.ui.home.connected.motorcycle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks the backend for the motorcycle's latest status for this user.
 */
public class RegistrationRequest {
    @Expose
    @SerializedName("guid")
    private final String guid;
    @Expose
    @SerializedName("token")
    private final String token;
    @Expose
    @SerializedName("d3")
    private final boolean d3;
    @Expose
    @SerializedName("d4")
    private final boolean d4;

    public RegistrationRequest(String guid, String token, boolean d3, boolean d4) {
        this.guid = guid;
        this.token = token;
        this.d3 = d3;
        this.d4 = d4;
    }
}

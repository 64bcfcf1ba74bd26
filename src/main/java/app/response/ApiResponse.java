/*
 * Gson maps a JSON object onto this class: "response" becomes an ApiPayload and "status" becomes
 * an Integer, both marked @Expose. Status is boxed, so it is null when JSON omits it.
 */
package app.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.payload.ApiPayload;

public class ApiResponse {

    @SerializedName("response")
    @Expose
    private ApiPayload response;

    @SerializedName("status")
    @Expose
    private Integer status;

    public ApiPayload getResponse() {
        return response;
    }

    public Integer getStatus() {
        return status;
    }

    public void setResponse(ApiPayload response) {
        this.response = response;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

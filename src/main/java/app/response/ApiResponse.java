package app.response;

import hf.a_2;
import hf.c_2;

import app.payload.ApiPayload;

/**
 * status is an Integer, so it can be null and must be checked before unboxing.
 */
public class ApiResponse {

    @c_2("response")
    @a_2
    private ApiPayload response;

    @c_2("status")
    @a_2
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

/*
 * Same reply shape as ApiResponse, but the "data" payload is read as a plain string, so it suits
 * replies whose data is a string value.
 */
package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimpleResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Typed Object so Gson keeps whatever JSON appears here, such as a string, number, map or
     * list, instead of failing on a non-string value.
     */
    @SerializedName("errorMessage")
    @Expose
    private Object errorMessage;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public Boolean getError() {
        return error;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

}

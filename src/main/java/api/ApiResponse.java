/*
 * Holds one parsed API reply for Gson: a code, a ResponseData payload, an error flag and an error
 * message, each bound to the JSON key of the same name by @SerializedName.
 */
package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse implements Serializable {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("data")
    @Expose
    private ResponseData data;
    /**
     * Boxed, so a reply without an "error" key leaves this null rather than false, and unboxing it
     * unchecked would throw.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;



    public String getCode() {
        return code;
    }

    public ResponseData getData() {
        return data;
    }

    public Boolean getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ResponseData data) {
        this.data = data;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}

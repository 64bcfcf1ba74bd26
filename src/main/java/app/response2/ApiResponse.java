/*
 * Gson model of an API reply envelope: a data payload with a message and URIs, an error message, a
 * code string and an error flag. The @Expose marks only matter when Gson is built to exclude
 * fields that lack them.
 */
package app.response2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("data")
    @Expose
    private MessageUriResponse data;
    @SerializedName("errorMessage")
    @Expose
    private Object errorMessage;
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("error")
    @Expose
    private boolean error;

    public String getCode() {
        return code;
    }

    public MessageUriResponse getData() {
        return data;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public boolean isError() {
        return error;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(MessageUriResponse data) {
        this.data = data;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }
}

package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response envelope; data stays null when the JSON carries no "data" key.
 */
public class ApiResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("data")
    @Expose
    private RideInfo data;
    /**
     * Boxed Boolean that is null when "error" is missing, so unboxing it directly in a condition
     * throws NullPointerException; Boolean.TRUE.equals(getError()) avoids that.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    /**
     * @return The code
     */
    public String getCode() {
        return code;
    }

    /**
     * @return The data
     */
    public RideInfo getData() {
        return data;
    }

    /**
     * @return The error
     */
    public Boolean getError() {
        return error;
    }

    /**
     * @return The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param code The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @param data The data
     */
    public void setData(RideInfo data) {
        this.data = data;
    }

    /**
     * @param error The error
     */
    public void setError(Boolean error) {
        this.error = error;
    }

    /**
     * @param errorMessage The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}

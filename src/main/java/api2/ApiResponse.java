/*
 * Holds a response body whose result text, nested ResponseData and status are bound by Gson to the
 * JSON keys result, response and status. The getters and setters only read and write these fields.
 */
package api2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("response")
    @Expose
    private ResponseData response;
    @SerializedName("status")
    @Expose
    private Integer status;
    
    public ResponseData getResponse() {
        return response;
    }
    
    public String getResult() {
        return result;
    }
    
    public Integer getStatus() {
        return status;
    }
    
    public void setResponse(ResponseData response) {
        this.response = response;
    }
    
    public void setResult(String result) {
        this.result = result;
    }
    
    public void setStatus(Integer status) {
        this.status = status;
    }
}

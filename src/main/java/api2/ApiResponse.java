package api2;

import hf.a_2;
import hf.c_2;

public class ApiResponse {
    
    @c_2("result")
    @a_2
    private String result;
    @c_2("response")
    @a_2
    private ResponseData response;
    @c_2("status")
    @a_2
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

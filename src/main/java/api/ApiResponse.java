package api;

import hf.a_2;
import hf.c_2;

import java.io.Serializable;

/**
 * Java serialization of a non-null data also needs ResponseData to be Serializable.
 */
public class ApiResponse implements Serializable {

    @c_2("code")
    @a_2
    private String code;
    @c_2("data")
    @a_2
    private ResponseData data;
    /**
     * error is a Boolean and may be null, so unboxing it in a condition throws
     * NullPointerException.
     */
    @c_2("error")
    @a_2
    private Boolean error;
    @c_2("errorMessage")
    @a_2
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

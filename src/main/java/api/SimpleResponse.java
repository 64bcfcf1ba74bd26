package api;

import hf.a_2;
import hf.c_2;

/**
 * Unlike ApiResponse, data is a plain string and errorMessage is an untyped Object, so check its
 * type before casting.
 */
public class SimpleResponse {

    @c_2("code")
    @a_2
    private String code;
    @c_2("data")
    @a_2
    private String data;
    /**
     * error may be null, so compare with Boolean.TRUE rather than unboxing.
     */
    @c_2("error")
    @a_2
    private Boolean error;
    @c_2("errorMessage")
    @a_2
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

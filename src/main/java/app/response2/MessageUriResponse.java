/*
 * Gson model of a reply payload holding a message and a list of URI strings; uriList stays null
 * when the JSON has no "uriList" field.
 */
package app.response2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageUriResponse {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("uriList")
    @Expose
    private List<String> uriList = null;

    public String getMessage() {
        return message;
    }

    public List<String> getUriList() {
        return uriList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUriList(List<String> uriList) {
        this.uriList = uriList;
    }
}

/*
 * Gson model of a places reply: a list of PlaceResult items and a status string. results stays
 * null when the JSON has no "results" field, so callers must check for null before using the list.
 */
package app.response2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import places2.PlaceResult;

public class RidesResponse {

    @SerializedName("results")
    @Expose
    private List<PlaceResult> results = null;
    @SerializedName("status")
    @Expose
    private String status;

    public List<PlaceResult> getResults() {
        return results;
    }

    public void setResults(List<PlaceResult> results) {
        this.results = results;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}

/*
 * Top-level search reply as Gson reads it: a list of PlaceResult entries plus the status string
 * sent with them.
 */
package places2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceSearchResponse {

    /**
     * Stays null, not an empty list, when the reply has no "results" key.
     */
    @SerializedName("results")
    @Expose
    private List<PlaceResult> results = null;
    @SerializedName("status")
    @Expose
    private String status;

    public List<PlaceResult> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setResults(List<PlaceResult> results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}

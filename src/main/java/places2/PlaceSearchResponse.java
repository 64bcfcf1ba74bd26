package places2;

import hf.a_2;
import hf.c_2;

import java.util.List;

/**
 * Both results and status start null, so check each before use.
 */
public class PlaceSearchResponse {

    @c_2("results")
    @a_2
    private List<PlaceResult> results = null;
    @c_2("status")
    @a_2
    private String status;

    /**
     * Returns the stored list itself, not a copy.
     */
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

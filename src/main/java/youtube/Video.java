/*
 * Gson model of one video item, holding its id, snippet and statistics under the JSON keys given
 * by @SerializedName. @Expose marks each field for Gson instances set to need that annotation. A
 * key missing from the JSON leaves its field null.
 */
package youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Video {

    /**
     * The JSON key is written out explicitly, so renaming the field does not change the mapping.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("snippet")
    @Expose
    private VideoSnippet snippet;
    @SerializedName("statistics")
    @Expose
    private VideoStatistics statistics;

    public String getId() {
        return id;
    }

    public VideoSnippet getSnippet() {
        return snippet;
    }

    public VideoStatistics getStatistics() {
        return statistics;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSnippet(VideoSnippet snippet) {
        this.snippet = snippet;
    }

    public void setStatistics(VideoStatistics statistics) {
        this.statistics = statistics;
    }
}

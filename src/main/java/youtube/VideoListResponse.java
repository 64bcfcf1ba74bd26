/*
 * Gson model of a video list reply that keeps only the "items" array. Other keys in the JSON are
 * ignored.
 */
package youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoListResponse {

    @SerializedName("items")
    @Expose
    private List<Video> items = null;

    public List<Video> getItems() {
        return items;
    }

    public void setItems(List<Video> items) {
        this.items = items;
    }
}

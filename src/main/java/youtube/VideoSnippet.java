/*
 * Gson model of a video's snippet that keeps only its category id, channel id and title. All three
 * are strings mapped by explicit JSON keys, and each stays null when its key is absent.
 */
package youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoSnippet {
    /**
     * The category id is kept as a string, as the JSON gives it, so callers compare text rather
     * than numbers.
     */
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("channelId")
    @Expose
    private String channelId;
    @SerializedName("title")
    @Expose
    private String title;

    public String getCategoryId() {
        return categoryId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

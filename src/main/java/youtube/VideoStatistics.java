/*
 * Gson model of a video's statistics block with five counters. Each counter is read from its JSON
 * key into a String, not a number, so callers must parse it before doing arithmetic. A counter
 * whose key is absent stays null, and parsing it would then fail.
 */
package youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoStatistics {
    /**
     * The string type lets values that do not fit an int still deserialize. It also means "10"
     * sorts before "9" in a text comparison.
     */
    @SerializedName("commentCount")
    @Expose
    private String commentCount;
    @SerializedName("dislikeCount")
    @Expose
    private String dislikeCount;
    @SerializedName("favoriteCount")
    @Expose
    private String favoriteCount;
    @SerializedName("likeCount")
    @Expose
    private String likeCount;
    /**
     * The view count needs parsing to a long or similar before comparison or arithmetic.
     */
    @SerializedName("viewCount")
    @Expose
    private String viewCount;

    public String getCommentCount() {
        return commentCount;
    }

    public String getDislikeCount() {
        return dislikeCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setDislikeCount(String dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}

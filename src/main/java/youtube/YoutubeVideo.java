/*
 * Plain bean for a video with an id, title, duration and likes, all kept as strings. It has no
 * Gson annotations, so it is filled through its setters rather than mapped from JSON keys.
 */
package youtube;

public class YoutubeVideo {
    private String videoId;
    private String title;
    private String duration;
    private String likes;

    public String getDuration() {
        return duration;
    }

    public String getLikes() {
        return likes;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * The label reads "YoutubeVideoModel", not the class name, and the likes field is left out of
     * the output.
     */
    @Override
    public String toString() {
        return "YoutubeVideoModel{" +
                "videoId='" + videoId + '\'' +
                ", title='" + title + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}

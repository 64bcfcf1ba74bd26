/*
 * Carries one story's title, date text, summary, body and image address. No member of the class
 * assigns these fields, so each stays null unless filled from outside, such as by a JSON reader.
 */
package feed;

/** A news or launch story shown in Our World. */
public class NewsItem {
    private String newsTitle;
    private String newsDateString;
    private String description;
    private String contentBody;
    private String thumbnailImageSrc;

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsDateString() {
        return newsDateString;
    }

    public String getDescription() {
        return description;
    }

    public String getContentBody() {
        return contentBody;
    }

    public String getThumbnailImageSrc() {
        return thumbnailImageSrc;
    }
}

package places2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A place photo as the Places web service lists it; the reference names it in photo requests.
 */
public class Photo {

    @SerializedName("height")
    @Expose
    private Integer height;
    @SerializedName("width")
    @Expose
    private Integer width;
    @SerializedName("photo_reference")
    @Expose
    private String photoReference;

    public Integer getHeight() {
        return height;
    }

    public Integer getWidth() {
        return width;
    }

    public String getPhotoReference() {
        return photoReference;
    }
}

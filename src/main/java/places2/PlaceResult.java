/*
 * One place entry from a search reply, filled by Gson: a formatted address, a Geometry with its
 * location, type tags, an id, a name and photos. Field names follow the JSON keys, which is why
 * formatted_address and its accessors use an underscore.
 */
package places2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceResult {

    @SerializedName("formatted_address")
    @Expose
    private String formatted_address;
    @SerializedName("geometry")
    @Expose
    private Geometry geometry;
    /**
     * The explicit null equals Java's default, so a reply without "types" or "photos" leaves these
     * lists null and callers must check before iterating.
     */
    @SerializedName("types")
    @Expose
    private List<String> types = null;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("photos")
    @Expose
    private List<Photo> photos = null;

    public String getFormatted_address() {
        return formatted_address;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

}
